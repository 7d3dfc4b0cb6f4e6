package com.torleren.util.reflect

import org.junit.Assert.assertEquals
import org.junit.Test

/** Screens and binders learn their item and fragment classes from their own declarations. */
class TypeArgumentResolverTest {

    abstract class Host<A, B : CharSequence>
    interface Named<N>
    open class Middle<X> : Host<String, StringBuilder>(), Named<X>
    class Leaf : Middle<Int>()
    class Open<Y : Number> : Middle<Y>()

    @Test
    fun argumentsAreFollowedThroughSuperclassesAndInterfaces() {
        assertEquals(String::class.java, TypeArgumentResolver.resolve<Any>(Host::class.java, Leaf::class.java, 0).toClass())
        assertEquals(StringBuilder::class.java, TypeArgumentResolver.resolve<Any>(Host::class.java, Leaf::class.java, 1).toClass())
        assertEquals(Int::class.javaObjectType, TypeArgumentResolver.resolve<Any>(Named::class.java, Leaf::class.java, 0).toClass())
        // A parameter left open resolves to its bound.
        assertEquals(Number::class.java, TypeArgumentResolver.resolve<Any>(Named::class.java, Open::class.java, 0).toClass())
    }

    @Test(expected = IllegalArgumentException::class)
    fun aClassOutsideTheHierarchyIsRefused() {
        TypeArgumentResolver.resolve<Any>(Host::class.java, String::class.java, 0)
    }
}
