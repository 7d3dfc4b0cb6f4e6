/*
 * Shows a progress dialog while it loads the full live detail for an id and the user's VIP info in
 * parallel. It copies the VIP status into the detail, picks the screen to open from the detail's
 * state, and passes the resulting intent to the callback before dismissing. A failed or erroring
 * VIP call is turned into an empty VIP bean so it never blocks the detail, while a failure of the
 * detail call just dismisses the dialog. Cancelling the dialog disposes the pending request.
 */
package com.torleren.ui.liveDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.app.ProgressDialog;
import com.torleren.base.app.DetailIntentFactory;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.bean.video.LiveSpeechInfo;
import com.torleren.bean.vip.VipMemberUserInfoBean;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.ui.liveDetail.list.LiveDetailStatus;
import com.torleren.ui.liveDetail.speech.detail.LiveSpeechActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public class LiveDetailProxyDialog extends ProgressDialog {
    private final LiveDetailInfo detail;
    private final Function2<LiveDetailInfo, Intent, Unit> callback;
    /**
     * Kept so that cancel can stop the zipped request.
     */
    private Disposable disposable;

    public LiveDetailProxyDialog(Context context, LiveDetailInfo detail, Function2<LiveDetailInfo, Intent, Unit> callback) {
        super(context);
        this.detail = detail;
        this.callback = callback;
    }

    /**
     * Keeps the detail flow going: an unsuccessful VIP response is replaced by a successful one
     * holding an empty VipMemberUserInfoBean.
     */
    private static NetResult replaceFailedVipResult(NetResult it) throws Exception {
        return !it.requestSuccess() ? NetResult.create(new VipMemberUserInfoBean()) : it;
    }

    private static NetResult emptyVipResult(Throwable it) throws Exception {
        return NetResult.create(new VipMemberUserInfoBean());
    }

    /**
     * Writes the VIP status into the detail's content in place and returns that same detail
     * result.
     */
    private static NetResult mergeVipStatus(NetResult userVipInfo, NetResult detail) throws Exception {
        VipMemberUserInfoBean vipUserInfo = (VipMemberUserInfoBean) userVipInfo.getContent();
        LiveDetailInfo detailInfo = (LiveDetailInfo) detail.getContent();
        detailInfo.setVipstatus(vipUserInfo.getVipstatus());
        return detail;
    }

    /**
     * Runs on the main thread. The callback runs before dismiss, so the next screen is started
     * while the dialog is still showing.
     */
    private final void onDetailLoaded(NetResult<LiveDetailInfo> detail) throws Exception {
        LiveDetailInfo detailInfo = detail.getContent();

        Intent intent = buildDetailIntent(getContext(), detailInfo);

        callback.invoke(detailInfo, intent);

        dismiss();
    }

    /**
     * VIP errors are already replaced upstream, so errors that reach here come from the detail
     * call or the merge. They are swallowed and the dialog closes without calling the callback.
     */
    private final void onLoadError(Throwable it) throws Exception {
        RxJavaUtil.ignoreError(it);
        dismiss();
    }

    /**
     * The checks run in order: clipped first, then bookable, then the default provider. For
     * example, action "timing" on a detail that is not living is not clipped but is bookable, so
     * it opens V8LiveDetailActivity.
     */
    private static Intent buildDetailIntent(Context context, LiveDetailInfo detailInfo) {
        Intent intent;
        if (LiveDetailStatus.isClipped(detailInfo)) {
            // The speech screen gets its own bean; begin_time is copied into start_time.
            LiveSpeechInfo speech = new LiveSpeechInfo();
            speech.setId(detailInfo.getId());
            speech.setTitle(detailInfo.getTitle());
            speech.setCover(detailInfo.getCover());
            speech.setTimes(detailInfo.getTimes());
            speech.setSummary(detailInfo.getSummary());
            speech.setStart_time(detailInfo.getBegin_time());
            intent = LiveSpeechActivity.createIntent(context, speech);
        } else if (LiveDetailStatus.isBookable(detailInfo)) {
            // 可预约
            intent = V8LiveDetailActivity.Companion.createIntent(context, detailInfo);
        } else {
            // Fallback case: the intent comes from the DetailIntentFactory registered at
            // "/liveDetail/iProvider".
            intent = ((DetailIntentFactory) ARouter.getInstance()
                    .build("/liveDetail/iProvider")
                    .navigation())
                    .createDetailIntent(context, detailInfo);
        }
        return intent;
    }

    @Override
    public void cancel() {
        super.cancel();
        // Null until onCreate starts the request, and it stays null when detail was null.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a detail there is no id to load, so no request is started.
        if (detail == null) return;
        LiveDetailProxyDialog dialog = this;
        // Single.zip waits for both results before mergeVipStatus runs. The VIP call is moved to
        // the io scheduler, and the detail call goes through NetResultRxUtil.transformer.
        this.disposable = Single.zip(ServiceLocator.getUserManager().getVipMemberInfoRx().subscribeOn(Schedulers.io()).map((it) -> {
            return replaceFailedVipResult(it);
        }).onErrorReturn((it) -> {
            return emptyVipResult(it);
        }), ServiceLocator.getLiveApi().getLiveDetailRx(this.detail.getId()).compose(NetResultRxUtil.transformer()), LiveDetailProxyDialog::mergeVipStatus).observeOn(AndroidSchedulers.mainThread()).subscribe((it) -> {
            dialog.onDetailLoaded(it);
        }, (it) -> {
            dialog.onLoadError(it);
        });
    }
}
