/*
 * Drives login through third-party platforms and an optional channel login, reporting progress and
 * results through LoginView. Each platform entry point tracks an event, shows the login prompt and
 * starts UMengLogin. Its callback turns the returned account destination and user name into a
 * userManager.loginWithThirdParty request, whose Retrofit callback comes from createCallbackFor, a
 * method subclasses may override. Channel login runs only when the product flavor provides the
 * Login feature, and it enqueues the Call that feature hands back. handleActivityResult passes the
 * activity's onActivityResult data on to the social SDK.
 */
package com.torleren.ui.user.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.torleren.base.app.ServiceLocator;
import com.torleren.base.mvp.BasePresenter;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.User;
import com.torleren.component_list.R;
import com.torleren.module.UserManager;
import com.torleren.retrofitUtil.NetResultCallback;
import com.torleren.socialSdk.SharePlatform;
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface;
import com.torleren.util.flavors.ProductFlavorsProxy;
import com.torleren.util.flavors.general.UMengLogin;

import app.analytics.StatisticsHelper;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;

import com.torleren.socialSdk.SocialSdk;

abstract class ThirdLoginBasePresenter extends BasePresenter<LoginView> {
    private final UserManager userManager;
    /**
     * Social SDK taken from the service locator, used for app install checks and for forwarding
     * activity results.
     */
    private final SocialSdk socialSdk;

    public ThirdLoginBasePresenter(LifecycleOwner lifecycle, LoginView contractView) {
        super(lifecycle, contractView);
        this.userManager = ServiceLocator.getUserManager();
        this.socialSdk = ServiceLocator.getLibCore();
    }

    /**
     * Shared callback. Failures notify the view, and success shows the user. Each view call first
     * checks isViewAttached, because the response can arrive after the view has detached.
     */
    public final Callback<NetResult<User>> createLoginCallback(Activity activity) {
        return new NetResultCallback<User>() {
            @Override
            public void onUnsuccessful(@Nullable NetResult<User> result) {
                // Results with status 3 skip the base class's default unsuccessful handling, while
                // null and every other status go through it. Either way, the view then gets
                // showLoginFailure(null).
                if (result == null || result.getStatus() != 3) {
                    super.onUnsuccessful(result);
                }
                if (ThirdLoginBasePresenter.this.isViewAttached()) {
                    ThirdLoginBasePresenter.this.contract.showLoginFailure(null);
                }
            }

            @Override
            public void onSuccess(User content) {
                if (ThirdLoginBasePresenter.this.isViewAttached()) {
                    ThirdLoginBasePresenter.this.contract.showLoginSuccess(content);
                }
            }

            @Override
            public void onFailure(@NotNull Call<NetResult<User>> call, @NotNull Throwable t) {
                // Network failures, unlike unsuccessful results, show the regLogin_fail string
                // instead of a null message.
                super.onFailure(call, t);
                if (ThirdLoginBasePresenter.this.isViewAttached()) {
                    ThirdLoginBasePresenter.this.contract.showLoginFailure(activity.getString(R.string.regLogin_fail));
                }
            }
        };
    }


    /**
     * Hook for a subclass to supply a platform-specific callback. The base version ignores the
     * platform and returns the shared login callback.
     */
    public Callback<NetResult<User>> createCallbackFor(Activity activity, SharePlatform sharePlatform) {
        return createLoginCallback(activity);
    }

    /**
     * Returns Unit because it serves as the body of Kotlin callback lambdas. The request is sent
     * only when both values are non-null; otherwise the view gets the regLogin_fail message.
     * typeInt is 1 for WEIXIN, 2 for QQ and 3 for SINA, as set by the wrappers below.
     */
    private Unit loginWithThirdPlatform(Activity activity, int typeInt, SharePlatform sharePlatform, String accountDestination, String userName) {
        if (accountDestination != null && userName != null) {
            userManager.loginWithThirdParty(activity, this, typeInt, accountDestination, userName)
                    .enqueue(createCallbackFor(activity, sharePlatform));
        } else {
            contract.showLoginFailure(activity.getString(R.string.regLogin_fail));
        }
        return Unit.INSTANCE;
    }

