package scope

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.v0_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.types.c0_2

/**
 * 类成员范围提供者
 */
interface MemberScopeProvider {
    /**
     * 获取类中匹配名称的函数列表
     */
    fun getContributedFunctions(name: f_2, classDescriptor: e_2): Collection<v0_2>

    /**
     * 获取给定类的构造函数列表
     */
    fun getConstructors(classDescriptor: e_2): Collection<d_2>

    /**
     * 获取指定类的父类型列表
     */
    fun getSupertypes(classDescriptor: e_2): Collection<c0_2>

    /**
     * 获取给定类的函数名称列表
     */
    fun getFunctionNames(classDescriptor: e_2): Collection<f_2>

    /**
     * 空成员范围提供者
     */
    object EmptyMemberScopeProvider : MemberScopeProvider {
        // Null-object provider. Every query returns an empty list, so callers see no functions,
        // constructors, supertypes or names without checking for null.
        override fun getContributedFunctions(name: f_2, classDescriptor: e_2): Collection<v0_2> {
            return emptyList()
        }

        override fun getConstructors(classDescriptor: e_2): Collection<d_2> {
            return emptyList()
        }

        override fun getSupertypes(classDescriptor: e_2): Collection<c0_2> {
            return emptyList()
        }

        override fun getFunctionNames(classDescriptor: e_2): Collection<f_2> {
            return emptyList()
        }
    }
}
