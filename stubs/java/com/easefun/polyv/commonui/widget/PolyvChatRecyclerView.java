// Stand-in for the Polyv cloud-class demo app's com.easefun.polyv.commonui.widget.PolyvChatRecyclerView (the demo ships with the vendor SDK,
// which no registry serves): the chat list; a plain list that
// follows new messages when it is at the bottom.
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

    /** After count new messages at the end: scrolls to the last one if the list was at the bottom. */
    public void scrollToBottomOrShowMore(int count) {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int last = adapter.getItemCount() - 1;
        if (!canScrollVertically(1) || getChildCount() == 0) {
            scrollToPosition(last);
        }
    }

    /** Scrolls smoothly until the item at position shows. */
    public void smoothScrollToPositionAtTop(int position) {
        smoothScrollToPosition(position);
    }
}
