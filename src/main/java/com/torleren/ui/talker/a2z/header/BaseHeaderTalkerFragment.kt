/*
 * Loads the talker index and shows it in the screen header: a horizontal talker strip, two count
 * labels and a state placeholder sized to match the count block. onCreateView inflates the
 * binding. onViewCreated wires up the strip, pull-to-refresh gating and the placeholder.
 * requestData later refills headerTalkers, the list that the strip's adapter reads directly.
 * Subclasses receive the loaded index through onHeaderLoaded, after the header views have been
 * updated.
 */
package com.torleren.ui.talker.a2z.header

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.sydara.contentlistfragment.library.LazyLoadFragment
import com.sydara.contentlistfragment.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.main.TabMainTalker
import com.torleren.bean.user.Talker
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentTalkersIndexBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.widget.ParentTouchListener
import com.torleren.base.mvp.BaseContract
import kotlinx.coroutines.launch

/**老师主界面头部*/
open class BaseHeaderTalkerFragment : LazyLoadFragment(), BaseContract {

    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTalkersIndexBinding

    private val apiService = ServiceLocator.getMainApi()
    //banner
    val headerTalkers: ArrayList<Talker> = ArrayList()

    override fun initConfig(config: LazyLoadFragment.LazyLoadConfig): LazyLoadFragment.LazyLoadConfig = config.setLoadMoreLayout(0)

    @SuppressLint("CheckResult")
    override fun requestData(isRefresh: Boolean){
        CoroutineScopes.lifecycleScope(this).launch {
            val talkerIndex = apiService
                .getTalkerIndex()
                .awaitLocalResult()
            // A null result leaves the previous strip, counts and placeholder as they were; only
            // onRefreshComplete still runs.
            if (talkerIndex != null) {
                // The list is cleared and refilled in place rather than replaced, because the
                // strip's adapter holds this same instance; a null header leaves it empty.
                headerTalkers.clear()
                talkerIndex.header?.also { headerTalkers.addAll(it) }
                // notifyDataSetChanged reaches the adapter observer's onChanged, which rebuilds
                // the indicator dots and re-highlights one.
                binding.headerBinding.rvContent.adapter?.notifyDataSetChanged()
                // When talker_count is null, both count labels keep their previous text.
                talkerIndex.talker_count?.also {
                    binding.headerBinding.includeTalkers.tvCountValue.text = it.total_talker
                    binding.headerBinding.includeTalkers.tvWeekCountValue.text = it.week_talker
                }
                // The placeholder shown in onViewCreated is hidden only after a successful load,
                // so it stays visible after a failed one.
                binding.stateBinding.listStateButton.hide()
                // Called last, so subclasses see the header views already updated.
                onHeaderLoaded(talkerIndex)
            }
            // This sits outside the null check, so the refresh indicator stops on failure too.
            onRefreshComplete()
        }
    }

    open fun onHeaderLoaded(talker: TabMainTalker) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTalkersIndexBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the adapter over headerTalkers and the dot handling; until then the adapter?.
        // call in requestData does nothing.
        setupHorizontalContent(binding.headerBinding.rvContent, binding.headerBinding.llContentIndicator)

        val refreshLayout = binding.refreshLayout
        binding.headerBinding.rvContent.setOnTouchListener(ParentTouchListener())
        refreshLayout.disableRefreshWhenInterceptTouchEvent = true
        // Pull-to-refresh follows the app bar offset, so refresh is allowed only while the bar is
        // fully expanded.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            updateRefreshEnabled(refreshLayout, appBarLayout, i)
        })

        binding.stateBinding.listStateButton.also{
            it.setNetworkErrorRes(R.mipmap.state_empty_main,R.string.mainMain_networkError)
            it.setEmptyHintRes(R.mipmap.state_empty_main,R.string.mainMain_networkError)
            it.bindFragment(this)
        }

        val root = binding.stateBinding.root
        // Gives the placeholder the measured height of the talker count block; this needs a
        // finished measure pass, or measuredHeight would still be 0.
        val settingListStateViewSize:()-> Unit = {
            binding.stateBinding.listStateButton.also{
                it.minimumHeight = binding.headerBinding.includeTalkers.root.measuredHeight
                (it.layoutParams).height = binding.headerBinding.includeTalkers.root.measuredHeight
                it.requestLayout()
            }
        }
        // If the root is already laid out with no pending layout request, its measurements are
        // usable now; otherwise the resize waits for the next layout pass.
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            settingListStateViewSize()
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself first, so the resize runs once instead of on every later
                    // layout change.
                    v.removeOnLayoutChangeListener(this)
                    settingListStateViewSize()
                }
            })
        }
        // Shown as the initial state; requestData hides it once data arrives.
        binding.stateBinding.listStateButton.show()
    }

    private fun updateRefreshEnabled(layout: SwipeRefreshLayout, appBarLayout: AppBarLayout, verticalOffset: Int) {
        // For example, offset 0 with swipe enabled gives true, and offset -48 (bar partly
        // collapsed) gives false.
        val enabled = verticalOffset == 0 && config.isSwipeEnabled
        // Writes isEnabled only when it changes, because the offset listener fires on every scroll
        // step.
        if (enabled != layout.isEnabled) layout.isEnabled = enabled
    }
}
