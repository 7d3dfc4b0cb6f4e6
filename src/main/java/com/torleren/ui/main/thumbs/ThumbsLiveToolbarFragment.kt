/*
 * Toolbar host for ThumbsLiveIndexFragment. It sets the toolbar title and wires a search action.
 * Once the view exists, it requests an ad and shows it only after the ad has rendered.
 */
package com.torleren.ui.main.thumbs

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.PangleAdLoader
import com.torleren.bean.ViewAd
import com.torleren.bean.awaitRenderSuccess
import com.torleren.component_list.R
import com.torleren.ui.main.BaseMainToolBarFragment
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

class ThumbsLiveToolbarFragment : BaseMainToolBarFragment<ThumbsLiveIndexFragment>() {

    override fun createFragment(): ThumbsLiveIndexFragment = ThumbsLiveIndexFragment()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Search opens the search page, but the call still falls through to super, and that result
        // is returned.
        if (item.itemId == R.id.action_search)
            ARouter.getInstance().build("/search/search").navigation()
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(R.string.mainTab_thumbsLive)
        // The menu is inflated onto the toolbar itself and its clicks are routed to
        // onOptionsItemSelected, so the search action works through the toolbar listener.
        toolbar.inflateMenu(R.menu.menu_search)
        toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }

        // 加载广告，渲染成功后展示
        CoroutineScopes.lifecycleScope(this).launch {
            // Each step stops quietly on null: if no ad arrives, or the ad fails to render,
            // nothing is shown.
            val ad = PangleAdLoader.requestAdByType(requireContext(), 5, PangleAdLoader.interactionRequest) ?: return@launch
            val successAd: ViewAd = ad.awaitRenderSuccess() ?: return@launch
            successAd.show(requireActivity())
        }
    }
}
