package platform.types

import kotlin.reflect.jvm.internal.impl.load.java.v_2
import kotlin.reflect.jvm.internal.impl.name.b_2

/**
 * 若干固定类标识的集合
 */
object PlatformClassIds {

    /**
     * 由固定的完全限定名构造出的顶层类标识集合
     */
    val mappedClassIds: Set<b_2> = listOf(
        v_2.a,
        v_2.i,
        v_2.j,
        v_2.d,
        v_2.e,
        v_2.g
    ).mapTo(LinkedHashSet<b_2>()) { fqName ->
        b_2.m(fqName)
    }
}
