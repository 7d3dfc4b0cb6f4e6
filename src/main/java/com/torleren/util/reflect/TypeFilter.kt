/*
 * Keeps only the elements that TypeBoundsContract.matches accepts, into a new ArrayList or a given
 * collection.
 */
package com.torleren.util.reflect

fun <R : Any> Iterable<*>.filterInstances(klass: TypeBoundsContract<R>): List<R> {
    return filterInstancesTo(ArrayList<R>(), klass)
}

fun <C : MutableCollection<in R>, R : Any> Iterable<*>.filterInstancesTo(destination: C, klass: TypeBoundsContract<R>): C {
    // The unchecked cast trusts matches, which checks raw types only.
    for (element in this) if (klass.matches(element)) destination.add(element as R)
    return destination
}
