/*
 * Shows one course as a two-page pager (summary and lesson list) under a collapsing header, with a
 * pay/info panel and a favorite/share menu. onCreate reads the Parcelable "detail" extra and binds
 * the layout. It then calls initCourse to build the pager and pick the start page. Only after that
 * does it create the CoursePayPanel, so panel-dependent work that initCourse triggers relies on
 * running after onCreate returns. fetchCourse, applyCourse and setupViewPager form the refresh
 * path: fresh data is merged into mCourse, the header and panel are redrawn, and the lesson
 * fragment is updated.
 */
package com.torleren.ui.course.audio

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.google.android.material.appbar.CollapseFractionListener
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.bean.result.NetResult
import com.torleren.binder.TabItemBinder
import com.torleren.component_course.R
import com.torleren.component_course.databinding.ActivityCourseBinding
import com.torleren.module.lastPlayedIndex
import com.torleren.module.getPlayProgress
import com.torleren.module.VideoDetailRefreshHelper
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.services.audio.CourseAudioPlayerService
import com.torleren.ui.course.CourseFavoriteHelper
import com.torleren.ui.course.CourseRepository
import com.torleren.ui.course.CourseSummaryFragment
import com.torleren.ui.course.CoursePayPanel
import com.torleren.ui.course.audio.player.CourseAudioPlayerActivity
import com.torleren.ui.course.video.CourseVideoDetailActivity
import com.torleren.ui.share.ShareDialogFactory
import com.torleren.util.CourseUtils
import com.torleren.util.kotlin.FragmentPagerUtil
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.view.FragmentInstancePagerAdapter
import com.torleren.view.adjustTopPadding
import com.torleren.viewModel.setImageUrl

/**
 * Implements CourseLessonListFragment.CourseUpdater, so the lesson list can push a changed course
 * back through refreshCourse.
 */
class CourseActivity : BaseActivity(), CourseLessonListFragment.CourseUpdater {

    companion object {

        /**
         * Page indices must match the order of the addPage calls in setupViewPager.
         */
        private const val PAGE_SUMMARY = 0

        const val EXTRA_START_PAGE = "startPage"

        const val PAGE_LESSONS = 1

        @JvmStatic
        fun buildIntent(context: Context, course: Course, jumpToLessons: Boolean): Intent {
            // Mutates the caller's Course, replacing a null lesson list with an empty one. The
            // receiving activity then treats it as empty and fetches the full course.
            if (course.lesson == null) course.lesson = listOf()
            return Intent(context, CourseActivity::class.java).apply {
                putExtra("detail", course)
                putExtra(EXTRA_START_PAGE, if (jumpToLessons) PAGE_LESSONS else PAGE_SUMMARY)
            }
        }

    }

    private lateinit var viewBinding: ActivityCourseBinding

    /**
     * Assigned once in onCreate and never reassigned. Refreshes go through applyCourse, so the
     * panel and the fragments keep referencing this same object.
     */
    private lateinit var mCourse: Course

    private lateinit var mInfoBinding: CoursePayPanel

    /**
     * Null until onCreateOptionsMenu runs; applyCourse skips the icon update while it is null.
     */
    private var mMenu: Menu? = null


    private val mFavoriteHelper = CourseFavoriteHelper()
    /**
     * Built lazily on first need and reused, so repeated calls never stack dialogs.
     */
    private var mBuyDialog: Dialog? = null


    /**
     * Re-reads the same extra that onCreate already checked.
     */
    private fun initCourse() {
        val courseDetail: Course? = intent.getParcelableExtra("detail")

        if (courseDetail == null) {
            finish()
            return
        }

        mCourse = courseDetail

        setupViewPager()

        val startPage: Int = intent.getIntExtra(EXTRA_START_PAGE, PAGE_SUMMARY)
        viewBinding.vpContent.currentItem = startPage

        // Opening on the lesson page starts playback 100 ms later. An empty or null lesson list
        // triggers a silent fetch instead, after which playback starts if on the lesson page.
        if (startPage == PAGE_LESSONS && !mCourse.lesson.isNullOrEmpty())
            StatisticsActivity.postDelayedFrom(this, { startLessonPlayback() }, 100L)
        else {
            if (mCourse.lesson.isNullOrEmpty())
                // The callback ignores the fetch result and only decides whether to start playback
                // once the lesson list exists.
                fetchCourse(false) { if (startPage == PAGE_LESSONS) startLessonPlayback() }
        }
    }

