package com.torleren.ui.user.presenter;

import com.torleren.base.mvp.BaseContract;

public interface ProfileView extends BaseContract {
    void refresh();

}
