/*
 * Placeholder for screens without sharing: onCreate shows a "not supported yet" toast and
 * dismisses at once.
 */
package com.torleren.ui.share

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.torleren.util.ToastUtil

//不支持分享的界面埋一个仅提示dialogFragment.
open class DisabledShareDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToastUtil.show(this, "暂不支持分享")
        dismiss()
    }
}
