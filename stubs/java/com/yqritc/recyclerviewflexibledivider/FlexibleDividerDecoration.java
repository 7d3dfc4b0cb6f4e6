package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView-FlexibleDivider's FlexibleDividerDecoration
 * (com.yqritc:recyclerview-flexibledivider, not served): an item decoration that leaves room for a
 * divider below each item and draws it, with per-position visibility, drawable and size.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    private static final int DEFAULT_SIZE = 2;

    protected final VisibilityProvider visibilityProvider;
    protected final DrawableProvider drawableProvider;
    protected final SizeProvider sizeProvider;
    protected final boolean showLastDivider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        visibilityProvider = builder.visibilityProvider;
        showLastDivider = builder.showLastDivider;
        if (builder.drawableProvider != null) {
            drawableProvider = builder.drawableProvider;
        } else {
            final Drawable drawable = new ColorDrawable(builder.color);
            drawableProvider = (position, parent) -> drawable;
        }
        if (builder.sizeProvider != null) {
            sizeProvider = builder.sizeProvider;
        } else {
            final int size = builder.size;
            sizeProvider = (position, parent) -> size;
        }
    }

    /** Whether the item at position gets a divider below it. */
    protected boolean hasDivider(int position, RecyclerView parent) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (!showLastDivider && position >= count - 1) {
            return false;
        }
        return !visibilityProvider.shouldHideDivider(position, parent);
    }

    protected int dividerSize(int position, RecyclerView parent) {
        return sizeProvider.dividerSize(position, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, hasDivider(position, parent) ? dividerSize(position, parent) : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!hasDivider(position, parent)) {
                continue;
            }
            Rect bounds = getDividerBound(position, parent, child);
            Drawable drawable = drawableProvider.drawableProvider(position, parent);
            if (drawable != null && !bounds.isEmpty()) {
                drawable.setBounds(bounds);
                drawable.draw(c);
            }
        }
    }

    protected abstract Rect getDividerBound(int position, RecyclerView parent, View child);

    /** Says for each position whether its divider is hidden. */
    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    /** Gives the divider drawable for each position. */
    public interface DrawableProvider {
        Drawable drawableProvider(int position, RecyclerView parent);
    }

    /** Gives the divider size in pixels for each position. */
    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        private VisibilityProvider visibilityProvider = (position, parent) -> false;
        private DrawableProvider drawableProvider;
        private SizeProvider sizeProvider;
        private int color = 0xFFCCCCCC;
        private int size = DEFAULT_SIZE;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        public T color(int color) {
            this.color = color;
            drawableProvider = null;
            return (T) this;
        }

        public T colorResId(int colorId) {
            return color(ContextCompat.getColor(context, colorId));
        }

        public T drawableProvider(DrawableProvider provider) {
            drawableProvider = provider;
            return (T) this;
        }

        public T size(int size) {
            this.size = size;
            sizeProvider = null;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            visibilityProvider = provider;
            return (T) this;
        }

        public T showLastDivider() {
            showLastDivider = true;
            return (T) this;
        }
    }
}
