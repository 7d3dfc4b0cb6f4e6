package platform.types

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.name.ClassId

/**
 * 若干固定类标识的集合
 */
object PlatformClassIds {

    /**
     * 由固定的完全限定名构造出的顶层类标识集合
     */
    val mappedClassIds: Set<ClassId> = listOf(
        JvmAnnotationNames.METADATA_FQ_NAME,
        JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
        JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION,
        JvmAnnotationNames.TARGET_ANNOTATION,
        JvmAnnotationNames.RETENTION_ANNOTATION,
        JvmAnnotationNames.DOCUMENTED_ANNOTATION
    ).mapTo(LinkedHashSet<ClassId>()) { fqName ->
        ClassId.topLevel(fqName)
    }
}
