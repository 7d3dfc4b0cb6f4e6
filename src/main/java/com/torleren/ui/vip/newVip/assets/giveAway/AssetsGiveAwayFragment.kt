/*
 * Shows the VIP give-away screen: it inflates the layout, wraps it in an AssetsGiveAwayBinding
 * whose send action requests a ticket and opens a dialog, and then loads the data. loadData starts
 * two separate coroutines: one fills the tip text, and the other binds the user's interests and
 * stops the refresh spinner. The binding must be assigned before loadData runs, because both
 * coroutines use it.
 */
package com.torleren.ui.vip.newVip.assets.giveAway

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sydara.base.fragment.BaseFragment
import com.torleren.base.app.ServiceLocator
import com.torleren.component_list.databinding.FragmentGiveAwayBuddyBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

internal class AssetsGiveAwayFragment : BaseFragment() {

    private lateinit var binding: AssetsGiveAwayBinding
    private lateinit var viewBinding: FragmentGiveAwayBuddyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentGiveAwayBuddyBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be assigned before the loadData call below, since reading a lateinit property
        // before it is set throws.
        binding = object : AssetsGiveAwayBinding(this@AssetsGiveAwayFragment, viewBinding) {
            override fun onSend(type: String) {
                CoroutineScopes.lifecycleScope(this@AssetsGiveAwayFragment).launch {
                    // With no current user, no ticket is requested and no dialog appears.
                    val currentUser = ServiceLocator.userHolder.currentUser() ?: return@launch
                    // A null result from awaitLocalResult skips the dialog silently.
                    ServiceLocator.vipApi.getSendTicket(currentUser.uid.toString(), type).awaitLocalResult()?.let {
                        binding.showSendTicketDialog(it, childFragmentManager)
                    }
                }
            }
        }
        viewBinding.swipeRefresh.setOnRefreshListener {
            loadData()
        }
        // The spinner is switched on by hand because the refresh listener only fires on a user
        // swipe, not on this first load.
        viewBinding.swipeRefresh.isRefreshing = true
        loadData()
    }

    private fun loadData() {
        CoroutineScopes.lifecycleScope(this@AssetsGiveAwayFragment).launch {
            val awaitLocalResult = ServiceLocator.vipApi.getWord("1").awaitLocalResult()
            binding.setTipText(awaitLocalResult)
        }
        CoroutineScopes.lifecycleScope(this@AssetsGiveAwayFragment).launch {
            // A missing user is not returned early here; a null ssid is passed to the API instead.
            val currentUser = ServiceLocator.userHolder.currentUser()
            val myInterests =
                ServiceLocator.vipApi.getMyInterests(currentUser?.ssid).awaitLocalResult()
            myInterests?.let {
                binding.bind(it)
            }
            // This runs even when the interests came back null, so the spinner always stops,
            // regardless of when the tip-text coroutine finishes.
            viewBinding.swipeRefresh.isRefreshing = false
        }
    }
}
