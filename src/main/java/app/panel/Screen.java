package app.panel;

/**
 * 面板组件（Screen）：由工厂创建，交给面板监听器。
 */
public interface Screen {
}
