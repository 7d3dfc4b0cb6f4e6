package com.torleren.util

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** A request body holding the JSON text of [json]. */
@Suppress("FunctionName")
fun JsonRequestBody(json: JSONObject): RequestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

@Suppress("FunctionName")
fun BitFlags(json: JSONObject): RequestBody = JsonRequestBody(json)
