package app.hooks;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 *  @Description 面板监听器
 **/
public interface PanelListener extends ScrollListener, StateListener{
    /**
     * 面板展开事件。
     */
    void onOpen(RefreshFooter panel, int dx, int dy);

    /**
     * 面板收起事件。
     */
    void onClose(RefreshFooter panel, int dx, int dy);

    /**
     * 面板结束一次移动事件。
     */
    void onSettle(RefreshHeader content, int dx, int dy);

    /**
     * 面板可见性发生变化。
     */
    void onVisibilityChanged(RefreshHeader screen, boolean isVisible);

    /**
     * 内容移动事件。
     */
    void onDrag(RefreshHeader screen, int dx, int dy);

    /**
     * 内容甩手事件。
     */
    void onFling(RefreshHeader screen, boolean isOpen, float velocity, int dx, int dy, int duration);

    /**
     * touch状态改变事件。
     */
    void onTouchChanged(RefreshFooter panel, boolean touching);

    /**
     * 面板位置改变事件。
     */
    void onPositionChanged(RefreshFooter panel, boolean isOpen, float velocity, int dx, int dy, int duration);

}
