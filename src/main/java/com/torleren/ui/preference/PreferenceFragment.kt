/*
 * Hosts the preference screen and passes all screen logic to a MainPreferencePresenter, which is
 * given this fragment for both constructor arguments. The fragment implements PreferenceView, so
 * the presenter can reach the preferences, the context, screen closing, a blocking progress dialog
 * and the QQ QR launch through it. The presenter is built in onCreatePreferences, which runs
 * before onResume, so the refresh in onResume always finds it set.
 */
package com.torleren.ui.preference

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle

import androidx.preference.PreferenceFragmentCompat

import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.app.ProgressDialog

class PreferenceFragment : PreferenceFragmentCompat(), PreferenceView {
    private lateinit var mainPreferencePresenter: MainPreferencePresenter
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        mainPreferencePresenter = MainPreferencePresenter(this, this)
    }

    /**
     * The !! throws if the preference manager has no SharedPreferences. Callers receive a non-null
     * instance or an exception.
     */
    override fun getSharedPreferences(): SharedPreferences = preferenceManager.sharedPreferences!!

    override fun finish() {
        requireActivity().finish()
    }

    override fun onResume() {
        super.onResume()
        mainPreferencePresenter.refreshWithholdingManager()
    }

    /**
     * The dialog cannot be cancelled by touch or back press and is already shown when returned.
     * The caller must dismiss it through the returned object.
     */
    override fun createProgressDialog() = ProgressDialog(requireContext()).apply {
        setMessage("Waiting...")
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        show()
        VdsAgent.showDialog(this)
    }

    // Returns false when no installed app can handle the QQ scheme
    override fun openQqQrCode(key: String) = try {
        // startActivity throws when no activity matches the URI. The catch turns that, or any
        // other exception, into false.
        startActivity(
            Intent().apply {
                // The key is appended to the end of the encoded URL that makes up the scheme's
                // query parameter.
                data =
                    Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key")
            }
        )
        true
    } catch (e: Exception) {
        false
    }
}