    /**
     * The first call creates the adapter. Later calls, made after a fetch, only push mCourse to
     * the lesson page when that fragment is found; the summary page is not updated here.
     */
    private fun setupViewPager() {

        if (viewBinding.vpContent.adapter != null) {
            val lessonListFragment = FragmentPagerUtil.findFragment(
                viewBinding.vpContent,
                supportFragmentManager,
                PAGE_LESSONS
            ) as? CourseLessonListFragment
            lessonListFragment?.updateCourse(mCourse)
            return
        }

        with(viewBinding.vpContent) {
            adapter =
                FragmentInstancePagerAdapter(supportFragmentManager).apply {

                    addPage(
                        CourseSummaryFragment::class.java,
                        getString(R.string.course_summary)
                    ) { CourseSummaryFragment.newInstance(mCourse) }

                    addPage(
                        CourseLessonListFragment::class.java,
                        getString(R.string.course_index)
                    ) { CourseLessonListFragment.newInstance(mCourse) }
                }
        }

        // Tabs are wired only on the first call, because later calls return early above.
        viewBinding.tabs.setChildTabViewCreator(TabItemBinder(viewBinding.vpContent))
        viewBinding.tabs.setupWithViewPager(viewBinding.vpContent, false)
    }


    /**
     * 第一次点开可播放的课程
     */
    private fun startLessonPlayback() {

        // Picks the first lesson whose canPlay() is true; locked lessons before it are skipped.
        val lessons = mCourse.lesson ?: return

        var playIndex = -1
        for (i in lessons.indices) {
            if (lessons[i].canPlay()) {
                playIndex = i
                break
            }
        }

        // Example: lessons [locked, playable, playable] give playIndex 1. If lastPlayedIndex()
        // returns 1, playback resumes from the saved progress of lesson 1; otherwise it starts at
        // 0. No playable lesson means the buy prompt is shown.
        if (playIndex >= 0) {
            //已滴课程满足播放要求，需要判断是否播放过
            val playedLessonId = mCourse.lastPlayedIndex()
            val playPosition = if (playedLessonId == playIndex.toLong())
                getPlayProgress(lessons[playIndex]).toInt()
            else
                0

            // Any media_type other than "audio" or "video" opens nothing.
            when (mCourse.media_type) {
                "audio" ->
                    startActivity(
                        CourseAudioPlayerActivity.createIntent(
                            this,
                            mCourse,
                            playIndex,
                            playPosition
                        )
                    )
                "video" ->
                    startActivity(CourseVideoDetailActivity.newIntent(this, mCourse, playIndex))
            }
        } else showNeedBuyDialog()
    }

    private fun showNeedBuyDialog() {
        if (mBuyDialog == null) {
            mBuyDialog = AlertDialog.Builder(this)
                .setMessage(R.string.course_videoViewNeedBuy)
                .setPositiveButton(R.string.course_videoViewNeedBuy_ok) { _, _ ->
                    mInfoBinding.showBuyDialog()
                }
                .create()
        }
        if (!mBuyDialog!!.isShowing) mBuyDialog!!.show()
    }

    /**
     * 更新课程
     */
    private fun fetchCourse(showWaitDialog: Boolean, callback: (NetResult<Course>) -> Unit) {


        // The wait dialog is created only when asked for, so silent fetches pass null to the error
        // consumer.
        val dialog = if (!showWaitDialog) null else ProgressDialog(this).apply {
            setCanceledOnTouchOutside(false)
            setMessage("Waiting...")
            show()
        }

        CourseRepository.fetchCourse(this, mCourse)
            .subscribe({
                dialog?.dismiss()
                // applyCourse must run before setupViewPager so the lesson fragment receives the
                // already-updated mCourse.
                applyCourse(it.content!!)
                //相关内容的更新
                setupViewPager()
                callback(it)
            }, RxJavaUtil.dialogErrorConsumer(dialog))
    }

    private fun showShareDialog() {
        ShareDialogFactory.fromCourse(mCourse)
            .show(supportFragmentManager, "CommonShareFactory")
    }

    @SuppressLint("CheckResult")
    private fun toggleFavorite() {

        // The helper returns null when no request is made; the panel is then reset to the current
        // state.
        val observable = mFavoriteHelper.toggleFavorite(this, this, mCourse)

        if (observable == null) {
            mInfoBinding.setFavorite(mCourse.isFavorite)
            return
        }

        // Captured before subscribing. On success the panel and menu show the flipped state; on
        // error the panel falls back to mCourse.isFavorite.
        val expectFavorite = !mCourse.isFavorite

        // 收藏或者取消收藏
        observable.subscribe({
            mInfoBinding.setFavorite(expectFavorite)
            updateFavoriteIcon(mMenu!!.findItem(R.id.action_favorite), expectFavorite)
        }, {
            mInfoBinding.setFavorite(mCourse.isFavorite)
            RxJavaUtil.ignoreError(it)
        })
    }

