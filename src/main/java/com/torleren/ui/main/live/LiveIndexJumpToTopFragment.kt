/*
 * Live index list screen that wraps the inherited list in a collapsing search-bar layout and adds
 * a menu row pinned to the top of the list root. onCreateView inflates the layout, and
 * onViewCreated builds V9CollapsedSearchBarController, inflates the menu row and hooks
 * MainMenuScrollListener onto the RecyclerView. hasHeader binds the first view_type 33 section
 * into that row and hides it above its own height, then hands the header list to the controller.
 * The lateinit fields are only assigned in those two callbacks, so hasHeader, onRefreshComplete
 * and scrollToTop must run after the view is created.
 */
package com.torleren.ui.main.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.R
import com.torleren.component_main.databinding.FragmentMainV9CollapsedSearchBarBinding
import com.torleren.component_main.databinding.ItemV9LiveIndexMenusBinding
import com.torleren.ui.main.ListPaddingUtil
import com.torleren.ui.main.ScrollToTopListener
import com.torleren.ui.main.v9.V9CollapsedSearchBarController
import com.torleren.ui.main.v9.main.MainMenuScrollListener
import com.torleren.util.PageNavigator
import com.torleren.v9binding.V9LiveIndexMenusBinder

class LiveIndexJumpToTopFragment : LiveIndexListFragment(), ScrollToTopListener {

    /**
     * Assigned in onCreateView and read in onViewCreated; any access before onCreateView throws.
     */
    private lateinit var viewBinding: FragmentMainV9CollapsedSearchBarBinding

    // 滚野到顶部的搜索栏实现
    private lateinit var searchBarController: V9CollapsedSearchBarController

    /**
     * Created in onViewCreated from the list and the menu row; its menuPosition is set again after
     * every refresh.
     */
    private lateinit var menusScrollListener: MainMenuScrollListener
    private lateinit var menusViewHolder: ViewBindingHolder<V9MainSection, ItemV9LiveIndexMenusBinding>

    /**
     * Binder used outside any adapter to fill the single menu row; a tapped entry opens the page
     * given by the bean's title, cover and page.
     */
    private val itemClickListener = object : V9LiveIndexMenusBinder(true) {
        override fun accept(bean: MainSectionBean) {
            PageNavigator.navigate(requireContext(), bean.title, bean.cover, bean.page)
        }
    }

    override fun onRefreshComplete() {
        super.onRefreshComplete()
        // Re-read after each refresh so the listener follows where the first banner sits in the
        // newly loaded data.
        menusScrollListener.menuPosition = binding.findFirstBannerIndex()
    }

    override fun hasHeader(header: List<V9MainSection>): Boolean {
        //  item标题(分类)
        header.firstOrNull { it.view_type == 33 }?.let {
            itemClickListener.onBindViewHolder(menusViewHolder, it, emptyList())
        }
        // A new listener is added on every call, and each one removes itself after its first
        // layout pass.
        menusViewHolder.itemView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                // Moves the row up by its full measured height, so a 120 px row gets translationY
                // -120 and is drawn wholly above its laid-out spot.
                menusViewHolder.itemView.translationY = -menusViewHolder.itemView.measuredHeight.toFloat()
            }
        })

        // The result comes from the search bar controller.
        return searchBarController.updateHeader(header)
    }

    override fun scrollToTop() {
        searchBarController.scrollToTop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentMainV9CollapsedSearchBarBinding.inflate(inflater, container, false).also {
        viewBinding = it
    }.root

    override fun onResume() {
        super.onResume()
        // The status bar is tinted only while the fragment is visible, using 0x33000000, an ARGB
        // black at alpha 0x33.
        if (isVisible) qiu.niorgai.StatusBarCompat.setStatusBarColor(requireActivity(), 0x33_00_00_00)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller needs viewBinding, so it can only be built after onCreateView has
        // assigned it.
        searchBarController = V9CollapsedSearchBarController(this, viewBinding)
        ListPaddingUtil.applyDefaultPadding(recyclerView)

        // The row is inflated attached to baseListRoot, so its layout params are already
        // ConstraintLayout params and the cast below holds.
        menusViewHolder = let {
            val inflater = layoutInflater
            val binding =
                ItemV9LiveIndexMenusBinding.inflate(
                    inflater,
                    viewBinding.baseListRoot,
                    true
                )
            binding.root.layoutParams = (binding.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }

            binding.root.setBackgroundResource(R.color.activityBackgroundDark)
            menusScrollListener = MainMenuScrollListener(viewBinding.baseListRecyclerView, binding.root)
            viewBinding.baseListRecyclerView.addOnScrollListener(menusScrollListener)
            ViewBindingHolder<V9MainSection, ItemV9LiveIndexMenusBinding>(binding)
        }
        // Called by hand because no adapter creates this holder, so nothing else would run the
        // binder's holder setup.
        itemClickListener.onViewHolderCreated(menusViewHolder, viewBinding.baseListRoot)
    }
}
