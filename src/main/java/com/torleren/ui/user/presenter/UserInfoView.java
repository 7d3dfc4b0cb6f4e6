/*
 * View contract for showing a user's profile, an error message, and closing the loading dialog.
 */
package com.torleren.ui.user.presenter;

import com.torleren.bean.user.User;

import com.torleren.base.mvp.BaseContract;

public interface UserInfoView extends BaseContract {

    void showUserInfo(User user);

    void showError(String errorMsg);

    void hideLoadingDialog();
}
