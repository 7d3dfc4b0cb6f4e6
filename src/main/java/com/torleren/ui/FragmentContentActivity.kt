/*
 * Hosts one routed fragment. createFragment resolves the fragment from the url extra through the
 * router and gives it the whole intent extras as arguments. onCreate applies the optional title,
 * and getPageId reports the fragment's identity for tracking.
 */
package com.torleren.ui

import app.analytics.TrackedPage
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.base.app.SdkInitializer

/**
 * ## 通过router打开fragment的界面
 *
 *  extras中的url为fragment的路由路径，title为界面标题
 * */
@Route(path = "/view/fragment")
class FragmentContentActivity : BaseFragmentContentActivity<Fragment>(), TrackedPage {

    override fun createFragment(): Fragment {
        val path = intent.getStringExtra("url")
        // The router result is cast directly, so a path that resolves to something other than a
        // Fragment fails here.
        val fragment = SdkInitializer.router.build(path).navigation() as Fragment
        return fragment.apply {
            arguments = intent.extras
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("title")?.let {
            title = it
        }
    }

    override fun getPageId(): String {
        val fragment = fragment
        // For a TrackedPage fragment the id joins the class name and the fragment's own page id:
        // a.b.ListFragment with id hot gives a.b.ListFragment_hot. Any other fragment gives its
        // class name only.
        return fragment.javaClass.name.let {
            if (fragment is TrackedPage) {
                "${it}_${fragment.getPageId()}"
            } else {
                it
            }
        }
    }

}
