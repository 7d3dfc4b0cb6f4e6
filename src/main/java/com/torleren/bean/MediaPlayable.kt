package com.torleren.bean

/**
 * Declares a nullable cover and title that implementers must provide.
 */
interface MediaPlayable {
    val cover: String?
    val title: String?
}
