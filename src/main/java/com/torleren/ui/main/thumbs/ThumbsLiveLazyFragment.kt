/*
 * Defers building ThumbsLiveToolbarFragment by handing it to LazyInitInnerFragment through
 * createFragment.
 */
package com.torleren.ui.main.thumbs

import com.torleren.base.fragment.LazyInitInnerFragment

/**此fragment用于延迟创建ThumbsLiveToolbarFragment*/
class ThumbsLiveLazyFragment : LazyInitInnerFragment<ThumbsLiveToolbarFragment>() {
    override fun createFragment(): ThumbsLiveToolbarFragment = ThumbsLiveToolbarFragment()
}
