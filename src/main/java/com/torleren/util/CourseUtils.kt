package com.torleren.util

import java.lang.reflect.Modifier

/**
 * Brings a bean up to date from a newer copy of it (a course, lesson, user, talker, video detail,
 * ...): every field that the newer copy has a value for is copied over.
 */
object CourseUtils {

    /** Copies each non-null field of [source] into [target]; a null source changes nothing. */
    @JvmStatic
    fun <T : Any> copy(target: T, source: T?) {
        source ?: return
        var clazz: Class<*>? = target.javaClass
        while (clazz != null && clazz != Any::class.java) {
            if (clazz.isInstance(source)) {
                for (field in clazz.declaredFields) {
                    if (Modifier.isStatic(field.modifiers) || field.isSynthetic) continue
                    field.isAccessible = true
                    field.get(source)?.let { field.set(target, it) }
                }
            }
            clazz = clazz.superclass
        }
    }

    /** Whether both are there and have the same id. */
    @JvmStatic
    fun isSameId(a: Any?, b: Any?): Boolean = a != null && b != null && idOf(a) == idOf(b)

    private fun idOf(bean: Any): Any? = bean.javaClass.getMethod("getId").invoke(bean)
}
