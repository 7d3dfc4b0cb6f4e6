/*
 * Wraps AllCategoryFragment in LazyInitInnerFragment, which builds it through createFragment, and
 * forwards scroll-to-top requests to that inner fragment.
 */
package com.torleren.ui.main.category

import com.torleren.base.fragment.LazyInitInnerFragment
import com.torleren.ui.main.ScrollToTopListener

/**
 * 延迟初始化的全部分类 Fragment（承载 AllCategoryFragment）。
 */
class AllCategoryLazyFragment : LazyInitInnerFragment<AllCategoryFragment>(), ScrollToTopListener {
  override fun createFragment(): AllCategoryFragment {
    return AllCategoryFragment()
  }

  override fun scrollToTop() {
    fragment.scrollToTop()
  }
}
