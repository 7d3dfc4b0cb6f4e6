package com.torleren.adapter.zhy

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 包装的ViewHolder.
 */
internal class WrapperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
