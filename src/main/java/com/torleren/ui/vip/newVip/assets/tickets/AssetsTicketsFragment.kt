/*
 * Shows three tabs of ticket lists, plus a shared exchange button and a text line above them.
 * createPagerAdapter builds the tabs, and onAttachFragment hands the button to each child page
 * that can bind it. onViewCreated then sets the button and the text from two separate asynchronous
 * API calls. Whether the button shows depends on both a remote switch and the pager's current
 * page.
 */
package com.torleren.ui.vip.newVip.assets.tickets

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.torleren.base.app.ServiceLocator
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.vip.newVip.assets.BaseAssetsFragment
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.view.FragmentInstancePagerAdapter
import com.torleren.view.ToggleButtonBinding
import kotlinx.coroutines.launch

class AssetsTicketsFragment : BaseAssetsFragment() {
    /**
     * The page order fixes the positions used below. Position 0 uses its own fragment class, while
     * positions 1 and 2 reuse one class and differ only in the first argument.
     */
    override fun createPagerAdapter(): PagerAdapter {
        return FragmentInstancePagerAdapter(childFragmentManager).apply {
            addPage(ItemTicketPreferentialExchangeFragment::class.java, title = getString(R.string.couponTitle_unused)) {
                ItemTicketPreferentialExchangeFragment.newInstance(0, "门票")
            }
            addPage(ItemsAssetsPreferentialTicketFragment::class.java, title = getString(R.string.couponTitle_used)) {
                ItemsAssetsPreferentialTicketFragment.newInstance(1, "门票")
            }
            addPage(ItemsAssetsPreferentialTicketFragment::class.java, title = getString(R.string.couponTitle_expired)) {
                ItemsAssetsPreferentialTicketFragment.newInstance(2, "门票")
            }
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Every child fragment that implements ToggleButtonBinding is bound to this same button.
        if (fragment is ToggleButtonBinding) {
            fragment.bindToggle(viewBinding.tvLiveExchange)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CoroutineScopes.lifecycleScope(this).launch {
            val exchangeSwitch = ServiceLocator.vipApi.getLiveExchangeSwitch().awaitLocalResult()
            // Only the exact string "1" enables the button; any other value, null included, hides
            // it. The visibility is set from currentItem before the listener is added, because a
            // page selected before the response arrived will not fire onPageSelected again.
            if (exchangeSwitch == "1") {
                viewBinding.tvLiveExchange.isVisible = viewBinding.vpContent.currentItem == 0
                viewBinding.vpContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        viewBinding.tvLiveExchange.isVisible = position == 0
                    }
                })
            } else {
                viewBinding.tvLiveExchange.isVisible = false
            }
        }
        CoroutineScopes.lifecycleScope(this).launch {
            val word: String? = ServiceLocator.vipApi.getWord("0").awaitLocalResult()
            // The text is assigned even when it is null, but the view is shown only for a
            // non-empty word.
            viewBinding.tvInaWord.text = word
            viewBinding.tvInaWord.isVisible = !word.isNullOrEmpty()
        }

    }

}
