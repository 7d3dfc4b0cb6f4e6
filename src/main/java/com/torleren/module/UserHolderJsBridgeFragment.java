/*
 * Receives a user record from a web page over the JS bridge and stores it as the signed-in user,
 * but only when nobody is signed in yet. createHandler passes this fragment type, its constructor
 * and the onLogin name to BaseJsBridgeFragment.createBridge, and incoming calls arrive in
 * dispatchJsCall, which parses the JSON with the shared Gson instance and hands the result to the
 * shared UserHolder.
 */
package com.torleren.module;

import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.WebViewJavascriptBridge;
import com.google.gson.JsonSyntaxException;
import com.torleren.base.app.ServiceLocator;
import com.torleren.base.fragment.BaseJsBridgeFragment;
import com.torleren.base.fragment.SupportFragmentManagerProvider;
import com.torleren.bean.user.User;
import com.torleren.util.LogDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 接收html页面传来的登录用户信息并保存
 */
@SuppressWarnings("unused")
public class UserHolderJsBridgeFragment extends BaseJsBridgeFragment {
    private static final String _TAG = "KW_UserHolderJsBridgeF";
    /**
     * 登录(注册)handler名称
     */
    public static final String LOGIN_HANDLER_NAME = "onLogin";

    /**
     * 创建jsHandler
     *
     * @param provider       provider
     * @param additionBridge 附加的bridge
     * @return jsbridge
     */
    public static BridgeHandler createHandler(SupportFragmentManagerProvider provider, @Nullable WebViewJavascriptBridge additionBridge) {
        return BaseJsBridgeFragment.createBridge(provider, additionBridge, LOGIN_HANDLER_NAME, _TAG, UserHolderJsBridgeFragment.class, UserHolderJsBridgeFragment::new);
    }

    @Override
    public void dispatchJsCall(@NotNull String handlerName, @Nullable String data, @NotNull CallBackFunction callBackFunction) {
        // Empty or null data is ignored before any parsing.
        if (TextUtils.isEmpty(data)) return;

        final UserHolder userHolder = ServiceLocator.getUserHolder();
        //已经登录的情况下不更新
        if (userHolder.getUser() != null) return;

        try {
            // Malformed JSON is caught and logged rather than thrown, and a null parse result,
            // which Gson gives for input such as the literal null, is skipped, so neither case
            // touches the holder.
            User user = ServiceLocator.getGson().fromJson(data, User.class);
            if (user != null) userHolder.updateUser(user);
        } catch (JsonSyntaxException error) {
            LogDispatcher.error(_TAG, "handler: ", error);
        }
    }
}
