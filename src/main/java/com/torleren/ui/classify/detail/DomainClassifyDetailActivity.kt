/*
 * Shows every item of one domain. The domain comes from the launch extras, the layout supplies a
 * toolbar and header text views, and the body is a V9DomainClassifyDetailFragment built from that
 * domain. The toolbar first shows the domain's own title. Once the fragment loads data it calls
 * bindHeader, which overwrites that title and fills in the slogan and counts. The options menu
 * adds a search action routed to the search screen.
 */
package com.torleren.ui.classify.detail

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.bean.classify.DomainClassifyHeader
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ActivityDomainClassifyDetailBinding
import com.torleren.util.kotlin.extraSection
import com.torleren.util.kotlin.setActivityContentAndBind

/**
 * 域的全部内容
 */
@Route(path = "/v9domain/detail")
class DomainClassifyDetailActivity : BaseFragmentContentActivity<V9DomainClassifyDetailFragment>() {

    private lateinit var domain: MainRecommendDomain

    private lateinit var binding: ActivityDomainClassifyDetailBinding

    override fun setContentLayout() {
        // Without a domain extra, the screen finishes and returns before the binding is assigned.
        this.domain = extraSection { key -> MainRecommendDomain(key, "") } ?: run {
            finish()
            return
        }
        binding = setActivityContentAndBind(R.layout.activity_domain_classify_detail, ActivityDomainClassifyDetailBinding::bind)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding stays unassigned after that early finish, so nothing is touched here.
        if (!::binding.isInitialized) return
        binding.toolbar.title = domain.title
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_domain_classify_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            ARouter.getInstance().build("/search/search").navigation()
        }
        // Every item still reaches super, which decides the return value.
        return super.onOptionsItemSelected(item)
    }

    override fun createFragment() = V9DomainClassifyDetailFragment.newInstance(domain)

    fun bindHeader(header: DomainClassifyHeader) {
        binding.apply {
            toolbar.title = header.title
            tvSlogan.text = header.slogan
            tvGreeting.text = header.greeting
            tvNewNum.text = header.new_content_number
            tvNew.text = header.new_content
            tvTotalNum.text = header.all_content_number
            tvTotal.text = header.all_content
        }
    }

}
