package com.torleren.bean.result

import androidx.annotation.RestrictTo
import com.google.gson.f_2
import com.google.gson.p_2
import org.json.JSONException
import org.json.JSONObject

/**
 * Calls the NetResult constructor with all defaults: status 0, null message and null content.
 */
abstract class NetStringResult<T> : NetResult<T>() {

    /**
     * 子类实现该方法自行解析返回值对象
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Throws(JSONException::class, p_2::class)
    abstract fun parseJson(json: JSONObject, context: f_2)

}
