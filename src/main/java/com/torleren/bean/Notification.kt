/*
 * Holds one notification; type's known values are TYPE_BROADCAST and TYPE_MESSAGE.
 */
package com.torleren.bean

import androidx.databinding.ObservableBoolean

data class Notification(
    override var id: Int = 0,
    var icon: String? = null,
    var link: String? = null,
    var create_time: String? = null,
    var type: String? = null,
    var message: String? = null,
    var btn: String? = null,
    var main_title: String? = null,
    var media: NotifyMedia? = null
) : DeleteMode, IdGetter {
    companion object {
        /**
         * 消息类型-广播
         */
        const val TYPE_BROADCAST = "broadcast"

        /**
         * 消息类型-消息
         */
        const val TYPE_MESSAGE = "message"
    }

    /**
     * Transient, so serializers that honour the JVM flag skip it; declared outside the
     * constructor, it is left out of equals, hashCode and copy.
     */
    @Transient
    override val delete: ObservableBoolean = ObservableBoolean(false)
}
