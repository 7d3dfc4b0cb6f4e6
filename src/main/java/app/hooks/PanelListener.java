package app.hooks;

import app.panel.Panel;
import app.panel.Screen;

/**
 *  @Description 面板监听器
 **/
public interface PanelListener extends ScrollListener, StateListener{
    /**
     * 面板展开事件。
     */
    void onOpen(Panel panel, int dx, int dy);

    /**
     * 面板收起事件。
     */
    void onClose(Panel panel, int dx, int dy);

    /**
     * 面板结束一次移动事件。
     */
    void onSettle(Screen content, int dx, int dy);

    /**
     * 面板可见性发生变化。
     */
    void onVisibilityChanged(Screen screen, boolean isVisible);

    /**
     * 内容移动事件。
     */
    void onDrag(Screen screen, int dx, int dy);

    /**
     * 内容甩手事件。
     */
    void onFling(Screen screen, boolean isOpen, float velocity, int dx, int dy, int duration);

    /**
     * touch状态改变事件。
     */
    void onTouchChanged(Panel panel, boolean touching);

    /**
     * 面板位置改变事件。
     */
    void onPositionChanged(Panel panel, boolean isOpen, float velocity, int dx, int dy, int duration);

}
