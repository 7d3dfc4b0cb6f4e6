package app.panel;

/**
 * 界面参数：创建面板和面板内容时交给工厂。
 */
public class PanelParams {
}
