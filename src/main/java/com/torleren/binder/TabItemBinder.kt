/*
 * Creates and binds TabLayout tab views, titled from the ViewPager adapter's page titles.
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.MainThread
import androidx.viewpager.widget.ViewPager
import com.torleren.component_base.databinding.ItemCommonTabsBinding
import com.torleren.lib_base.R
import com.torleren.view.asyncinflater.ViewInflaterInjector
import com.torleren.widget.TabLayout

class TabItemBinder(
    private val pager: ViewPager
) : ViewInflaterInjector.ViewFactoryAdapter<TabLayout, TabLayout.Tab> {

    /**
     * Reuse is decided entirely by the interface's default.
     */
    @MainThread
    override fun canReuse(view: View): Boolean =
        super.canReuse(view)

    override fun bindView(view: View, tab: TabLayout.Tab) {
        // Reads the binding stored under viewTag_binder by createView, so views passed here must
        // come from createView.
        val binding = view.getTag(R.id.viewTag_binder) as ItemCommonTabsBinding
        with(binding.root) {
            // With no adapter set on the pager, the text becomes null.
            text = pager.adapter?.getPageTitle(tab.position)
            isSelected = tab.isSelected
            // Selected tabs use 13 sp text, others 12 sp.
            textSize = if (tab.isSelected) 13f else 12f
        }
    }

    override fun createView(inflater: LayoutInflater, parent: TabLayout): View {
        val binding = ItemCommonTabsBinding.inflate(inflater, parent, false)
        binding.root.tag = binding
        binding.root.setTag(R.id.viewTag_binder, binding)
        return binding.root
    }
}
