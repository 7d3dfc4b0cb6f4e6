package app.richtext;

import android.graphics.drawable.Drawable;

public interface DrawableLoader {
    /**
     *
     * @param source 图片来源
     * @return Drawable，调用方需为null做处理。
     */
    Drawable loadDrawable(String source);
}
