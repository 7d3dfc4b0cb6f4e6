package com.torleren.bean

import androidx.fragment.app.DialogFragment

/**
 * 投屏时清晰度选项
 */
data class DlnaResolutionPresenterInfo(val resolutionChooseFragmentClass: Class<out DialogFragment>, var sohuResolutionString: String, val sohuUrl: String)
