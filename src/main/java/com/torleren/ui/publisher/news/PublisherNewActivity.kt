/*
 * Shows a publisher's detail screen. It reads a Publisher from the route extras, binds it at once,
 * then loads the detail, lives, playbacks and videos together and builds a tabbed pager from the
 * lists that came back non-empty. The options menu follows or unfollows the publisher, shares it
 * and opens search. The subscribe icon is always drawn from publisher.is_follow, both before and
 * after each follow toggle. section stays unset until the detail request succeeds, and sharing
 * checks for that first.
 */
package com.torleren.ui.publisher.news

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.publisher.PublisherDetailSection
import com.torleren.binder.TabItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityPublisherNewBinding
import com.torleren.module.FollowRepository
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.publisher.news.binder.PublisherDetailBinder
import com.torleren.ui.share.ShareDialogFactory as CommonShareFactory
import com.torleren.util.kotlin.extraSection
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.util.kotlin.toArrayList
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.view.FragmentInstancePagerAdapter
import com.torleren.widget.UnlimitedIconMenuView
import com.torleren.util.DensityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@Route(path = "/publisher/videos")
class PublisherNewActivity : BaseActivity() {

    /**
     * Set from the route extras in onCreate. If the extras hold no publisher, the activity
     * finishes before any request starts.
     */
    private lateinit var publisher: Publisher
    /**
     * Assigned only inside the loading coroutine, after a non-null detail result.
     */
    private lateinit var section: PublisherDetailSection
    private val followManager = FollowRepository()

    /**
     * Stays null until onCreateOptionsMenu runs, so until then the safe calls in
     * updateSubscribeIcon do nothing.
     */
    private var subscribeItem: MenuItem? = null

    /**
     * Draws the same icon on the custom action view and on the menu item itself. is_follow == 1
     * selects the checked icon, and any other value, such as 0, selects the unchecked one.
     */
    private fun updateSubscribeIcon() {
        val view = subscribeItem?.actionView as? UnlimitedIconMenuView
        view?.setIcon(
            ContextCompat.getDrawable(
                this,
                if (publisher.is_follow == 1) R.mipmap.ic_publisher_subscribe_checked else R.mipmap.ic_publisher_subscribe_uncheck
            )
        )
        subscribeItem?.setIcon(if (publisher.is_follow == 1) R.mipmap.ic_publisher_subscribe_checked else R.mipmap.ic_publisher_subscribe_uncheck)
    }

