/*
 * Pairs a drawable resource id with a string resource id and applies both to a view. On a TextView
 * they become a start or top compound drawable plus text, and on an ImageView they become the
 * image and its content description.
 */
package com.torleren.util.flavors

import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible

import com.torleren.viewModel.setDrawableStartRes
import com.torleren.viewModel.setDrawableTopRes

data class ChannelFeatureBtnInfo(
    @DrawableRes val icon: Int,
    @StringRes val text: Int
) {
    fun applyDrawableStart(view: TextView) {
        view.setDrawableStartRes(icon)
        view.setText(text)
        view.isVisible = true
    }

    fun applyDrawableTop(view: TextView) {
        view.setDrawableTopRes(icon)
        view.setText(text)
        view.isVisible = true
    }

    /**
     * Unlike the two TextView variants, this one does not change the view's visibility.
     */
    fun applyForImageView(view: ImageView) {
        view.setImageResource(icon)
        view.contentDescription = view.resources.getString(text)
    }
}
