/*
 * Hosts the profile-editing preference screen reached through the router path "/user/editProfile"
 * and gives its base activity the fragment built by createFragment.
 */
package com.torleren.ui.user.editProfile;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torleren.base.activity.BaseFragmentContentActivity;

@Route(path = "/user/editProfile", extras = 2)
public class EditProfileActivity extends BaseFragmentContentActivity<EditProfilePreferenceFragment> {

    @Override
    public @NonNull EditProfilePreferenceFragment createFragment() {
        return new EditProfilePreferenceFragment();
    }

}
