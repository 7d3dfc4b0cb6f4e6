/*
 * Creates a blank Space view as the holder for each MainV9Title item, so the title data itself is
 * never displayed.
 */
package com.torleren.v9binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Space
import com.torleren.adapter.ViewHolder
import com.torleren.binder.SimpleViewHolderBinder

internal class SpacerBinder :
    SimpleViewHolderBinder<MainV9Title>() {
    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<MainV9Title> =
        ViewHolder(Space(parent.context))
}
