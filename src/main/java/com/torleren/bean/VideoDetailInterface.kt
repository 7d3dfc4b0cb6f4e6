/*
 * Contract exposing a nullable duration and talker name, both as strings.
 */
package com.torleren.bean

interface VideoDetailInterface {
    val duration: String?
    val talkerName: String?
}
