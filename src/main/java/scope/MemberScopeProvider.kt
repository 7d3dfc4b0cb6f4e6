/*
 * Declares lookups of a class's functions by name, its constructors, supertypes and function
 * names, each taking the class descriptor to inspect. EmptyMemberScopeProvider implements all four
 * by returning an empty list for any input, giving a provider that contributes no members.
 */
package scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * 类成员范围提供者
 */
interface MemberScopeProvider {
    /**
     * 获取类中匹配名称的函数列表
     */
    fun getContributedFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor>

    /**
     * 获取给定类的构造函数列表
     */
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>

    /**
     * 获取指定类的父类型列表
     */
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType>

    /**
     * 获取给定类的函数名称列表
     */
    fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * 空成员范围提供者
     */
    object EmptyMemberScopeProvider : MemberScopeProvider {
        // Ignores both the name and the class, so callers get an empty collection rather than
        // null.
        override fun getContributedFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor> {
            return emptyList()
        }

        // Returns no constructors, even for classes that declare them.
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor> {
            return emptyList()
        }

        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType> {
            return emptyList()
        }

        // Matches getContributedFunctions: no names are listed and none are found by name.
        override fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Name> {
            return emptyList()
        }
    }
}
