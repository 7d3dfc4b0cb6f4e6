package app.hooks;

/**
 * PanelListener 的父接口（ScrollListener）。
 */
public interface ScrollListener {
}
