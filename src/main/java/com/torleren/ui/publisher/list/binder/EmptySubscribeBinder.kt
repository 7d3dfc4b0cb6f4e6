/*
 * Binds a plain String item into the empty-subscription layout, whose root view shows that string
 * as its text.
 */
package com.torleren.ui.publisher.list.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.MySubscribeEmptyBinding

class EmptySubscribeBinder : ViewBindingItemBinder<String, MySubscribeEmptyBinding>(EmptySubscribeInflater) {

    /**
     * 当前用户无订阅
     */
    object EmptySubscribeInflater : (LayoutInflater, ViewGroup?, Boolean) -> MySubscribeEmptyBinding {
        /**
         * Passes attachToParent straight through, so the base binder decides whether the inflated
         * row is attached to its parent.
         */
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MySubscribeEmptyBinding {
            return MySubscribeEmptyBinding.inflate(inflater, parent, attachToParent)
        }
    }

    override fun bindViewBinding(holder: ViewBindingHolder<String, MySubscribeEmptyBinding>, viewBinding: MySubscribeEmptyBinding, item: String) {
        super.bindViewBinding(holder, viewBinding, item)
        // The base binding runs first, and then the root view's text is set to the item string.
        viewBinding.root.text = item
    }


}
