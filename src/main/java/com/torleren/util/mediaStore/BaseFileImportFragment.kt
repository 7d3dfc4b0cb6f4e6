/*
 * A fragment base that runs one import and hands its result to resultCallback; deliverResult
 * queues the callback followed by removal of this fragment.
 */
package com.torleren.util.mediaStore

import android.os.Bundle
import com.torleren.base.fragment.BaseFragment
import com.torleren.util.kotlin.FragmentUtils

abstract class BaseFileImportFragment<T> : BaseFragment() {
    var resultCallback: ((T?) -> Unit)? = null
        set(value) {
            field = value
        }
        get() = field

    fun deliverResult(result: T?) {
        postAction {
            resultCallback?.invoke(result)
            FragmentUtils.removeSelf(this)
        }
    }

    abstract fun startImport()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Import starts only on first creation with a callback set; on recreation the bundle is
        // non-null, so import is not rerun.
        if (resultCallback != null && bundle == null) {
            startImport()
        }
    }
}
