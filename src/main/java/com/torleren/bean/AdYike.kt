/*
 * Pairs a type label, empty by default, with a nullable bid object.
 */
package com.torleren.bean

data class AdYike(val type: String = "", val bidObject: AdYikeInfo?)
