package com.torleren.ui.user.presenter;

import com.torleren.base.mvp.BaseContract;

public interface ProfileView extends BaseContract {
    default void refresh() {
    }

    /** The mobile number is already bound to another account. */
    default void showPhoneRegisteredDialog() {
    }

}
