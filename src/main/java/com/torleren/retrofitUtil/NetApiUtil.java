/*
 * Checks the status of decoded NetResult responses, turning failures into typed exceptions, and
 * maps network and parse errors to toast messages. The RxJava transformers run checkResult in the
 * success path, so its exceptions become stream errors that handleError then reports.
 */
package com.torleren.retrofitUtil;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.torleren.bean.result.NetResult;
import com.torleren.lib_base.R;
import com.torleren.util.LogDispatcher;
import com.torleren.util.ToastUtil;

import com.torleren.retrofitUtil.exception.ApiException;
import com.torleren.retrofitUtil.exception.BindException;
import com.torleren.retrofitUtil.exception.LoginException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import javax.net.ssl.SSLHandshakeException;

public class NetApiUtil {

    private static final String TAG = "KW_NetApiUtil";

    /**
     * 检测NetResult的状态码.
     * <p>状态码为10010和10012的分别为登录和绑定手机号错误.
     *
     * @throws BindException 绑定手机号错误时
     * @throws LoginException  登录错误时
     * @throws ApiException 其他错误时
     */
    public static <T> boolean checkResult(NetResult<T> result) {
        // A null result fails with a NullPointerException carrying this message.
        Objects.requireNonNull(result, "接口解析失败");
        // Every failure throws, so the method never returns false.
        if (!result.requestSuccess()) {
            // NEED_LOGIN maps to LoginException and NEED_BIND_MOBILE maps to BindException. Any
            // other failing status becomes an ApiException that keeps the whole result.
            switch (result.getStatus()) {
                //登录错误
                case NetResult.NEED_LOGIN:
                    throw new LoginException(result.getMessage());
                //绑定手机号错误
                case NetResult.NEED_BIND_MOBILE:
                    throw new BindException(result.getMessage());
                default:
                    throw new ApiException(result);
            }
        }

        return true;
    }

    /**
     * 错误传递到界面.
     *
     * @param context 用于显示提示, 可为null.
     */
    public static void handleError(@Nullable Context context, Throwable throwable) {
        // Every error is logged first, including cancellations, which show nothing.
        LogDispatcher.warn(TAG, throwable.getMessage(), throwable);
        // The branches are else-ifs, so a Throwable that matches more than one type gets only the
        // first message.
        if (throwable instanceof CancellationException) {
            //主动取消的忽略
        } else if (throwable instanceof SocketTimeoutException) {
            ToastUtil.show(context, R.string.toast_SocketTimeoutException);
        } else if (throwable instanceof UnknownHostException || throwable instanceof SSLHandshakeException) {
            // SSL handshake failures share the unknown-host message.
            ToastUtil.show(context, R.string.toast_UnknownHostException);
        } else if (throwable instanceof JsonSyntaxException) {
            ToastUtil.show(context, R.string.toast_JsonSyntaxException);
        } else if (throwable instanceof ApiException) {
            // An ApiException is shown only when shouldShow allows it. Any other type not matched
            // above is always shown.
            if (((ApiException) throwable).shouldShow()) {
                ToastUtil.showError(context, throwable);
            }
        } else {
            ToastUtil.showError(context, throwable);
        }
    }

}
