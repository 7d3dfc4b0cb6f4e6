@file:JvmName("CourseBundleCopy")

package com.torleren.util

import com.torleren.bean.course.CourseBundle
import java.lang.reflect.Modifier

/**
 * Copies every field of [source] into [target] (nothing when [source] is null), so whoever holds
 * [target] sees the loaded values.
 */
fun copyBundle(target: CourseBundle, source: CourseBundle?) {
    source ?: return
    for (field in CourseBundle::class.java.declaredFields) {
        if (Modifier.isStatic(field.modifiers)) continue
        field.isAccessible = true
        field.set(target, field.get(source))
    }
}