    private Unit loginWithWeixin(Activity activity, String accountDestination, String userName) {
        // Only this wrapper checks isFinishing. A finishing activity ends the flow silently;
        // otherwise the prompt is shown again once the SDK returns.
        if (activity.isFinishing()) return Unit.INSTANCE;
        contract.showLoginPrompt();
        return loginWithThirdPlatform(activity, 1, SharePlatform.WEIXIN, accountDestination, userName);
    }

    private Unit loginWithSina(Activity activity, String accountDestination, String userName) {
        return loginWithThirdPlatform(activity, 3, SharePlatform.SINA, accountDestination, userName);
    }

    private Unit loginWithQq(Activity activity, String accountDestination, String userName) {
        return loginWithThirdPlatform(activity, 2, SharePlatform.QQ, accountDestination, userName);
    }

    /**
     * Does nothing unless the channel feature implements Login. The feature receives this
     * presenter and a callback that gets the Call to enqueue.
     */
    public void loginWithChannel(FragmentActivity activity) {
        ChannelFlavorFeaturesInterface features = ProductFlavorsProxy.INSTANCE.getChannelFeature();
        if (!(features instanceof ChannelFlavorFeaturesInterface.Login)) {
            return;
        }
        ChannelFlavorFeaturesInterface.Login feature = (ChannelFlavorFeaturesInterface.Login) features;
        contract.showLoginPrompt();
        feature.onLogin(activity, this, call -> handleLoginCall(activity, call));
    }

    /**
     * 处理渠道登录
     */
    private Unit handleLoginCall(FragmentActivity activity, Call call) {
        // A null Call shows the regLogin_fail message. Otherwise the request uses the shared login
        // callback, not createCallbackFor, so subclass overrides do not apply to channel login.
        if (call == null) {
            contract.showLoginFailure(activity.getString(R.string.regLogin_fail));
        } else {
            call.enqueue(createLoginCallback(activity));
        }
        return Unit.INSTANCE;
    }

    /**
     * 微博登录
     */
    public void loginViaWeibo(Activity activity) {
        // Unlike WeChat and QQ, Weibo login starts without checking whether the platform app is
        // installed.
        StatisticsHelper.trackEvent("LoginViaWeibo");

        contract.showLoginPrompt();
        UMengLogin.INSTANCE.login(activity, SharePlatform.SINA, (accountDestination, userName) -> loginWithSina(activity, accountDestination, userName));
    }

    /**
     * 微信登录
     */
    public void loginViaWechat(Activity activity) {
        StatisticsHelper.trackEvent("LoginViaWechat");
        SharePlatform configInstall = SharePlatform.WEIXIN;
        // When the app is missing, the failure message names the platform through getPlatformName
        // and no login starts.
        if (socialSdk.isInstalled(activity, configInstall)) {
            contract.showLoginPrompt();
            UMengLogin.INSTANCE.login(activity, configInstall, (accountDestination, userName) -> loginWithWeixin(activity, accountDestination, userName));
        } else {
            String msg = activity.getString(R.string.regLogin_thirdLogin_noInstall, configInstall.getPlatformName());
            contract.showLoginFailure(msg);
        }
    }

    /**
     * QQ登录
     */
    public void loginViaQq(Activity activity) {
        StatisticsHelper.trackEvent("LoginViaQQ");

        SharePlatform configInstall = SharePlatform.QQ;
        // Same install check as loginViaWechat, and the request is later sent with platform type
        // 2.
        if (socialSdk.isInstalled(activity, configInstall)) {
            contract.showLoginPrompt();
            UMengLogin.INSTANCE.login(activity, configInstall, (accountDestination, userName) -> loginWithQq(activity, accountDestination, userName));
        } else {
            String msg = activity.getString(R.string.regLogin_thirdLogin_noInstall, configInstall.getPlatformName());
            contract.showLoginFailure(msg);
        }
    }

    /**
     * 将 onActivityResult 的结果交给第三方 SDK 处理
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the hosting activity's onActivityResult for the social SDK to
        // receive these results.
        socialSdk.onActivityResult(requestCode, resultCode, data);
    }

}
