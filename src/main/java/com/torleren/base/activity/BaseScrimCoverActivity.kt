/*
 * Fixes the content of a fragment-hosting activity to the scrim cover layout and keeps its view
 * binding.
 */
package com.torleren.base.activity

import androidx.fragment.app.Fragment
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityBaseScrimCoverBinding
import com.torleren.util.kotlin.setActivityContentAndBind

abstract class BaseScrimCoverActivity<F : Fragment> : BaseFragmentContentActivity<F>() {

    /**视图绑定*/
    lateinit var binding: ActivityBaseScrimCoverBinding

    /**
     * Final, so subclasses cannot swap the layout; binding is assigned during onCreate, before the
     * content fragment is placed.
     */
    final override fun setContentLayout() {
        binding = setActivityContentAndBind(
            R.layout.activity_base_scrim_cover,
            ActivityBaseScrimCoverBinding::bind
        )
    }

}
