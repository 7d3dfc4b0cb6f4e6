package scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * 类的名称解析器
 */
interface ClassResolver {
    /**
     * 根据 [classId] 解析类描述符
     * 找不到时返回 null
     */
    fun resolveClass(classId: ClassId): ClassDescriptor?

    /**
     * 获取给定完全限定名 [fqName] 的类描述符集合
     */
    fun getClassDescriptors(fqName: FqName): Collection<ClassDescriptor>

    /**
     * 指定的 [fqName] 中是否存在具有给定 [name] 的成员
     */
    fun hasMemberNamed(fqName: FqName, name: Name): Boolean
}
