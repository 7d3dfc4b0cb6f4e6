package scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

/**
 * 用于确定给定成员在类中是否可见的过滤器
 */
interface VisibilityFilter {

    /**
     * 成员可见性过滤器，如果成员在 [classDescriptor] 类中应可见，则返回 true
     */
    fun isVisible(classDescriptor: ClassDescriptor, member: SimpleFunctionDescriptor): Boolean

    /**
     * 始终可见的成员过滤器
     */
    object AlwaysVisibleFilter : VisibilityFilter {
        /**
         * Keeps every member. Use this when no filtering is wanted.
         */
        override fun isVisible(classDescriptor: ClassDescriptor, member: SimpleFunctionDescriptor): Boolean {
            return true
        }
    }

    /**
     * 将排除所有被 @PlatformDependent 注解的声明
     */
    object AnnotationExclusionFilter : VisibilityFilter {
        override fun isVisible(classDescriptor: ClassDescriptor, member: SimpleFunctionDescriptor): Boolean {
            // The result is negated, so a true answer from hasAnnotation for platformDependentFqName hides
            // the member, and any other member stays visible.
            return !member.annotations.hasAnnotation(
                PlatformDependentNames.platformDependentFqName
            )
        }
    }
}
