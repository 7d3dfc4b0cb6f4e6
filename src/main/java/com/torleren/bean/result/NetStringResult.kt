/*
 * Base for results that a subclass fills in itself from a raw JSONObject in parseJson, with a Gson
 * passed in for it to use.
 */
package com.torleren.bean.result

import androidx.annotation.RestrictTo
import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.json.JSONException
import org.json.JSONObject

abstract class NetStringResult<T> : NetResult<T>() {

    /**
     * 子类实现该方法自行解析返回值对象
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Throws(JSONException::class, JsonParseException::class)
    abstract fun parseJson(json: JSONObject, context: Gson)

}
