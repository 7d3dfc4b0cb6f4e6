/*
 * Process-wide mutable switch, false until set, that isAdIdAvailable requires before accepting any
 * id.
 */
package com.torleren.bean

object AdIdUtil {
    /** 穿山甲广告是否启用 */
    var pangleAdEnable = false
}
