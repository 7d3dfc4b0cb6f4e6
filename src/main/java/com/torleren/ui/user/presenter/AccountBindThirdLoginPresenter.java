/*
 * A third-party login presenter for account binding. It keeps every platform login flow of the
 * base class but makes loginWithChannel do nothing, so no channel login ever starts from it.
 */
package com.torleren.ui.user.presenter;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

public class AccountBindThirdLoginPresenter extends ThirdLoginBasePresenter {
    public AccountBindThirdLoginPresenter(LifecycleOwner lifecycle, LoginView contractView) {
        super(lifecycle, contractView);
    }

    @Override
    public void loginWithChannel(FragmentActivity activity) {
        // 绑定第三方登录时不进行渠道登录.
    }
}
