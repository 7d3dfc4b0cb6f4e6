package com.torleren.ui.user.presenter;

import com.torleren.base.mvp.BaseContract;

public interface ProfileView extends BaseContract {
    void refresh();

    /** The mobile number is already bound to another account. */
    default void showPhoneRegisteredDialog() {
    }

}
