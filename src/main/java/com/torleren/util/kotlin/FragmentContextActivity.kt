/*
 * An Activity that wraps a Fragment so that code expecting an Activity can be handed one. The
 * package name comes from the fragment's context, transitions go to the host activity, and both
 * startActivity and both startActivityForResult overloads forward to the fragment. Results
 * therefore reach the fragment's onActivityResult.
 */
package com.torleren.util.kotlin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * [Fragment] 的ContextThemeWrapper。
 */
@SuppressLint("Registered")
internal class FragmentContextActivity constructor(private val fragment: Fragment) : Activity() {

    override fun getPackageName(): String {
        return fragment.requireContext().packageName
    }

    /**
     * Each override calls requireContext or requireActivity, which throw if the fragment is not
     * attached when it runs.
     */
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        fragment.requireActivity().overridePendingTransition(enterAnim, exitAnim)
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        fragment.startActivity(intent, options)
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int, options: Bundle?) {
        fragment.startActivityForResult(intent, requestCode, options)
    }

    override fun startActivity(intent: Intent?) {
        fragment.startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        fragment.startActivityForResult(intent, requestCode)
    }

}
