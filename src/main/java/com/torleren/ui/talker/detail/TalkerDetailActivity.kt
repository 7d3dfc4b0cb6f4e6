/*
 * Shows a talker's detail page. It reads the talker from the launch extras, then builds a header
 * adapter whose click callbacks open list screens, pages or a summary dialog. It loads the detail
 * from the main API once in onCreate and again on every pull-to-refresh, turning the refresher
 * spinner on and off around the request and handing the result to the adapter. The talker object
 * is shared: loading passes it to CourseUtils.copy with the fetched talker, and the share menu
 * item builds its dialog from it.
 */
package com.torleren.ui.talker.detail

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.syncRefreshEnabled
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.talker.TalkerDetailBean
import com.torleren.bean.talker.TalkerDetailSection
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.bean.user.Talker
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityTalkerDetailBinding
import com.torleren.module.VideoDetailRefreshHelper
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.share.ShareDialogFactory
import com.torleren.ui.talker.course.TalkerCourseListActivity
import com.torleren.ui.talker.course.TalkerVideoListActivity
import com.torleren.util.CourseUtils
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.extraSection
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/talker/detail")
class TalkerDetailActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityTalkerDetailBinding
    /**
     * Header adapter built around viewBinding. loadTalkerDetail and the refresh observer both read
     * it, so it must be assigned before either runs.
     */
    private lateinit var binding: TalkerDetailHeaderAdapter
    private lateinit var talker: Talker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no talker can be built from the extras, onCreate stops here and never sets the
        // layout, the adapter or the loading.
        talker = extraSection { Talker(it) } ?: return
        viewBinding = setActivityContentAndBind(R.layout.activity_talker_detail) {
            ActivityTalkerDetailBinding.bind(it)
        }
        viewBinding.header.root.fitsSystemWindows = true
        // The dialog height is taken at click time as three fifths of the window's measured height
        // in integer math, so 2000 px gives 6000 / 5 = 1200 px.
        val showSummary = { talker: Talker ->
            val dialog = TalkerInfoSummaryDialog.newInstance(
                talker.info,
                window.decorView.measuredHeight * 3 / 5
            )
            dialog.show(supportFragmentManager, "LiveSpeechSummaryDialog")
            VdsAgent.showDialogFragment(dialog, supportFragmentManager, "LiveSpeechSummaryDialog")
        }
        binding = object : TalkerDetailHeaderAdapter(viewBinding, onClickMore = showSummary) {
            override fun onSectionHeaderClick(section: TalkerDetailSection) {
                // Section types not listed here fall through, so tapping their header does
                // nothing.
                when (section.type) {
                    // 视频
                    3, 5 -> startActivity(
                        TalkerVideoListActivity.createIntent(
                            this@TalkerDetailActivity,
                            section.list
                        )
                    )
                    // 课程
                    4 -> startActivity(
                        TalkerCourseListActivity.createIntent(
                            this@TalkerDetailActivity,
                            section.list
                        )
                    )
                    // 抖音
                    2 -> startActivity(
                        com.torleren.ui.talker.tiktok.TalkerTikTokListActivity.createIntent(
                            this@TalkerDetailActivity,
                            section.list,
                            talker
                        )
                    )
                }
            }

            override fun onTiktokClick(talkerDetailSectionBean: TalkerDetailSectionBean) {
                PageNavigator.navigate(
                    this@TalkerDetailActivity,
                    talkerDetailSectionBean.title,
                    talkerDetailSectionBean.cover,
                    talkerDetailSectionBean.page
                )
            }

            override fun onCourseClick(talkerDetailSectionBean: TalkerDetailSectionBean) {
                PageNavigator.navigate(
                    this@TalkerDetailActivity,
                    talkerDetailSectionBean.title,
                    talkerDetailSectionBean.cover,
                    talkerDetailSectionBean.page
                )
            }

            // Passes the whole section list along with the tapped item's id, not just the item.
            override fun onSectionItemClick(
                list: List<TalkerDetailSectionBean>,
                item: TalkerDetailSectionBean
            ) {
                startActivity(
                    com.torleren.ui.talker.tiktok.TalkerTikTokVideoListActivity.createIntent(
                        this@TalkerDetailActivity,
                        list,
                        item.id
                    )
                )
            }
        }

        // Runs only after the adapter is assigned, because loading writes its result into it.
        loadTalkerDetail()
        viewBinding.refresher.setOnRefreshListener {
            loadTalkerDetail()
        }
        // 提供当前全部条目
        VideoDetailRefreshHelper.observeTalkerDetailRefresh(this) {
            // Read each time the lambda is called, so callers get the beans from the latest load,
            // not the ones present at registration.
            binding.sectionBeans
        }
        viewBinding.appBar.syncRefreshEnabled(viewBinding.refresher)
    }

    private fun loadTalkerDetail() {
        // Launched on Main in the activity's lifecycle scope, so the refresher and the adapter are
        // touched on the UI thread while the request suspends.
        CoroutineScopes.lifecycleScope(this).launch(Dispatchers.Main) {
            viewBinding.refresher.isRefreshing = true
            // Null when the request yields no result. That null still goes on to the copy and to
            // the adapter.
            val talkerDetailResultBean: TalkerDetailBean? = ServiceLocator.getMainApi().getTalkerDetail(
                talker.id
            ).awaitLocalResult()
            CourseUtils.copy(talker, talkerDetailResultBean?.talker)
            // The adapter gets the result even when it is null, so the empty case is handled
            // there.
            binding.updateEmptyState(talkerDetailResultBean)
            viewBinding.refresher.isRefreshing = false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_v8_live_detail, menu)
        return true
    }

    @Instrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        VdsAgent.onOptionsItemSelected(this, item)
        if (item.itemId == R.id.action_share) {
            // Uses the same talker object that loadTalkerDetail passes to CourseUtils.copy.
            val dialog = ShareDialogFactory.fromTalker(talker)
            dialog.show(supportFragmentManager, "CommonShareFactory")
            VdsAgent.showDialogFragment(dialog, supportFragmentManager, "CommonShareFactory")
        }
        // Share is not consumed here. The result from super is reported to the analytics agent and
        // then returned.
        return super.onOptionsItemSelected(item).also { result ->
            VdsAgent.handleClickResult(result)
        }
    }
}
