/*
 * Base presenter for screens that request a mobile captcha. requestCaptcha calls the user API's
 * checkCode and unwraps the response. It then stores the content in captchaCode and re-emits the
 * result on the main thread, and subclasses read captchaCode in later requests. The field is
 * volatile because doOnSuccess runs before observeOn, on the thread the request emits on, while
 * readers run on the main thread.
 */
package com.torleren.ui.user.presenter;

import androidx.annotation.CheckResult;
import androidx.lifecycle.LifecycleOwner;

import com.torleren.base.app.ServiceLocator;
import com.torleren.base.mvp.BasePresenter;
import com.torleren.bean.result.NetResult;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.UserApi;

import io.reactivex.Single;

import com.torleren.base.mvp.BaseContract;

/**
 * 手机验证码请求Presenter
 */
public class CaptchaPresenter<Contract extends BaseContract> extends BasePresenter<Contract> {
    public final UserApi captchaRepository = ServiceLocator.getUserApi();

    @Deprecated
    public volatile String captchaCode;

    public CaptchaPresenter(LifecycleOwner lifecycleOwner, Contract contract) {
        super(lifecycleOwner, contract);
    }

    private void saveCaptcha(NetResult result) throws Exception {
        // The cast assumes the content is a String. Any other type throws a ClassCastException,
        // which fails the Single.
        captchaCode = (String) result.getContent();
    }

    private static NetResult copyResult(NetResult result) throws Exception {
        // Rebuilds the result with the same status, message and content so the chain can be
        // returned typed as NetResult<Object>.
        return new NetResult<>(result.getStatus(), result.getMessage(), result.getContent());
    }

    @CheckResult
    public Single<NetResult<Object>> requestCaptcha(String accountDestination) {
        return captchaRepository.checkCode(accountDestination)
                .compose(NetResultRxUtil.transformer())
                .doOnSuccess(this::saveCaptcha) // 副作用
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // 回到主线程
                .map(CaptchaPresenter::copyResult); // Object类型的Result
    }

    /**
     * @return 验证码
     */
    @Deprecated
    public String getCaptcha() {
        return captchaCode;
    }

}
