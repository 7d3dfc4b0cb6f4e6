package scope

import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.name.b_2
import kotlin.reflect.jvm.internal.impl.name.c
import kotlin.reflect.jvm.internal.impl.name.f_2

/**
 * 类的名称解析器
 */
interface ClassResolver {
    /**
     * 根据 [classId] 解析类描述符
     * 找不到时返回 null
     */
    fun resolveClass(classId: b_2): e_2?

    /**
     * 获取给定完全限定名 [fqName] 的类描述符集合
     */
    fun getClassDescriptors(fqName: c): Collection<e_2>

    /**
     * 指定的 [fqName] 中是否存在具有给定 [name] 的成员
     */
    fun hasMemberNamed(fqName: c, name: f_2): Boolean
}
