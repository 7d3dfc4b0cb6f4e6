/*
 * Carries a server reply as status code, message and optional content; requestSuccess treats only
 * status 1 as success, and create builds such a successful result around given content.
 */
package com.torleren.bean.result

import com.sydara.contentlistfragment.library.PageResult

/**
 * 适用于标准结果
 */
open class NetResult<T>(
        val status: Int = 0,
        val message: String? = null,
        /**内容*/
        override val content: T? = null
) : PageResult<T> {

    companion object {

        /**status,message,content声明名称*/
        const val STATUS = "status"
        const val MESSAGE = "message"
        const val CONTENT = "content"

        const val MAST_BIND_MOBILE = 3
        const val NEED_LOGIN = 10010
        const val NEED_BIND_MOBILE = 10012

        const val SUCCESS_CODE = 1

        @JvmStatic fun <T> create(content: T): NetResult<T> = NetResult(SUCCESS_CODE, content = content)

    }

    /**
     * The default status 0 counts as failure.
     */
    fun requestSuccess(): Boolean = SUCCESS_CODE == status

    override fun toString(): String {
        return "NetResult(status=$status, message=$message, content=$content)"
    }

}
