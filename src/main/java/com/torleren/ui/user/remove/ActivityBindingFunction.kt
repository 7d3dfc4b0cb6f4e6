/*
 * Binds the account-removal screen's binding to an already inflated root view;
 * RemoveAccountActivity.onCreate passes it in.
 */
package com.torleren.ui.user.remove

import android.view.View
import com.torleren.component_list.databinding.ActivityRemoveAccountBinding

internal object ActivityBindingFunction : (View) -> ActivityRemoveAccountBinding {
    override fun invoke(view: View): ActivityRemoveAccountBinding = ActivityRemoveAccountBinding.bind(view)
}
