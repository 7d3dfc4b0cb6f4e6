/*
 * Callbacks the account login presenter uses to show loading, to show messages and to hand over
 * the logged-in user.
 */
package com.torleren.ui.user.presenter;

import com.torleren.bean.user.User;

import com.torleren.base.mvp.BaseContract;

public interface AccountLoginView extends BaseContract {

    void onLoginSuccess(User user);

    void showLoading();

    void showMessage(String message);

}
