/*
 * Holds one nullable title; a plain data class without Parcelable support.
 */
package com.torleren.bean.video

data class LiveRadio(val title: String?)
