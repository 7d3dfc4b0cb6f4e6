/*
 * Contract for a login screen: presenters ask it to prompt for login, report a failure with an
 * optional message, or hand over the logged-in user.
 */
package com.torleren.ui.user.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.bean.user.User;

import com.torleren.base.mvp.BaseContract;

public interface LoginView extends BaseContract {
    void showLoginPrompt();

    void showLoginFailure(@Nullable String message);

    void showLoginSuccess(@NonNull User user);
}
