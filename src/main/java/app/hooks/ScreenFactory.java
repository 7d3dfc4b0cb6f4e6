package app.hooks;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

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
    RefreshHeader createScreen(@NonNull Context context, @NonNull RefreshLayout panelParams);

}
