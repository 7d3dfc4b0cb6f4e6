package app.hooks;

import android.content.Context;

import androidx.annotation.NonNull;

import app.panel.Panel;
import app.panel.PanelParams;

/**
 *  @Description 创建界面组件工厂
 **/
public interface ComponentFactory {

    /**
     *
     * @param context 上下文
     * @param panelParams 界面参数
     * @return 界面
     */
    @NonNull
    Panel create(@NonNull Context context, @NonNull PanelParams panelParams);

}
