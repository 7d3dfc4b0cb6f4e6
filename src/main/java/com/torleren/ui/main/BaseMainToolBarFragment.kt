/*
 * Base for toolbar fragments that reapplies the main screen's translucent black status bar
 * whenever an instance resumes while visible; hidden instances leave it unchanged.
 */
package com.torleren.ui.main

import androidx.fragment.app.Fragment
import com.torleren.base.fragment.BaseToolbarFragment
import qiu.niorgai.StatusBarCompat

abstract class BaseMainToolBarFragment<F : Fragment> : BaseToolbarFragment<F>(true) {

    override fun onResume() {
        super.onResume()
        if (isVisible) {
            StatusBarCompat.setStatusBarColor(requireActivity(), 0x33000000)
        }
    }
}
