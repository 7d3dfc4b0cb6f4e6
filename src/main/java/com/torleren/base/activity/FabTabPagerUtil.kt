/*
 * Offers one static helper that hides an image view while a RecyclerView scrolls forward and shows
 * it otherwise.
 */
package com.torleren.base.activity

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.autoburry.VdsAgent

/**滚动等。辅助处理*/
class FabTabPagerUtil {

    companion object {

        /**
         * 绑定RecyclerView滚动状态到[imageView]的显示隐藏
         * @param imageView ImageView?
         */
        @JvmStatic
        fun bindScrollToFab(recyclerView: RecyclerView, imageView: ImageView?) {
            // A null view binds nothing, and no scroll listener is added.
            if (imageView == null)
                return

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(view, dx, dy)
                    // A positive dy hides the view. A dy of 0 or less, such as -5, shows it, so
                    // scrolling back reveals it again.
                    val visibility = if (dy > 0) View.GONE else View.VISIBLE
                    imageView.visibility = visibility
                    VdsAgent.onSetViewVisibility(imageView, visibility)
                }
            })
        }
    }

}
