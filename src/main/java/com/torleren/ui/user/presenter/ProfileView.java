package com.torleren.ui.user.presenter;

import mvp.BaseContract;

public interface ProfileView extends BaseContract {
    void refresh();

}
