/*
 * Supplies a list row that only shows a fixed, horizontally centred notice string from resources.
 * The bound String item is ignored, because onBindViewHolder does nothing. Each holder wraps one
 * TextView built in code, and its width is stretched to the row once it is attached.
 */
package com.torleren.ui.coupon;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torleren.adapter.ViewHolder;
import com.torleren.binder.BaseViewHolderBinder;
import com.torleren.component_list.R;
import com.torleren.util.DimenUtil;

import org.jetbrains.annotations.NotNull;

class DisabledCodeBinder extends BaseViewHolderBinder<String, ViewHolder<String>> {

    public DisabledCodeBinder() {
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder<String> holder, String item) {

    }

    @NotNull
    @Override
    public ViewHolder<String> createHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // The view is built without layout parameters, so its text, padding and colour are fixed
        // here and never change per item.
        TextView textView = new TextView(parent.getContext());
        textView.setPadding(0, DimenUtil.dp2px(43), 0, DimenUtil.dp2px(12));
        textView.setText(R.string.couponChoose_disabledCode);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.subTitle));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        return new ViewHolder<>(textView);
    }

    @Override
    public void onViewAttachedToWindow(@NotNull ViewHolder<String> holder) {
        super.onViewAttachedToWindow(holder);
        // The list assigns layout params when it adds the view, so they can be null before that.
        // Setting width to MATCH_PARENT makes CENTER_HORIZONTAL centre the text across the whole
        // row.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.itemView.setLayoutParams(lp);
        }
    }
}
