/*
 * Wraps one of three forms of a generic type argument (a concrete Class, a type variable or a
 * wildcard) and answers two questions about it: which single Class stands for it, and whether a
 * runtime value fits it. Both methods check the fields in the same order: _clazz first, then the
 * type variable, then the wildcard. As a data class, its equality and hashCode compare all three
 * fields.
 */
package com.torleren.util.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * 该类型是对[Class]或[TypeVariable]或[WildcardType]的包装.(并不一定是[WildcardType])
 *
 * 含有此类型对象[TypeBoundsContract]不应该泄漏到外部调用方, 应该尽量用此对象或此对象的成员自行实现操作.
 * (例如:[TypeBoundsContract.toClass], [TypeBoundsContract.matches])
 *
 */
data class TypeBoundsContract<out T : Any>(private val _clazz: Class<T>? = null, private val childClassTypeParameter: TypeVariable<out Class<@UnsafeVariance T>>? = null, private val childClassWildcardType: WildcardType? = null) {

    /**
     * 返回所表示的[Class]; 没有时取类型变量或通配符的第一个[Class]边界, 都没有则为[Any].
     */
    @Suppress("UNCHECKED_CAST")
    fun toClass(): Class<@UnsafeVariance T> {
        // 尝试检取
        return _clazz
                ?: (childClassTypeParameter?.bounds?.filterIsInstance<Class<*>>()?.firstOrNull()
                        ?: childClassWildcardType?.upperBounds?.filterIsInstance<Class<*>>()?.firstOrNull()
                        ?: Any::class.java) as Class<T>
    }

    /**
     * 判断给定对象是否匹配泛型[T]
     *
     * - 当且仅当此类型边界表示一个[ParameterizedType]时,将仅对[ParameterizedType.getRawType]进行匹配.
     * 泛型参数信息将被擦除.
     *
     * - 否则会被忽略.
     */
    fun matches(obj: Any?): Boolean {
        return when {
            // isInstance(null) is false, so null never matches a concrete class.
            _clazz != null -> _clazz.isInstance(obj)
            childClassTypeParameter != null -> {
                // Every bound must hold: with T extends Number & Comparable, an Integer passes and
                // a String fails on Number. Bounds that are neither Class nor ParameterizedType,
                // such as another type variable, are skipped.
                for (type in childClassTypeParameter.bounds) {
                    if (type is Class<*> ) {
                        if (!type.isInstance(obj)) {
                            return false
                        }
                    } else if (type is ParameterizedType) {
                        // Only the raw type is checked, so a List<String> bound accepts any List,
                        // whatever its elements.
                        val rawType = type.rawType
                        if (rawType is Class<*> && !rawType.isInstance(obj)) {
                            return false
                        }
                    }
                }
                true
            }
            childClassWildcardType != null -> {
                // Only upper bounds are checked, so ? super X is not enforced; a bare ? has upper
                // bound Object, which rejects only null.
                for (type in childClassWildcardType.upperBounds) {
                    if (type is Class<*>) {
                        if (!type.isInstance(obj)) {
                            return false
                        }
                    } else if (type is ParameterizedType) {
                        val rawType = type.rawType
                        if (rawType is Class<*> && !rawType.isInstance(obj)) {
                            return false
                        }
                    }
                }
                true
            }
            else -> true //no any rule, ignore.
        }
    }
}
