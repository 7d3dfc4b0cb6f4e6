/*
 * Tree node: each city may hold child cities, null by default.
 */
package com.torleren.bean.city

data class City(
    val name: String,
    val code: Int = 0,
    val city: List<City>? = null
)
