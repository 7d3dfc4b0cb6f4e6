/*
 * Shows one switch for the monthly auto-renewal contract and lets the user cancel it. On creation
 * it inflates the preference XML and requests member status. When autopay is 1 the switch is
 * checked and a change listener is installed; any other result shows a notice whose dismissal
 * finishes the activity. Turning the switch off opens a confirmation and vetoes the toggle.
 * Confirming calls the cancel API under a blocking progress dialog, and on success the switch is
 * unchecked and dismissing the success notice finishes with RESULT_OK.
 */
package com.torleren.ui.vip

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.TwoStatePreference
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.app.ProgressDialog
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.bean.vip.VipMemberUserInfoBean
import com.torleren.component_list.R
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxJavaUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import app.lifecycle.bindUntilDestroy

class VipWithholdingPreferenceFragment : PreferenceFragmentCompat() {

    companion object {

        private fun VipWithholdingPreferenceFragment.onConfirmCloseClick(
            preference: TwoStatePreference,
            dialog: DialogInterface,
            which: Int
        ) {
            // The dialog click is reported to analytics before the cancel request starts.
            VdsAgent.lambdaOnDialogClick(dialog, which)
            closeWithholding(preference)
        }

        private fun VipWithholdingPreferenceFragment.confirmCloseWithholding(
            preference: TwoStatePreference,
            changedPreference: Preference,
            newValue: Any?
        ): Boolean {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.vip_closeWithholding_title)
                .setMessage(getString(R.string.vip_closeWithholding_message))
                .setPositiveButton(
                    android.R.string.ok
                ) { dialog, which -> onConfirmCloseClick(preference, dialog, which) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()

            // Returning false rejects the toggle, so the switch stays checked unless the server
            // confirms the cancellation; choosing cancel in the dialog leaves everything
            // unchanged.
            return false
        }

        private fun VipWithholdingPreferenceFragment.onCloseWithholdingSuccess(
            preference: TwoStatePreference,
            dialog: ProgressDialog,
            netResult: NetResult<*>
        ) {
            // Setting isChecked in code does not call the change listener, so the confirmation
            // dialog does not reopen.
            preference.isChecked = false
            // The progress dialog is closed before the success notice appears, so the two dialogs
            // never overlap.
            dialog.cancel()

            AlertDialog.Builder(requireContext())
                .setMessage(R.string.vip_closeWithholding_success)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener { onSuccessDismissed(it) }
                .show()
        }

        private fun VipWithholdingPreferenceFragment.onSuccessDismissed(dialog: DialogInterface) {
            finish()
        }

        private fun VipWithholdingPreferenceFragment.onUserInfoLoaded(netResult: NetResult<VipMemberUserInfoBean>) {
            //检查是否是会员
            val userInfoBean = netResult.content
            // A null content or any autopay value other than 1 counts as not subscribed.
            val isVip = (userInfoBean?.autopay ?: 0) == 1
            // If the XML has no preference with this key, the method stops and the screen stays as
            // inflated.
            val preference = findPreference<TwoStatePreference>("withholdingManager") ?: return
            if (isVip) {
                preference.isChecked = true
                preference.setOnPreferenceChangeListener { changedPreference, newValue ->
                    confirmCloseWithholding(preference, changedPreference, newValue)
                }
            } else {
                preference.isChecked = false
                // This notice has no buttons, so it closes only by back or by touching outside,
                // and each of these finishes the activity.
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.vip_closeWithholding_notVip)
                    .setOnDismissListener { onNotVipDismissed(it) }
                    .show()
            }
        }

        private fun VipWithholdingPreferenceFragment.onNotVipDismissed(dialog: DialogInterface) {
            finish()
        }

    }

    /**取消代扣*/
    @SuppressLint("CheckResult")
    fun closeWithholding(preference: TwoStatePreference) {
        val dialog = ProgressDialog(requireContext()).apply {
            setMessage("Waiting...")
            setCanceledOnTouchOutside(false)
            // With cancelling and outside touches disabled, only the success or error callbacks
            // can close this dialog.
            setCancelable(false)
            show()
        }
        VdsAgent.showDialog(dialog)

        ServiceLocator.getVipApi()
            .queryUnContractRx()
            .compose(NetResultRxUtil.transformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onCloseWithholdingSuccess(preference, dialog, it) }, RxJavaUtil.dialogErrorConsumer(dialog)
            )
    }

    /**
     * Every exit through here reports RESULT_OK, after a successful cancellation and also when the
     * user was not subscribed.
     */
    fun finish() {
        requireActivity().run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences_vip_withholding)
        // The request starts after inflation, so the preference already exists when
        // onUserInfoLoaded looks it up.
        loadWithholdingState()
    }

    @SuppressLint("CheckResult")
    fun loadWithholdingState() {
        ServiceLocator.getVipApi()
            .getMemberStatusRx()
            .observeOn(AndroidSchedulers.mainThread())
            .bindUntilDestroy(this)
            .subscribe({ onUserInfoLoaded(it) }, RxJavaUtil.defaultErrorConsumer())
    }

}
