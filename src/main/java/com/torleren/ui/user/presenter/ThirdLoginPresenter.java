/*
 * Replaces the base login callback for third-party platforms so that a successful server login is
 * followed by fetching the user's profile from the platform. On success, it asks the social SDK
 * for the platform's user info with a ThirdLoginAuthListener. That listener tracks the social
 * login together with the gender field, and only then shows success on the view. Failures, whether
 * unsuccessful results or network errors, show a failure with a null message.
 */
package com.torleren.ui.user.presenter;

import android.app.Activity;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LifecycleOwner;

import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.User;
import com.torleren.retrofitUtil.NetResultCallback;
import com.torleren.socialSdk.SharePlatform;
import com.torleren.util.LogDispatcher;

import java.util.Map;

import app.analytics.StatisticsHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;

import com.torleren.socialSdk.SocialSdk;

public class ThirdLoginPresenter extends ThirdLoginBasePresenter {

    public ThirdLoginPresenter(LifecycleOwner lifecycle, LoginView contractView) {
        super(lifecycle, contractView);
    }

    @Override
    public Callback<NetResult<User>> createCallbackFor(Activity activity, SharePlatform sharePlatform) {
        return new NetResultCallback<User>() {
            @Override
            public void onUnsuccessful(@Nullable NetResult<User> result) {
                // Differs from the base class: here a null result also skips the default
                // unsuccessful handling, as does status 3. Only a non-null result with any other
                // status reaches it.
                if (result != null && result.getStatus() != 3) {
                    super.onUnsuccessful(result);
                }
                if (ThirdLoginPresenter.this.isViewAttached()) {
                    ThirdLoginPresenter.this.contract.showLoginFailure(null);
                }
            }

            @Override
            public void onSuccess(User content) {
                if (ThirdLoginPresenter.this.isViewAttached()) {
                    // The user from the server response travels inside the listener, so success is
                    // shown only after getPlatformInfo completes.
                    SocialSdk socialSdk = ServiceLocator.getLibCore();
                    socialSdk.getPlatformInfo(activity, sharePlatform,
                            new ThirdLoginAuthListener(activity, ThirdLoginPresenter.this.contract, content));
                }
            }

            @Override
            public void onFailure(@NotNull Call<NetResult<User>> call, @NotNull Throwable t) {
                super.onFailure(call, t);
                if (ThirdLoginPresenter.this.isViewAttached()) {
                    ThirdLoginPresenter.this.contract.showLoginFailure(null);
                }
            }
        };
    }

    public static class ThirdLoginAuthListener extends BaseAuthListener {
        private final User user;

        public ThirdLoginAuthListener(Activity activity, LoginView loginView, User user) {
            super(activity, loginView);
            this.user = user;
        }

        @Override
        public void onComplete(@NotNull SharePlatform sharePlatform, int action, Map<String, String> data) {
            LogDispatcher.info("KW_BaseUMAuthListener", "onComplete: " + sharePlatform + " " + action + " " + data);
            // Capacity 1 fits the single gender entry. When data is null the map stays empty, and
            // tracking still runs. A missing gender key stores a null value.
            Map<String, String> extras = new ArrayMap<>(1);
            if (data != null) {
                extras.put("gender", data.get("gender"));
            }
            StatisticsHelper.trackSocialLogin(user, sharePlatform, extras);

            // The isAlive guard comes from BaseAuthListener. The tracking above runs even when
            // this check fails.
            if (isAlive()) {
                view.showLoginSuccess(user);
            }
        }

    }
}
