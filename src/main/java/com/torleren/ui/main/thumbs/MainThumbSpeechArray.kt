/*
 * Exposes an array of thumb speech sections as the data a sublist binder reads.
 */
package com.torleren.ui.main.thumbs

import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.binder.sublist.BaseSublistBinder

data class MainThumbSpeechArray(override val data: Array<ThumbSpeechSectionBean>) : BaseSublistBinder.DataProvider<ThumbSpeechSectionBean>