    /**
     * Handles taps on the custom action view, which do not reach onOptionsItemSelected. The icon
     * is drawn from the current state, then drawn again once toggleFollow returns, from whatever
     * is_follow holds then.
     */
    private fun onSubscribeClick(view: View) {
        // 先更新图标，再异步切换关注状态
        updateSubscribeIcon()
        // 用协程调用挂起函数
        CoroutineScopes.lifecycleScope(this).launch {
            followManager.toggleFollow(publisher, this@PublisherNewActivity)
            // 统一更新图标状态
            updateSubscribeIcon()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setActivityContentAndBind(R.layout.activity_publisher_new, ActivityPublisherNewBinding::bind)
        // 读取路由参数
        publisher = extraSection { Publisher(it) } ?: return finish()
        // The spinner is hidden only when the pager adapter is set. If the detail comes back null,
        // the screen finishes instead.
        binding.pbWait.visibility = View.VISIBLE
        // 先绑定
        val detailBinder = object : PublisherDetailBinder(binding) {
        }
        detailBinder.run {
            // Binds the fields the routed publisher already has, so the header shows before any
            // network reply.
            bindPublisher(publisher)
        }
        // The three list requests start as async jobs on IO. The detail request then runs in this
        // coroutine, so all four load at the same time.
        CoroutineScopes.lifecycleScope(this).launch(Dispatchers.Main) {
            // 同时执行获取主播直播，主播回放，主播视频，获取主播详情
            val liveJob = async(Dispatchers.IO) {
                ServiceLocator.discoverApi.getLiveAndSubscribe(publisher.id, 1).awaitLocalResult()
            }
            val playbackJob = async(Dispatchers.IO) {
                ServiceLocator.discoverApi.getLivePlayback(publisher.id, 1).awaitLocalResult()
            }
            val videolistJob = async(Dispatchers.IO) {
                ServiceLocator.discoverApi.getPublishVideos(publisher.id, "new", 1, 0).awaitLocalResult()
            }
            // A null detail ends the screen. The list jobs are then never awaited.
            section =  ServiceLocator.discoverApi.getPublisherDetail(publisher.id).awaitLocalResult() ?: return@launch finish()
            // Takes the follow state from the detail, so the icon matches what the detail reports.
            publisher.is_follow = section.is_follow
            updateSubscribeIcon()
            // 再次绑定
            detailBinder.run {
                bindSection(section)
            }
            // The list results are only checked for emptiness. Each fragment is given the
            // publisher id and the results are not passed in.
            val lives = liveJob.await()
            val playbacks = playbackJob.await()
            val videos = videolistJob.await()
            // 创建了 fragmentAdapter （管理并加载主播视频，直播，回放等）
            val fragmentAdapter = FragmentInstancePagerAdapter(supportFragmentManager).apply {
                // 如果直播非空或者回放非空，创建了 添加带标题的页面：标题直播
                if(!lives.isNullOrEmpty() || !playbacks.isNullOrEmpty()){
                    // The live tab also covers playbacks. For example, with no lives and 3
                    // playbacks, the tab is still added.
                    addPage(PublisherLiveListNewFragment::class.java, "直播") {
                        PublisherLiveListNewFragment.newInstance(publisher.id)
                    }
                }
                // 如果主播视频列表非空，创建添加带标题的页面：标题视频
                if (!videos.isNullOrEmpty()) {
                    addPage(PublisherVideoListNewFragment::class.java, "视频") {
                        // The video categories come from the loaded section, so this page can only
                        // be built after bindSection.
                        PublisherVideoListNewFragment.create(section.video_category.toArrayList(), publisher.id)
                    }
                }
            }

            // 前面所有操作都是为了准备好一个 PagerAdapter，来管理每个列表页面和标题
            binding.pbWait.visibility = View.GONE
            binding.vpContent.adapter = fragmentAdapter
            // There are at most two pages, so both stay in memory once created.
            binding.vpContent.offscreenPageLimit = 2
            // 页数 > 1，显示
            binding.tabs.isVisible = fragmentAdapter.count > 1
            // Tabs appear only when both pages exist. With one page there are no tabs, and with
            // none the pager is empty.
            if (binding.tabs.isVisible) {
                // 把 contentPager 的页面和 tabs 联系起来
                binding.tabs.setChildTabViewCreator(TabItemBinder(binding.vpContent))
                binding.tabs.setupWithViewPager(
                    binding.vpContent,
                    true
                )
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_publisher_detail, menu)
        subscribeItem = menu.findItem(R.id.action_subscribe)
        (subscribeItem?.actionView as? UnlimitedIconMenuView)?.run {
            val padding = DensityUtils.dp2px(context, 15F)
            // Sets 15dp on the left and right and keeps the existing top and bottom padding.
            setPadding(DensityUtils.dp2px(context, 15F), paddingTop, padding, paddingBottom)
            initialize(subscribeItem as MenuItemImpl, 0)
            // Sends action-view taps to onSubscribeClick, because a custom action view handles its
            // own clicks.
            setOnClickListener(this@PublisherNewActivity::onSubscribeClick)
        }

        updateSubscribeIcon()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Menu-item path for following. It does the same steps as onSubscribeClick.
            R.id.action_subscribe -> {
                // 点击更新图标，并 执行协程操作。
                updateSubscribeIcon()
                // 协程操作
                CoroutineScopes.lifecycleScope(this).launch {
                    followManager.toggleFollow(publisher, this@PublisherNewActivity)
                    // 刷新图标
                    updateSubscribeIcon()
                }
                true
            }
            R.id.action_share -> {
                // section is assigned only after the detail loads, so sharing before that does nothing.
                if (!::section.isInitialized) return true
                // The routed id is copied in so the share always carries it.
                section.id = publisher.id
                CommonShareFactory.fromPublisherSection(section).show(supportFragmentManager, "CommonShareFactory")
                true
            }
            R.id.action_search -> {
                // Opens search scoped to this publisher, passing its id under the key columnId.
                ARouter.getInstance().build("/search/publisher")
                    .withInt("columnId", publisher.id)
                    .navigation()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
