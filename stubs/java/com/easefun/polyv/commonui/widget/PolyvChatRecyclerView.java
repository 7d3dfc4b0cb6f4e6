// Stand-in for the Polyv cloud-class demo app's com.easefun.polyv.commonui.widget.PolyvChatRecyclerView (the demo ships with the vendor SDK,
// which no registry serves): the chat list; a plain list.
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class PolyvChatRecyclerView extends RecyclerView {
    public PolyvChatRecyclerView(Context context) {
        super(context);
    }

    public PolyvChatRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvChatRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
