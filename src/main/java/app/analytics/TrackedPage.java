/*
 * Lets a page expose an identifier for page statistics; it may be null.
 */
package app.analytics;

import androidx.annotation.Nullable;

/**
 * @Description 页面统计接口
 **/
public interface TrackedPage {
    @Nullable
    String getPageId();
}
