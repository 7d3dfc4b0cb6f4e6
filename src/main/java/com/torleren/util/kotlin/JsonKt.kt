package com.torleren.util.kotlin

import org.json.JSONObject
import java.security.MessageDigest

/** Puts the value only when it is not null (JSONObject.putOpt). */
fun JSONObject.putOptional(key: String, value: Any?): JSONObject = putOpt(key, value)

/** The digest, in lower-case hex. */
fun MessageDigest.toHex(): String = digest().joinToString("") { "%02x".format(it) }
