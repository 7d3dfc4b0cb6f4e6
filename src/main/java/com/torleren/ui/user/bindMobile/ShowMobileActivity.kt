/*
 * Shows the current user's mobile number and a next-step button that opens CheckMobileActivity
 * with an explicit intent and then finishes itself. With no current user, it finishes before any
 * layout is set.
 */
package com.torleren.ui.user.bindMobile

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityShowMobileBinding
import com.torleren.util.kotlin.setActivityContentAndBind

@Route(path = "/user/showMobile")
class ShowMobileActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = ServiceLocator.userHolder.currentUser()

        if (user == null) {
            finish()
            return
        }

        val binding = setActivityContentAndBind(R.layout.activity_show_mobile, ActivityShowMobileBinding::bind)
        binding.tvMobile.text = user.mobile

        binding.tvNextStep.setOnClickListener {
            // Uses an explicit intent because CheckMobileActivity has no route annotation;
            // finishing drops this screen from the back stack.
            startActivity(Intent(this, CheckMobileActivity::class.java))
            finish()
        }
    }
}
