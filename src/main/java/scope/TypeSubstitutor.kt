/*
 * Declares a substitution applied to a type within a given class. IdentityTypeSubstitutor ignores
 * the class id and returns the same type instance unchanged.
 */
package scope

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.SimpleType

/**
 * 类型替换器
 */
interface TypeSubstitutor {
    /**
     * 将类型替换应用于类 [classId] 中存在的类型 [type]
     */
    fun substitute(classId: ClassId, type: SimpleType): SimpleType

    /**
     * 无任何处理的类型替换器
     */
    object IdentityTypeSubstitutor : TypeSubstitutor {
        override fun substitute(classId: ClassId, type: SimpleType): SimpleType {
            return type
        }
    }
}
