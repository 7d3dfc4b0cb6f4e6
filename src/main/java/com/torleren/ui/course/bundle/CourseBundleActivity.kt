/*
 * Shows one course bundle. onCreate fills an empty CourseBundle from the launch extra and binds it
 * through CourseBundleDetailBinder right away. Every onResume and every pull-to-refresh then
 * reloads it from courseBundleApi by id and binds it again. The same bundle object is used by the
 * detail binder, the buy button, the share menu and the reload, so each sees whatever was last
 * copied into it.
 */
package com.torleren.ui.course.bundle

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.analytics.StatisticsHelper
import app.lifecycle.bindUntilEvent
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseBundle
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCourseBundleBinding
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.ui.share.ShareDialogFactory
import com.torleren.util.copyBundle
import com.torleren.util.kotlin.extraSection
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.util.makeSceneTransition
import com.zzhoujay.richtext.RichText
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Lets ARouter open this screen by this path as well as through createIntent.
 */
@Route(path = "/courseBundle/gateway")
class CourseBundleActivity : BaseActivity() {

    companion object IntentFactory {
        fun createIntent(context: Context, bundle: CourseBundle): Intent {
            return Intent(context, CourseBundleActivity::class.java).apply {
                putExtra(DETAIL_EXTRA, bundle)
            }
        }

        /**
         * Key under which createIntent stores the bundle that onCreate later reads.
         */
        private const val DETAIL_EXTRA = "detail"
    }


    private lateinit var binding: ActivityCourseBundleBinding
    private lateinit var contentBinding: CourseBundleDetailBinder


    /**
     * Starts empty and gets its id in onCreate. loadBundle reads that id, so it must not run
     * before onCreate.
     */
    private val bundle = CourseBundle()

    /**
     * 导航到课程详情
     */
    private fun navigateToCourseDetail(course: Course, vararg sharedElements: View) {
        // The course is passed under the detail key, and the given views become a scene transition
        // for the page that opens.
        ARouter.getInstance()
                .build("/courseDetail/gateway")
                .withParcelable("detail", course)
                .withOptionsCompat(
                        makeSceneTransition(
                                *sharedElements
                        )
                )
                .navigation()
        StatisticsHelper.trackEventMap("newknow_classdetail_course", mapOf("id" to course.id.toString()))

    }


    private fun bindContent() {
        contentBinding.bindBundle(bundle)
    }

    @SuppressLint("CheckResult")
    private fun loadBundle() {
        // The spinner is turned on here and off in both the success and the error branch, so a
        // failed request does not leave it spinning.
        binding.refresher.isRefreshing = true
        // Results are observed on the main thread because both branches write to views.
        ServiceLocator.courseBundleApi.getLessonDetail(bundle.id).compose(NetResultRxUtil.transformer()).bindUntilEvent(this, Lifecycle.Event.ON_DESTROY).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // copy value to bundle, refresh content
            copyBundle(bundle, it.content)
            bindContent()
            binding.refresher.isRefreshing = false
        }, {
            binding.refresher.isRefreshing = false
            RxJavaUtil.ignoreError(it)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setActivityContentAndBind(R.layout.activity_course_bundle, ActivityBinder)
        contentBinding = object : CourseBundleDetailBinder(this, binding) {
            override fun onCourseClick(course: Course, vararg sharedElements: View) {
                navigateToCourseDetail(course, *sharedElements)
            }
        }

        //绑定刷新逻辑
        binding.refresher.setOnRefreshListener { loadBundle() }
        //展示课程
        copyBundle(bundle, extraSection { id ->
            bundle.id = id
            // The lambda receives an id, stores it on the field and returns that same object,
            // which becomes copyBundle's second argument.
            bundle
        })
        // Binds what the extras gave before any network result arrives. onResume then calls
        // loadBundle for fresh data.
        bindContent()

        binding.buy.setOnClickListener {
            // Without a current user, only the login route opens. The pay screen and the purchase
            // event happen only for a logged-in user.
            if (ServiceLocator.userHolder.currentUser() == null) {
                ARouter.getInstance().build("/user/loginImpl").navigation()
                return@setOnClickListener
            }
            startActivity(CourseBundlePayActivity.PayIntentFactory.createIntent(this, bundle))

            StatisticsHelper.trackEventMap("newknow_classdetail_purchase", mapOf("id" to bundle.id.toString()))

        }
    }

    private object ActivityBinder : (View) -> ActivityCourseBundleBinding {
        override fun invoke(root: View): ActivityCourseBundleBinding {
            return ActivityCourseBundleBinding.bind(root)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {//inflate menu
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_course_bundle, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        RichText.clear(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            // Shares the bundle as it is held now, which before loadBundle succeeds is only what
            // the extras gave.
            ShareDialogFactory.fromCourseBundle(bundle).show(supportFragmentManager, "CommonShareFactory")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including when the user comes back from the pay screen or
        // login.
        loadBundle()
    }
}
