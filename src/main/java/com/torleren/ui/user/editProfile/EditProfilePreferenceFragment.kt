/*
 * Runs the edit-profile screen as a settings list whose edits all go into a private copy of the
 * signed-in user. The preference screen is built first, and then a ProfilePreferenceBinder
 * attaches its listeners and fills in the summaries from that copy. Later user updates from
 * userHolder.userLiveData are merged into the copy and shown again. The finish menu item calls
 * submit, which checks the name and avatar, sends the copy with an upload call that suspends, and
 * closes the activity with RESULT_OK when a result comes back.
 */
package com.torleren.ui.user.editProfile

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceFragmentCompat
import com.torleren.app.ProgressDialog
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.user.User
import com.torleren.component_list.R
import com.torleren.preference.ImageSelectPreference
import com.torleren.retrofitUtil.awaitData
import com.torleren.util.CourseUtils
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import app.files.isReadable
import kotlinx.coroutines.launch

class EditProfilePreferenceFragment : PreferenceFragmentCompat() {

    /**
     * Built when the fragment is constructed, so a current user must already exist or the `!!`
     * throws; the binder's listeners edit this object and submit sends it.
     */
    val user = ServiceLocator.userHolder.currentUser()!!.copy()

    private var binder: ProfilePreferenceBinder? = null

    private lateinit var imageSelectPreference: ImageSelectPreference

    override fun getCallbackFragment(): Fragment {
        return EditProfileCallBack()
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Starts the refresh without waiting for it; this method does not read the refreshed user,
        // and the userLiveData observer in onViewCreated applies whatever it publishes.
        ServiceLocator.userManager.refreshUserAsync(requireContext())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_finish, menu)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.user_info_preference)
        // The `!!` requires user_info_preference to declare an ImageSelectPreference under this
        // key.
        imageSelectPreference = findPreference(ProfilePreferenceBinder.HEAD_ICON)!!
        imageSelectPreference.attachFragmentManager(childFragmentManager)

        // Must come after addPreferencesFromResource, because the binder looks up every preference
        // by key in its field initializers and would get nulls before the hierarchy exists.
        binder = ProfilePreferenceBinder(requireContext(), user, this)

        refreshPreferences()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_finish -> {
                submit()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so it stops when the view is destroyed; null values are
        // skipped, and each non-null user is copied with CourseUtils.copy and the summaries are
        // redrawn.
        ServiceLocator.userHolder.userLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // 一些用户数据的复制。
                CourseUtils.copy(user, it)
                // 刷新偏好显示。
                refreshPreferences()
            }
        }
    }

    private fun refreshPreferences() {
        // Does nothing until onCreatePreferences has created the binder.
        binder?.updateSummaries()
    }

    @SuppressLint("CheckResult")
    private fun submit() {
        // Whitespace-only names such as "  " are blocked here, even though the nickname listener
        // accepts them because they are not empty.
        if (user.username.isNullOrBlank()) {
            ToastUtil.show(this, R.string.toast_need_give_name)
            return
        }

        // A null uri means no new picture was chosen, so the readability check and the avatar
        // upload are both skipped.
        val screenHead = imageSelectPreference.imageUri
        if (screenHead != null
            // 用户是否选择过照片？判断文件是否可读。
            && !requireContext().isReadable(screenHead)
        ) {
            ToastUtil.show(this, R.string.editProfile_submit_avatarNotFound)
            return
        }
        CoroutineScopes.lifecycleScope(this).launch {
            // Not cancelable by back press or an outside touch, so the dialog stays up for the
            // whole request.
            val progressDialog = ProgressDialog(requireContext()).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setMessage(
                    getString(R.string.editProfile_submit_doing)
                )
            }
            progressDialog.show()
            val await = ServiceLocator.userManager.updateUserProfile(
                requireContext(),
                user,
                screenHead
            )
                .awaitData()
            // 如果不为空，则说明成功。
            if (await != null) {
                ToastUtil.show(
                    this@EditProfilePreferenceFragment,
                    R.string.editProfile_submit_success
                )
                requireActivity().setResult(Activity.RESULT_OK)
                // finish
                requireActivity().finish()
            }
            // Reached on both outcomes, so the dialog is closed even after finish() has been
            // requested.
            progressDialog.cancel()
        }
    }
}
