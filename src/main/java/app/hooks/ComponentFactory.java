package app.hooks;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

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
    RefreshFooter create(@NonNull Context context, @NonNull RefreshLayout panelParams);

}
