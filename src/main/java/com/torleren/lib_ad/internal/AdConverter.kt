package com.torleren.lib_ad.internal

import java.util.WeakHashMap

/**
 * Turns platform ads into registered wrapper types and remembers which platform ad each wrapper
 * came from.
 */
internal class AdConverter<Ad> {

    // 包装对象到平台广告的映射表（弱键）
    private val wrapperToAd = WeakHashMap<Any, Ad>()

    // 类型转换器注册表：key 为广告接口的 Class 对象，value 为转换函数
    @Suppress("UNCHECKED_CAST")
    private val casters = mutableMapOf<Class<*>, Function1<Ad, *>>()

    /**
     * 将平台广告对象转换为指定广告类型，并建立包装对象到原始对象的映射
     *
     * @param caster 类型转换函数，输入平台广告对象，输出目标广告类型
     * @param platformAd 平台广告对象
     * @return 转换后的广告对象，如果 platformAd 为 null 则返回 null
     */
    private fun <T : Any> wrap(caster: Function1<Ad, T>, platformAd: Ad?): T? {
        if (platformAd == null) {
            return null
        }
        return caster(platformAd).also {
            wrapperToAd[it] = platformAd
        }
    }

    // 查找已注册的类型转换函数，未注册时抛出异常
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> getCaster(clz: Class<T>): Function1<Ad, T> {
        // Matches the exact Class only. A subtype or supertype of a registered class throws.
        return casters[clz] as? Function1<Ad, T>
            ?: throw IllegalArgumentException("none register type: $clz")
    }

    /**
     * 将平台广告对象转换为指定广告类型
     *
     * @param platformAd 平台广告对象
     * @return 转换后的广告对象
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> convert(
        platformAd: Ad?,
        clz: Class<T>
    ): T? {
        // The caster is resolved before the null check, so an unregistered type throws even for a
        // null ad.
        val caster = getCaster(clz)
        return wrap(caster, platformAd)
    }

    /**
     * 批量将平台广告对象列表转换为指定广告类型列表
     *
     * @param platformAd 平台广告对象列表
     * @return 转换后的广告对象列表
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> convertAll(platformAd: List<Ad>, clz: Class<T>): List<T?> {
        val caster = getCaster(clz)
        return ArrayList<T?>(platformAd.size).apply {
            // The result has the same size and order as the input.
            platformAd.forEach {
                add(wrap(caster, it))
            }
        }
    }

    /**
     * 注册类型转换函数
     *
     * @param clz 广告接口的 Class 对象
     * @param caster 转换函数，输入平台广告对象，输出目标类型
     * @return 当前实例，支持链式调用
     */
    internal fun <T : Any> register(clz: Class<T>, caster: Function1<Ad, T>): AdConverter<Ad> =
        apply {
            // Registering the same class again replaces its earlier caster.
            casters[clz] = caster
        }

    /**
     * 判断指定对象是否为已包装过的广告对象
     *
     * @param any 待判断的对象
     * @return 如果 any 是已包装过的广告对象则返回 true，否则返回 false
     */
    internal fun containsWrapper(any: Any?): Boolean {
        return any != null && wrapperToAd.containsKey(any)
    }

    /**
     * 根据包装对象获取原始平台广告对象
     *
     * @param any 包装对象
     * @return 原始平台广告对象，如果 any 为 null 则返回 null
     */
    internal fun getPlatformAd(any: Any?): Ad? {
        return any?.let { wrapperToAd[it] }
    }
}
