/*
 * Base fragment for asset pages made of a ViewPager with a RadioGroup tab strip, both taken from
 * the FragmentAssetsPreferentialBinding layout. onCreateView inflates the binding. onViewCreated
 * asks the subclass for the pager adapter, creates one RadioButton per page and links tab checks
 * to page changes in both directions. Subclasses supply only createPagerAdapter.
 */
package com.torleren.ui.vip.newVip.assets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.torleren.base.fragment.BaseFragment
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentAssetsPreferentialBinding
import com.torleren.view.asyncinflater.ViewInflaterInjector
import com.torleren.view.asyncinflater.ViewInflaterInjector.ViewFactoryAdapter

/**
 * 基础资产页面
 */
abstract class BaseAssetsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FragmentAssetsPreferentialBinding

    /**
     * These values match the tab ids 0, 1 and 2 that bindView gives the first three tabs.
     */
    companion object {
        const val TAB_FIRST = 0
        const val TAB_SECOND = 1
        const val TAB_THIRD = 2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAssetsPreferentialBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = createPagerAdapter()
        viewBinding.vpContent.setAdapter(adapter)
        // Setting the limit to the page count keeps every page fragment alive while the user moves
        // between tabs.
        viewBinding.vpContent.offscreenPageLimit = adapter.count
        ViewInflaterInjector.inflateItems(viewBinding.rgTabs, (0 until adapter.count), BaseTabItemFactory(adapter))
        viewBinding.vpContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // RadioGroup.check ignores an id that is already checked, so this call and the
                // checked-change listener do not loop.
                viewBinding.rgTabs.check(position)
            }
        })
        // This works because each tab's id is its page index.
        viewBinding.rgTabs.setOnCheckedChangeListener { group, checkedId ->
            viewBinding.vpContent.currentItem = checkedId
        }
        // Checking tab 0 moves the pager to the first page.
        viewBinding.rgTabs.check(0)
    }

    /**
     * 获取viewPager 的 adapter
     */
    abstract fun createPagerAdapter(): PagerAdapter

    /**
     * 页签工厂，头部
     */
    class BaseTabItemFactory(private val  adapter: PagerAdapter) : ViewFactoryAdapter<RadioGroup, Int> {

        /**
         * 填充页签
         */
        override fun createView(inflater: LayoutInflater, parent: RadioGroup): View {
            return inflater.inflate(R.layout.item_vip_assets_preferential_tab, parent, false)
        }

        override fun bindView(view: View, data: Int) {
            (view as RadioButton)
                .apply {
                    // The title comes from the same adapter that supplies the pages, so tab labels
                    // follow the page order.
                    id = data
                    text = adapter.getPageTitle(data)
                }
        }

    }

}
