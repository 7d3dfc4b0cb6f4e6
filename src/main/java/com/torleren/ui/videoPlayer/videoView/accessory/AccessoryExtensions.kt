package com.torleren.ui.videoPlayer.videoView.accessory

/**
 * 获取配件，不存在时返回null
 * @receiver AccessoryHost
 * @return T?
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun <reified T : Any> AccessoryHost.requireAccessory(): T? =
    findAccessory(T::class.java)

/**
 * 获取配件，存在时执行 [block]
 * @receiver AccessoryHost
 */
internal inline fun <reified T : Any> AccessoryHost.withAccessory(block: T.() -> Unit) {
    // The block is skipped when no accessory of type T is found. T is erased, so generic arguments
    // are not compared.
    findAccessory(T::class.java)?.let(block)
}
