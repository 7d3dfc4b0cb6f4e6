package com.torleren.ui.main

/**
 * Asks the page to scroll back to its top.
 */
interface ScrollToTopListener {
  /**
   * AllCategoryFragment also expands its app bar before scrolling its list.
   */
  fun scrollToTop()
}
