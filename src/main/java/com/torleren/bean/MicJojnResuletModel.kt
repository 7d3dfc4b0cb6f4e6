/*
 * Holds a room id, an optional MicUser and a string value.
 */
package com.torleren.bean

data class MicJojnResuletModel(
    var roomId: String = "",
    var user: MicUser?,
    var value: String = ""
)
