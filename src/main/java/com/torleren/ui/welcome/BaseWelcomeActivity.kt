/*
 * Runs the welcome screen that shows a launch ad before moving on. onCreate lays the window out
 * full screen. A later frame callback starts a 3-second zoom of the ad view. When the zoom ends,
 * showAd picks one of three paths: an SDK ad held by the presenter, the launcher's own image or
 * video, or navigateNext. The shared binding, the resumed flag and splashAnimator carry state
 * between these steps. Subclasses supply the presenter and decide what navigateNext opens.
 */
package com.torleren.ui.welcome

import android.animation.Animator
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Choreographer
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.LaunchAdLifecycleCallbacks
import com.torleren.bean.isAdIdAvailable
import com.torleren.bean.launcher.Launcher
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityWelcomeBinding
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.cancelOnDestroy
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.util.videoDownloadHelp.BannerVideoController
import com.torleren.util.videoDownloadHelp.VideoUrlTransform
import com.torleren.view.CountdownText

abstract class BaseWelcomeActivity<Presenter : BaseWelcomePresenter<*>> :
        StatisticsActivity() {

    companion object {
        /**
         * Only onActivityResult checks this code, and a match resumes the countdown animator.
         */
        const val REQUEST_CODE = 0x1;
    }

    /**
     * bind layout view
     */
    private var binding: ActivityWelcomeBinding? = null
    /**
     * Kept for the launcher video, so the controller lives as long as the activity once
     * loadLauncherMedia creates it.
     */
    private var downloadHelper: BannerVideoController<Launcher>? = null
    abstract val presenter: Presenter

    /**
     * 启动缩放动画是否已经结束
     */
    private var resumed = false

    private var splashAnimator: Animator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cutout mode is set before super.onCreate and before the content view exists. On API
        // 28+ this lets the full-screen layout extend into the display cutout on short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
        super.onCreate(savedInstanceState)
        binding = setActivityContentAndBind(R.layout.activity_welcome, ActivityWelcomeBinding::bind)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    }

    /**
     * A fade transition replaces the default one each time the screen closes, including after
     * navigation or a handled ad click.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    /**
     * The ad view's size is only valid after layout. If it has not been laid out, or has a pending
     * layout, a one-shot listener waits for the next layout before asking the presenter to preload
     * the image at the measured width and height.
     */
    private fun updateImageSize() = binding?.run {
        if (!ViewCompat.isLaidOut(ad) || ad.isLayoutRequested) {
            ad.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    presenter.updateImageSize(this@BaseWelcomeActivity, ad.measuredWidth, ad.measuredHeight)
                }
            })
        } else {
            presenter.updateImageSize(this@BaseWelcomeActivity, ad.measuredWidth, ad.measuredHeight)
        }
    }


    /**
     * Runs on the next Choreographer frame. If the zoom has already finished once, the ad is shown
     * directly; otherwise the zoom starts.
     */
    open fun waitForFrame() {
        // 等待这个 frame 完成之后，才开始播放动画
        Choreographer.getInstance().postFrameCallback {
            if (resumed) {
                showAd()
            } else {
                startZoomAnimation()
            }
        }
    }

    /**
     * The pivot sits at the ad's bottom centre, so the zoom is anchored to the bottom edge. For a
     * 1080×1920 view the pivot is (540, 1920). If layout is pending, PivotLayoutChangeListener
     * sets the pivot once the size is known.
     */
    open fun startZoomAnimation() {
        binding?.run {
            if (!ViewCompat.isLaidOut(ad) || ad.isLayoutRequested) {
                ad.addOnLayoutChangeListener(PivotLayoutChangeListener(this))
            } else {
                ad.pivotY = ad.measuredHeight.toFloat()
                ad.pivotX = (ad.measuredWidth / 2).toFloat()
            }
            ad.animate().run {
                scaleXBy(1f)
                scaleX(1f)
                scaleYBy(1f)
                scaleY(1f)
                // After 3000 ms the end action sets resumed and may show the ad. The cancel in
                // onDestroy stops that action from running.
                duration = 3000
                withEndAction { onAnimationEnd() }
                start()
            }
            updateImageSize()
        }

    }

    /**
     * The ad is only shown if the activity is RESUMED when the animation ends. Otherwise resumed
     * stays true, so a later waitForFrame call shows it.
     */
    private fun onAnimationEnd() {
        resumed = true
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            showAd()
        }
    }

    private fun showAd() = binding?.run {
        val launcher = presenter.launcher

        val viewAd = presenter.viewAd
        // Cases: both null, or launcher null with an SDK ad, leads to navigateNext. A launcher
        // without an SDK ad loads the launcher's own media. Both present shows the SDK ad, and its
        // time-over callback navigates on.
        if (launcher == null || viewAd == null) {
            launcher?.let {
                LaunchAdLifecycleCallbacks.markWelcomeShown()
                // 还原 ad 的缩放
                ad.scaleX = 1f
                ad.scaleY = 1f
                loadLauncherMedia(it)
            } ?: navigateNext()
        } else {
            // sdk 广告
            viewAd.setAutoPlayableAdTimeOverListener {
                navigateNext()
            }
            adContainer.visibility = View.VISIBLE
            viewAd.addToParent(adContainer)
            // isSdkAd=true skips the countdown and skip button, so leaving depends on the SDK ad's
            // time-over listener.
            showLauncher(launcher, isSdkAd = true, isImage = false)
        }
    }

    abstract fun navigateNext()

    /**
     * This is reached once content is ready: image loaded, video playing, or SDK ad attached. It
     * persists the launcher through the presenter and lays out the ad and logo. Only non-SDK
     * content gets a countdown.
     */
    private fun showLauncher(
        launcher: Launcher,
        isSdkAd: Boolean,
        isImage: Boolean
    ) = binding?.run {
        // 显示广告时使用白色背景
        window.setBackgroundDrawable(ColorDrawable(0xffffffff.toInt()))

        presenter.saveLauncher(this@BaseWelcomeActivity, launcher)

        /**
         * 启动页显示时隐藏[R.id.welcome_channel]渠道信息显示
         */
        val channel = findViewById<View>(R.id.welcome_channel)
        channel?.visibility = View.GONE

        applyAdLayout(launcher)

        if (!isSdkAd) {
            showCountdown(launcher, isImage)
        }
    }

    /**
     * When isAdIdAvailable holds, the logo is kept only if it fits below the ad. Example: root
     * 1920, ad.bottom 1800, logo 200. That leaves 120 < 200, so the logo is hidden and the ad
     * stretches to the parent bottom. Otherwise the ad's bottom is tied to the logo view, and
     * is_logo==1 decides whether the logo shows.
     */
    private fun applyAdLayout(launcher: Launcher) = binding?.run {
        if (launcher.ad_id.isAdIdAvailable) {
            if (root.measuredHeight - ad.bottom < logoThird.measuredHeight) {
                // 空间不足以放下 ad & logo
                logoThird.visibility = View.GONE
                (ad.layoutParams as ConstraintLayout.LayoutParams).run {
                    dimensionRatio = null
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                // Reassigning layoutParams makes the view request a new layout, so the changed
                // constraints take effect.
                ad.layoutParams = ad.layoutParams
            } else {
                logoThird.visibility = View.VISIBLE
                (ad.layoutParams as ConstraintLayout.LayoutParams).run {
                    dimensionRatio = "9:16"
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                }
                ad.layoutParams = ad.layoutParams
            }
        } else {
            (ad.layoutParams as ConstraintLayout.LayoutParams).run {
                dimensionRatio = null
                bottomToTop = R.id.welcome_logo_third
            }
            ad.layoutParams = ad.layoutParams
            logoThird.visibility = if (launcher.is_logo == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * uploadtype 2 loads an image, 1 plays a video, and any other value goes straight to
     * navigateNext.
     */
    private fun loadLauncherMedia(launcher: Launcher) {
        binding?.run {
            // 加载闪屏资源文件
            if (launcher.uploadtype == 2) {
                // 加载闪屏图片
                this@BaseWelcomeActivity.requestManagerFor()
                    .load(launcher.launch_img)
                    .override(Target.SIZE_ORIGINAL)
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            drawable: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide still put the drawable into the ad view
                            // after showLauncher runs.
                            showLauncher(launcher, isSdkAd = false, isImage = true)
                            // if return true, it will not call target.onResourceReady()
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            navigateNext()
                            // if return true, it will not call target.onLoadFailed
                            return false
                        }
                    })
                    .into(ad)

            } else if (launcher.uploadtype == 1) {
                // 加载并且播放视频文件
                val controller = BannerVideoController<Launcher>(
                    this@BaseWelcomeActivity,
                    VideoUrlTransform.LAUNCHER_TRANSFORM
                ).apply {
                    // playVideo returns false on failure, and the code falls through to
                    // navigateNext. On success, the first callback runs setupVoice, which calls
                    // showLauncher.
                    isEnabled = false
                }
                downloadHelper = controller
                video.visibility = View.VISIBLE

                val playSucceed =
                    controller.playVideo(video, ad, launcher, {
                        setupVoice(launcher)
                    }) {
                    }

                if (!playSucceed) {
                    // 播放失败直接进入下一页
                    navigateNext()
                }

            } else {
                // 无可显示的资源，直接进入下一页
                navigateNext()
            }
        }
    }

    /**
     * The mute toggle is visible only when is_voice == 1. The listener is attached before
     * isChecked is reset, and setEnableAudio(false) is then called directly, so the video starts
     * without sound whether or not the checked state changed.
     */
    private fun ActivityWelcomeBinding.setupVoice(launcher: Launcher) {
        mute.visibility = if (launcher.is_voice == 1) View.VISIBLE else View.GONE
        mute.setOnCheckedChangeListener { _, isChecked ->
            video.setEnableAudio(isChecked)
        }
        //默认就是静音模式
        mute.isChecked = false
        video.setEnableAudio(false)
        showLauncher(launcher, false, false)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            splashAnimator?.resume()
        }
    }

    /**
     * Clearing the listener and cancelling the zoom keeps onAnimationEnd from running on a
     * destroyed activity. The video view is released before super.onDestroy.
     */
    override fun onDestroy() {
        binding?.run {
            video.releaseVideoView(true)
            ad.animate().setListener(null).cancel()
        }
        super.onDestroy()
    }


    /**
     * A one-shot listener: it removes itself on the first layout and places the pivot at the
     * bottom centre, as startZoomAnimation does.
     */
    private class PivotLayoutChangeListener(private val binding: ActivityWelcomeBinding) :
        View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            v.removeOnLayoutChangeListener(this);
            binding.run {
                ad.pivotY = ad.measuredHeight.toFloat()
                ad.pivotX = (ad.measuredWidth / 2).toFloat()
            }
        }

    }

    /**
     * Countdown, skip and ad clicks can each lead away from the screen. The skip and ad click
     * handlers remove themselves, so repeated taps do not navigate twice.
     */
    private fun showCountdown(
        launcher: Launcher, isImage: Boolean
    ) = binding?.run {
        countdown.visibility = View.VISIBLE
        skip.visibility = View.VISIBLE
        // 跳过
        skip.setOnClickListener {
            it.setOnClickListener(null)
            navigateNext()
        }
        // It counts down launcher.time, shows values like "3s", and calls navigateNext when
        // finished. The returned animator is kept so onActivityResult can resume it.
        splashAnimator = CountdownText.countdown(
            launcher.time,
            { remainSecond ->
                countdown.text = "${remainSecond}s"
            },
            {
                navigateNext()
            }).cancelOnDestroy(this@BaseWelcomeActivity)

        // The screen closes only if the presenter reports that it handled the page. Otherwise it
        // stays until the countdown or skip.
        ad.setOnClickListener {
            it.setOnClickListener(null)
            // 点击广告时打开对应页面
            if (presenter.openPage(this@BaseWelcomeActivity, launcher)) {
                // 跳转成功
                finish()
            }
        }
        // Saving is offered only for image launchers with download == 1. With no image URL, the
        // click does nothing and keeps its listener. Otherwise the listener is removed and
        // LauncherSaveFragment is added with commitAllowingStateLoss, so the commit does not throw
        // after state is saved.
        if (isImage && launcher.download == 1) {
            save.visibility = View.VISIBLE
            save.setOnClickListener {
                val launch_img = launcher.launch_img ?: return@setOnClickListener
                save.setOnClickListener(null)
                supportFragmentManager.beginTransaction().add(
                    LauncherSaveFragment.newInstance(launch_img),
                    "LauncherSaveFragment"
                )
                    .commitAllowingStateLoss()
            }
        }

    }
}
