package app.hooks;

import android.content.Context;

import androidx.annotation.NonNull;

import app.panel.PanelParams;
import app.panel.Screen;

/**
 *  @Description 创建面板内容组件工厂
 **/
public interface ScreenFactory {

    /**
     *
     * @param context 上下文
     * @param panelParams 界面参数
     * @return 面板内容
     */
    @NonNull
    Screen createScreen(@NonNull Context context, @NonNull PanelParams panelParams);

}
