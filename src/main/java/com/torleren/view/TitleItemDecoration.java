package com.torleren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a title above the first item of each group; the callback names each position's group and
 * its title. Positions whose group is -1 get no title.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    public interface TitleCallback {
        String getTitle(int position);

        long getGroupId(int position);
    }

    private final TitleCallback callback;
    private final int titleHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();

    public TitleItemDecoration(Context context, TitleCallback callback) {
        this.callback = callback;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (32 * density);
        textPaint.setTextSize(14 * density);
        textPaint.setColor(Color.DKGRAY);
        backgroundPaint.setColor(Color.rgb(0xF2, 0xF2, 0xF2));
    }

    /** Whether position starts a group: its group differs from the one before it. */
    public boolean isGroupStart(int position) {
        long group = callback.getGroupId(position);
        return group != -1 && (position == 0 || callback.getGroupId(position - 1) != group);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = position != RecyclerView.NO_POSITION && isGroupStart(position) ? titleHeight : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !isGroupStart(position)) {
                continue;
            }
            int bottom = child.getTop();
            c.drawRect(parent.getPaddingLeft(), bottom - titleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, backgroundPaint);
            c.drawText(callback.getTitle(position), parent.getPaddingLeft() + titleHeight / 2f,
                    bottom - (titleHeight - textPaint.getTextSize()) / 2f, textPaint);
        }
    }
}
