package scope

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Kotlin 注解中平台依赖的类型名称
 * [platformDependentFqName] 平台依赖的 FqName
 */
object PlatformDependentNames {

    /**
     * JvmStatic exposes this as a static getter for Java callers.
     */
    @JvmStatic
    val platformDependentFqName = FqName("kotlin.internal.PlatformDependent")
}
