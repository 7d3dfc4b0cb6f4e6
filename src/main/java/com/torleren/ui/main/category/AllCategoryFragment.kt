/*
 * Shows the all-category tab: a collapsing search header sits above a RecyclerView of sections,
 * with a two-level category bar kept in step by TwoLevelCategoryScrollListener. onCreateView
 * inflates the layout, and onViewCreated builds the header controller, the adapter and the scroll
 * listener. requestData relies on all three being set. Taps on adapter items go to MainNavigator,
 * PageNavigator or ARouter routes.
 */
package com.torleren.ui.main.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.component_main.MainApiHolder
import com.torleren.component_main.databinding.FragmentMainV9AllCategoryBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.main.ListPaddingUtil
import com.torleren.ui.main.MainNavigator
import com.torleren.ui.main.ScrollToTopListener
import com.torleren.ui.main.v9.V9CollapsedSearchBarController
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.scrollToTop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import qiu.niorgai.StatusBarCompat

/**
 * 主页「全部分类」Tab 页。
 *
 * 继承 [ContentListNewApiFragment]，通过 RecyclerView 渲染各分区内容。
 */
class AllCategoryFragment : ContentListNewApiFragment(), ScrollToTopListener {
  private lateinit var viewBinding: FragmentMainV9AllCategoryBinding
  private lateinit var searchBarController: V9CollapsedSearchBarController
  /**
   * Section adapter; created in onViewCreated and filled by requestData.
   */
  private lateinit var binding: MainCategoryAdapter
  /**
   * Its anchorPosition starts at 0 and is moved to the first section index once sections load and
   * the list has been laid out.
   */
  private lateinit var categoryScrollListener: TwoLevelCategoryScrollListener
  override fun requestData(refresh: Boolean) {
    // The whole load runs in one coroutine on the main dispatcher.
    CoroutineScopes.lifecycleScope(this).launch(Dispatchers.Main) {
      // A null section list skips everything down to the end-of-load calls, so nothing on screen
      // changes.
      val sections = MainApiHolder.api.fetchClassifySections().awaitLocalResult()
        ?.map {
          // Each section's items are fetched concurrently: every request starts before any is
          // awaited, and awaiting in list order keeps the sections in their original order.
          async {
            val request_url = it.request_url
            // Sections without a request_url keep whatever data they already carry.
            if (request_url.isNullOrBlank()) {
              return@async it
            }
            val data = MainApiHolder.api.fetchMainSections(request_url, 1).awaitLocalResult()
            // A failed or empty fetch leaves the section with an empty list rather than null.
            it.data = data.orEmpty()
            it
          }.apply {
            start()
          }
        }
        ?.map {
          it.await()
        }
        ?.let {
          // 若首项被识别为头部模块，则从列表中去掉
          if (searchBarController.updateHeader(it)) it.subList(1, it.size) else it
        }
      sections?.also {
        binding.setSections(it)
        categoryScrollListener.addLayoutListeners()
        // 视图已完成 layout 时直接设置 anchor；否则在 onLayoutChange 里再设置。
        val rv = recyclerView
        if (ViewCompat.isLaidOut(rv) && !rv.isLayoutRequested) {
          categoryScrollListener.anchorPosition = binding.findFirstSectionIndex()
        } else {
          rv.addOnLayoutChangeListener(LayoutReattachListener(this@AllCategoryFragment))
        }
      }
      // These run whether or not sections loaded: paging stays off, the refresh indicator stops
      // and loadState is reset to 0.
      setLoadMoreEnabled(false)
      onRefreshComplete()
      loadState = 0
    }
  }

  /**
   * One-shot listener: it removes itself on the first layout pass, then takes the anchor from the
   * adapter's first section index.
   */
  class LayoutReattachListener(private val fragment: AllCategoryFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
      v.removeOnLayoutChangeListener(this)
      fragment.categoryScrollListener.anchorPosition = fragment.binding.findFirstSectionIndex()
    }
  }

  /**
   * Also expands the collapsing header, so the page goes back to its fully open state.
   */
  override fun scrollToTop() {
    viewBinding.appBar.setExpanded(true)
    recyclerView.scrollToTop()
  }

  override fun initConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
    // Load-more layout 0, together with setLoadMoreEnabled(false) in requestData, means this list
    // never pages; pull-to-refresh stays on.
    return config.setLoadMoreLayout(0)
      .setSwipeEnabled(true)
      .withOffset(5)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val viewBinding = FragmentMainV9AllCategoryBinding.inflate(inflater, container, false)
    // Kept so that onViewCreated and scrollToTop can reach the header and list views.
    this.viewBinding = viewBinding
    return viewBinding.root
  }

  override fun onResume() {
    super.onResume()
    // onResume can run while the fragment is hidden, so the status bar colour is changed only
    // while it is shown.
    if (isVisible) {
      StatusBarCompat.setStatusBarColor(requireActivity(), 855638016)
    }
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    val vb = viewBinding
    // requestData later asks this controller whether the first section is the header.
    searchBarController = V9CollapsedSearchBarController(
      this,
      vb.appBar,
      vb.collapsingToolbar,
      vb.ivIcon,
      vb.ivHeaderImg,
      vb.includeSearch,
      vb.baseListSwipe,
      vb.baseListRecyclerView
    )
    ListPaddingUtil.applyDefaultPadding(recyclerView)
    binding = object : MainCategoryAdapter(viewBinding) {
      override fun onFlashClicked(flash: Flash) {
        MainNavigator.openFlash(this@AllCategoryFragment, flash)
      }

      override fun onSectionClicked(section: V9MainSection) {
        PageNavigator.navigate(
          requireContext(), section.title, null, section.more_page
        )
      }

      override fun onSectionBeanClicked(bean: MainSectionBean) {
        PageNavigator.navigate(
          requireContext(), bean.title, bean.cover, bean.page
        )
      }

      override fun onSpeechClicked(info: SpeechNewInfo) {
        val page = info.page
        if (page.isNullOrBlank()) {
          // Items without a page open the video gateway by id; the others go through PageNavigator
          // like the other items.
          ARouter.getInstance().build("/video/gateway").withInt("id", info.id).navigation()
        } else {
          PageNavigator.navigate(requireContext(), info.title, info.cover, info.page)
        }
      }

      override fun onRecommendClicked(domain: MainRecommendDomain) {
        // The whole domain object is passed as a Parcelable extra under the key detail.
        ARouter.getInstance().build("/v9domain/detail")
          .withParcelable("detail", domain)
          .navigation()
      }
    }
    val listener = TwoLevelCategoryScrollListener(
      vb.baseListRecyclerView,
      vb.llCategory,
      vb.glCategory
    )
    // 数据到达前先定位到 0
    listener.anchorPosition = 0
    categoryScrollListener = listener
    // The same listener object gets its layout listeners in requestData once sections arrive.
    viewBinding.baseListRecyclerView.addOnScrollListener(listener)
  }
}
