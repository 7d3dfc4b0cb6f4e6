/*
 * Gives a view an oval outline that fills its bounds; for example, a 100×50 view gets an ellipse
 * 100 wide and 50 tall.
 */
package com.torleren.view

import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.Keep
import androidx.annotation.RequiresApi

@Keep
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class OvalOutlineProvider : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setOval(0, 0, view.width, view.height)
    }
}
