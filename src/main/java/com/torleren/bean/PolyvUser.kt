/*
 * Immutable user record whose four string fields all default to empty.
 */
package com.torleren.bean

data class PolyvUser(
    val nick: String = "",
    val pic: String = "",
    val userId: String = "",
    val userType: String = ""
)
