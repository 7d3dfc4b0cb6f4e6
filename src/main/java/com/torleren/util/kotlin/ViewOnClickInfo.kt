/*
 * Click listener paired with an interval, which defaults to the double-tap timeout, and a mutable
 * last click time.
 */
package com.torleren.util.kotlin

import android.view.View
import android.view.ViewConfiguration

internal data class ViewOnClickInfo(val onClickLis: View.OnClickListener,val interval:Int = ViewConfiguration.getDoubleTapTimeout(),var lastClickTime: Long = 0)
