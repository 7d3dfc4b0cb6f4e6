/*
 * Holds a user's nick and pic strings, both defaulting to empty.
 */
package com.torleren.bean

data class MicUser(
    var nick: String = "",
    var pic: String = "",
)
