/*
 * Decides the phone-state permission step at startup and reports a Boolean to the host through
 * PhoneStateListener before removing itself. onAttach takes one of three routes. It may launch the
 * policy screen first. It may ask for READ_PHONE_STATE when the seven-day interval stored under
 * phoneStateTimeoutKey has expired. Otherwise it reports isQqChannel directly. Every outcome
 * except the rationale callback ends in notifyResultAndFinish.
 */
package com.torleren.ui.welcome

import android.Manifest
import android.content.Context
import android.text.format.DateUtils
import androidx.activity.result.launch
import com.torleren.base.fragment.BaseFragment
import com.torleren.component_list.R
import com.torleren.util.PolicyChecker
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.util.kotlin.registerForPermission
import com.torleren.util.kotlin.DialogHelper

class PhoneStatePermissionCheckerFragment : BaseFragment() {
    /**
     * Computed on first read and then fixed, which requires an attached context; seven days is 7 *
     * 86,400,000 = 604,800,000 ms.
     */
    private val timeoutExpired: Boolean by lazy {
        PolicyChecker.isIntervalExpired(requireContext(), phoneStateTimeoutKey, 7 * DateUtils.DAY_IN_MILLIS)
    }

    /**
     * Reported whenever the flow neither declines the policy nor reaches the second permission
     * callback.
     */
    private val isQqChannel: Boolean =
        ProductFlavorsProxy.channelName == "qq"

    private val policyDeclareLauncher =
        registerForActivityResult(PolicyDeclareContract()) {
            if (!it) {
                notifyResultAndFinish(false)
            } else if (timeoutExpired) {
                phoneStatePermissionLauncher.launch()
            } else {
                notifyResultAndFinish(isQqChannel)
            }
        }

    /**
     * The first callback shows a rationale and passes its argument on; the second reports true and
     * the last two report isQqChannel.
     */
    private val phoneStatePermissionLauncher = registerForPermission(arrayOf(Manifest.permission.READ_PHONE_STATE), {
        activity?.let { activity ->
            DialogHelper.showRationale(activity, R.string.permissionRationale_launchPermissionChecker, it)
        }
    }, {
        notifyResultAndFinish(true)
    }, {
        notifyResultAndFinish(isQqChannel)
    }, {
        notifyResultAndFinish(isQqChannel)
    })

    private fun notifyResultAndFinish(result: Boolean) {
        (activity as? PhoneStateListener)?.onPhoneStateChecked(result)
        FragmentUtils.removeSelf(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when {
            PolicyChecker.isPolicyDeclared(context, "norEvent_PolicyDeclare") -> {
                policyDeclareLauncher.launch()
            }
            timeoutExpired -> {
                phoneStatePermissionLauncher.launch()
            }
            else -> {
                notifyResultAndFinish(isQqChannel)
            }
        }
    }

    companion object {
        private const val phoneStateTimeoutKey = "timeInterval_phoneStateTimeout"
    }
}
