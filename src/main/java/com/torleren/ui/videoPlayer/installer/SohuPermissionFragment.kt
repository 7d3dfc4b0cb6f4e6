/*
 * Requests READ_PHONE_STATE as soon as this fragment attaches and reports success through a
 * callback. On grant it notifies the callback and removes itself. On denial or never-ask-again it
 * shows dialogs that either retry the request or finish the activity.
 */
package com.torleren.ui.videoPlayer.installer

import android.Manifest
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import com.torleren.base.fragment.BaseFragment
import com.torleren.component_media.R
import com.torleren.util.kotlin.DialogHelper
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.util.kotlin.registerForPermission

class SohuPermissionFragment : BaseFragment() {

    /**
     * Must be set before the grant result arrives; if it is still null, completion only removes
     * the fragment.
     */
    @JvmField
    var callback: PermissionCallback? = null

    /**
     * Rationale, denial and never-ask-again each open a dialog built from their own string
     * resource. The denied dialog's retry relaunches the request and its other button finishes the
     * activity. The never-ask-again dialog's only action finishes the activity.
     */
    private val permissionLauncher: ActivityResultLauncher<Unit> = registerForPermission(
        permissions = arrayOf(Manifest.permission.READ_PHONE_STATE),
        onRationale = {
            DialogHelper.showRationale(requireActivity(), R.string.permissionRationale_SohuSdkPermission, it)
        },
        onAgree = {
            completeAndDismiss()
        },
        onDenied = {
            DialogHelper.showDenied(
                requireActivity(),
                R.string.permissionDenied_SohuSdkPermission,
                { _, _ -> launchPermission() },
                { _, _ -> requireActivity().finish() }
            )
        },
        onNeverAskAgain = {
            DialogHelper.showNeverAskAgain(
                requireActivity(),
                R.string.permissionNeverAskAgain_SohuSdkPermission,
                { _, _ -> requireActivity().finish() }
            )
        }
    )

    private fun launchPermission() {
        permissionLauncher.launch()
    }

    /**
     * Runs on grant. It calls the callback first and then removes this fragment through
     * FragmentUtils, so the callback runs while the fragment is still added.
     */
    fun completeAndDismiss() {
        callback?.onComplete()
        FragmentUtils.removeSelf(this@SohuPermissionFragment)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Adding this fragment is what triggers the prompt, because the request is launched right
        // after attachment.
        launchPermission()
    }

    /**
     * Implemented by whoever adds the fragment, so it can continue once the permission is held.
     */
    interface PermissionCallback {
        fun onComplete()
    }

}
