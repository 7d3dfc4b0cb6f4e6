package app.hooks;

/**
 * PanelListener 的父接口（StateListener）。
 */
public interface StateListener {
}
