package com.torleren.ui.user.presenter;

import androidx.annotation.CheckResult;
import androidx.lifecycle.LifecycleOwner;

import com.torleren.base.app.ServiceLocator;
import com.torleren.base.mvp.BasePresenter;
import com.torleren.bean.result.NetResult;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.UserApi;

import io.reactivex.k0_2;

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
        captchaCode = (String) result.getContent();
    }

    private static NetResult copyResult(NetResult result) throws Exception {
        return new NetResult<>(result.getStatus(), result.getMessage(), result.getContent());
    }

    @CheckResult
    public k0_2<NetResult<Object>> requestCaptcha(String accountDestination) {
        return captchaRepository.checkCode(accountDestination)
                .l(NetResultRxUtil.transformer())
                .U(this::saveCaptcha) // 副作用
                .H0(io.reactivex.android.schedulers.a_2.c()) // 回到主线程
                .s0(CaptchaPresenter::copyResult); // Object类型的Result
    }

    /**
     * @return 验证码
     */
    @Deprecated
    public String getCaptcha() {
        return captchaCode;
    }

}
