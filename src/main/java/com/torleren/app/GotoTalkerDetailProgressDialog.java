/*
 * Decides how to show a talker's details by asking the live API about the talker's video while a
 * progress dialog is shown. openTalkerDetailWithFallback runs the request. The two public entry
 * points differ only in the fallback they pass: a TalkerDetailDialog fragment or a web view
 * activity. Dismissing the progress dialog cancels the request, and a response that arrives after
 * that dismissal is dropped. A JSON or missing Content-Type shows a no-info toast; any other type
 * runs the fallback.
 */
package com.torleren.app;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.user.Talker;
import com.torleren.component_base.R;
import com.torleren.ui.webview.WebViewActivity;
import com.torleren.util.ToastUtil;
import com.torleren.util.lambdaFunction.Action0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GotoTalkerDetailProgressDialog extends ProgressDialog {

    /**
     * Private, so instances are only made by openTalkerDetailWithFallback.
     */
    private GotoTalkerDetailProgressDialog(Context context) {
        super(context);
    }

    /**
     * 查看主播信息 （通过主播导航，服务器接口判断执行结果，跳转对应的App信息展示）
     *
     * @param talker 主播
     */
    public static void showTalkerDetailFragment(Context context, FragmentManager fm, Talker talker, int dialogWidth, boolean canceledBackgroundDim) {
        openTalkerDetailWithFallback(context, talker, () ->
                showTalkerDetailDialog(dialogWidth, talker, canceledBackgroundDim, fm));
    }

    /**
     * 打开主播信息(通过主播导航, 服务器接口判断执行结果, 跳转主播主页)
     *
     * @param talker 主播
     */
    public static void openTalkerDetail(Context context, Talker talker) {
        openTalkerDetailWithFallback(context, talker, () ->
                openTalkerWebPage(context, talker));
    }

    /**
     * 通过主播导航, 服务器接口判断执行结果, 返回非JSON内容时调用 "fallback" 动作.
     *
     * @param context  上下文
     * @param talker   主播
     * @param fallback 仅当接口返回的 Content-Type 非空且不是 application/json 时, 执行该动作, 否则toast提示
     */
    public static void openTalkerDetailWithFallback(Context context, Talker talker, Action0 fallback) {
        // A null talker does nothing: no request is made and no dialog is shown.
        if (talker == null)
            return;


        Call<Void> call = ServiceLocator.getLiveApi().headTalkerVideo(talker.getVid());
        GotoTalkerDetailProgressDialog gotoTalkerDetailProgressDialog = new GotoTalkerDetailProgressDialog(context);
        gotoTalkerDetailProgressDialog.setMessage("Waiting...");
        gotoTalkerDetailProgressDialog.setCanceledOnTouchOutside(false);
        // Runs on every dismissal, including the ones in the callbacks below, so the call is
        // cancelled whenever the progress dialog goes away.
        gotoTalkerDetailProgressDialog.setOnDismissListener(dialog -> {
            //请求若未取消，取消请求
            if (!call.isCanceled())
                call.cancel();
        });
        gotoTalkerDetailProgressDialog.show();
        VdsAgent.showDialog(gotoTalkerDetailProgressDialog);
        // On Android, Retrofit runs these callbacks on the main thread by default, which lets them
        // touch the dialog and start UI.
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                // A dialog that is no longer showing was already dismissed, and that dismissal
                // cancelled the call, so the result is ignored.
                if (!gotoTalkerDetailProgressDialog.isShowing())
                    return;
                gotoTalkerDetailProgressDialog.dismiss();
                String contentType = response.headers().get("Content-Type");
                // Examples: a header of application/json;charset=UTF-8, or no header at all, shows
                // the toast; text/html; charset=utf-8 runs the fallback.
                if (TextUtils.isEmpty(contentType) || contentType.startsWith("application/json")) {
                    ToastUtil.show(context, R.string.toast_noTalkerInfo);
                } else {
                    fallback.call();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                // Failures, including cancellation, only close the dialog and show no message.
                if (gotoTalkerDetailProgressDialog.isShowing())
                    gotoTalkerDetailProgressDialog.dismiss();
            }
        });
    }

    /**
     * 打开主播个人主页
     *
     * @param context Context
     * @param talker  Talker
     */
    private static void openTalkerWebPage(Context context, Talker talker) {
        context.startActivity(WebViewActivity.createTalkerIntent(context, talker));
    }

    private static void showTalkerDetailDialog(int dialogWidth, Talker talker, boolean canceledBackgroundDim, FragmentManager fm) {
        // The background-dim flag is negated before it is passed on.
        DialogFragment talkerDetailDialog = TalkerDetailDialog.newInstance(dialogWidth, talker, true, !canceledBackgroundDim);
        String tag = "TalkerDetailDialog";
        talkerDetailDialog.show(fm, tag);
        VdsAgent.showDialogFragment(talkerDetailDialog, fm, tag);
    }

    /**
     * 查看主播信息 （通过主播导航，服务器接口判断执行结果，跳转对应的App信息展示）
     *
     * @param talker 主播
     */
    public static void showTalkerDetailFragmentDefault(Context context, FragmentManager fm, Talker talker, int dialogWidth) {
        // Same as showTalkerDetailFragment with canceledBackgroundDim set to true.
        showTalkerDetailFragment(context, fm, talker, dialogWidth, true);
    }
}
