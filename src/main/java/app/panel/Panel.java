package app.panel;

/**
 * 面板组件（Panel）：由工厂创建，交给面板监听器。
 */
public interface Panel {
}
