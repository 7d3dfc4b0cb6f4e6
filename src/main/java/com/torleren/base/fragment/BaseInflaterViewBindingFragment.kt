/*
 * Inflates the view through a binding inflater supplied by subclasses, keeps the binding while the
 * view exists and passes it to onBindingCreated once the view is created. The binding is nulled in
 * onDestroyView, so it is valid only between onCreateView and onDestroyView.
 */
package com.torleren.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * [Fragment]的基类。
 * 1.提供[ViewBinding]支持
 */
abstract class BaseInflaterViewBindingFragment<ViewBinding : androidx.viewbinding.ViewBinding> :
    BaseFragment() {

    var binding: ViewBinding? = null

    abstract fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding

    /**
     * 只要[onCreateView]成功返回了[View]なら，调用此函数。
     */
    abstract fun onBindingCreated(view: ViewBinding, savedInstanceState: Bundle?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        return createBindingInflater().invoke(inflater, container, false).also {
            this.binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingCreated(binding!!, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

}