    private fun updateFavoriteIcon(itemInfoAction: MenuItem, favorite: Boolean) {
        itemInfoAction.setIcon(if (favorite) R.mipmap.ic_liked else R.mipmap.ic_like)
    }

    /**
     * The favorite icon is read from mCourse after the copy, while the title and cover come
     * straight from the argument.
     */
    private fun applyCourse(course: Course) {
        CourseUtils.copy(mCourse, course)
        title = course.title
        viewBinding.ivCover.setImageUrl(course.cover, R.drawable.video_detail_recommend)
        mInfoBinding.refresh()
        mMenu?.let { menu ->
            val favorite = mCourse.isFavorite
            updateFavoriteIcon(menu.findItem(R.id.action_favorite), favorite)
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val courseDetail: Course? = intent.getParcelableExtra("detail")

        if (courseDetail == null) {
            finish()
            return
        }

        mCourse = courseDetail

        viewBinding = setActivityContentAndBind(R.layout.activity_course, ActivityCourseBinding::bind)

        // Must follow the binding, since setupViewPager uses viewBinding.
        initCourse()

        mInfoBinding = CoursePayPanel(
            this,
            viewBinding.includePay,
            viewBinding.includeHeader,
            mCourse
        )

        // Applies the initial course to the header and the newly created panel.
        applyCourse(mCourse)

        viewBinding.ivShadow.adjustTopPadding()

        // After a purchase, the summary page reloads if its fragment exists.
        mInfoBinding.purchaseCallback = {
            val summaryFragment = FragmentPagerUtil.findFragment(
                viewBinding.vpContent,
                supportFragmentManager,
                PAGE_SUMMARY
            ) as? CourseSummaryFragment
            summaryFragment?.showRefreshAndReload()
        }

        mInfoBinding.setFavoriteClickListener {
            toggleFavorite()
        }
        // The discuss-click listener opens the share dialog.
        mInfoBinding.setDiscussClickListener {
            showShareDialog()
        }
        // The share-click listener switches to the summary page and collapses the app bar, then
        // asks the summary fragment to jump to its comments.
        mInfoBinding.setShareClickListener {

            //滚动到第一屏
            with(viewBinding) {
                if (vpContent.currentItem != PAGE_SUMMARY) vpContent.currentItem = PAGE_SUMMARY
                appBar.setExpanded(false)
            }

            //跳转到互动区
            val summaryFragment = FragmentPagerUtil.findFragment(
                viewBinding.vpContent,
                supportFragmentManager,
                PAGE_SUMMARY
            ) as? CourseSummaryFragment
            summaryFragment?.jumpToComment()
        }

        title = mCourse.title
        toolbar.title = mCourse.title

        // Menu items are visible only at fraction 1F, the fully collapsed state;
        // onCreateOptionsMenu hides them to match the expanded start.
        viewBinding.appBar.addOnOffsetChangedListener(object :
            CollapseFractionListener(viewBinding.ctlToolbar) {
            override fun onCollapseFraction(fraction: Float) {
                val menu: Menu? = mMenu
                if (menu != null) {
                    var i = 0
                    val size = menu.size()
                    while (i < size) {
                        menu.getItem(i++).isVisible = fraction == 1F
                    }
                }
            }
        })

        // LiveData delivers its current value when the observer becomes active. The identity check
        // skips that first delivery when the user is unchanged, and refetches with a wait dialog
        // on any later user change.
        val userBefore = ServiceLocator.getUserHolder().user
        ServiceLocator.getUserHolder().userLiveData.observe(this@CourseActivity) { user ->
            if (userBefore !== user) fetchCourse(true) {}
        }

        // Detail refreshes published through the helper for this course are applied to the header
        // and panel.
        VideoDetailRefreshHelper.observeDetailRefresh(this,
            CourseVideoDetailWrapper::class.java,
            CourseVideoDetailWrapper(0, mCourse)) {
                applyCourse(it.detailInfo.course)
            }
    }

    /**
     * Stores the menu so toggleFavorite and the collapse listener can reach its items; all items
     * start hidden.
     */
    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_course, menu)
        updateFavoriteIcon(menu.findItem(R.id.action_favorite), mCourse.isFavorite)
        this.mMenu = menu
        var i = 0
        while (i < menu.size()) {
            menu.getItem(i++).isVisible = false
        }
        return true
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.action_favorite -> {
                toggleFavorite()
                true
            }
            item.itemId == R.id.action_share -> {
                showShareDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The given course is applied at once. When fetchAudio is true, a full fetch follows, and its
     * content is sent to the audio player service as a refresh intent.
     */
    override fun refreshCourse(course: Course, fetchAudio: Boolean) {
        if (fetchAudio)
            fetchCourse(true) {
                startService(CourseAudioPlayerService.createRefreshIntent(this, it.content))
            }

        applyCourse(course)
    }
}
