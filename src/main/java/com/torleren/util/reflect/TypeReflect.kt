/*
 * Asks TypeArgumentResolver which argument a subclass supplies for a parent class's type parameter
 * at an index, and returns either the bounds contract or a single Class.
 */
package com.torleren.util.reflect

inline fun <reified Parent : Any, reified R : Any> Parent.typeArgumentClass(positionInParentParameter: Int): Class<R> {

    // this::class.java is the runtime class, so the result depends on the concrete subclass, not
    // the static type.
    return TypeArgumentResolver.resolve<R>(Parent::class.java, this::class.java, positionInParentParameter).toClass()
}

inline fun <reified Parent : Any, reified R : Any> Parent.typeArgumentBounds(positionInParentParameter: Int): TypeBoundsContract<R> {
    return TypeArgumentResolver.resolve(Parent::class.java, this::class.java, positionInParentParameter)
}

/** The bounds of this class's type parameter number [index] as [child] fills it ([TypeArgumentResolver.resolve]). */
fun <R : Any> Class<*>.resolveTypeArgument(child: Class<*>, index: Int): TypeBoundsContract<R> =
    TypeArgumentResolver.resolve(this, child, index)
