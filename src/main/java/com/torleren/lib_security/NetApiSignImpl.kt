/*
 * Signs request parameters through a native library, where each instance owns a native object
 * created by initObj. signParams turns the map into key-sorted JSON text and passes it, with the
 * pointer, to native generateSign. finalize passes the same pointer to native release.
 */
package com.torleren.lib_security

import android.content.Context
import org.json.JSONStringer

/**
 * 使用JNI方式生成签名
 *
 * @property nativePtr 该native对象指针
 */
class NetApiSignImpl {

    companion object {
        init {
            System.loadLibrary("yikeSecurity")
        }
    }

    /**
     * 该native对象指针
     */
    private val nativePtr: Long = initObj()

    /**
     * 将参数按键排序后生成签名。
     *
     * @param map 参数
     * @return 签名
     */
    fun signParams(map: Map<String, String>): String {
        val stringer = JSONStringer()
        stringer.`object`()
        // Sorting makes the JSON text independent of the map's iteration order. For example, {b=2,
        // a=1} becomes {"a":"1","b":"2"}, and an empty map yields {}.
        for (key in map.keys.sorted()) {
            stringer.key(key).value(map[key])
        }
        stringer.endObject()
        return generateSign(nativePtr, stringer.toString())
    }
    
    fun initSecurity(context: Context): Boolean {
        return init(nativePtr, context)
    }

    private external fun initObj(): Long
    private external fun init(nPointer: Long, context: Context): Boolean
    private external fun release(nPointer: Long)

    /**
     * 生成签名
     *
     * @param param 参数
     * @return 签名结果
     */
    private external fun generateSign(nPointer: Long, param: String): String

    fun finalize() {
        release(nativePtr)
    }
}
