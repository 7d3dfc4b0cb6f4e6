/*
 * Shows a three-page guide in a ViewPager2 with a row of dot indicators, then leaves through a
 * scale-and-fade exit. onCreate attaches the pager adapter once the banner has been laid out, and
 * every page selection rebuilds the dots from the pager's current item. Cancel exits without a
 * result, while finish either routes a user with no current account to login or sets RESULT_OK and
 * exits. Both the exit animation and the login callback end in finish(), which calls
 * PolicyChecker.markGuideShown.
 */
package com.torleren.ui.welcome.guide

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityGuideBinding
import com.torleren.retrofitUtil.ApiConfig
import com.torleren.util.PolicyChecker
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.view.FragmentInstancePager2Adapter
import com.torleren.view.asyncinflater.ViewInflaterInjector
import com.torleren.util.DensityUtils

/**
 * 引导页
 *
 */
class GuideActivity : StatisticsActivity() {

    /**
     * shouldShowGuide is true when ApiConfig.featureToggleF is set or the stored value from
     * getGuideShownVersion is below 652312; for example, 652311 shows the guide and 652312 does
     * not.
     */
    companion object {

        /**
         * 是否需要展示引导页
         */
        fun shouldShowGuide(context: Context): Boolean =
            ApiConfig.featureToggleF || PolicyChecker.getGuideShownVersion(context) < 652312
    }

    private lateinit var binding: ActivityGuideBinding

    /**
     * Records the guide as shown before closing, so every exit that goes through finish() updates
     * the value that shouldShowGuide checks.
     */
    override fun finish() {
        PolicyChecker.markGuideShown(this)
        super.finish()
    }

    /** 开启动画后直接关闭 */
    private fun startExitAnimation() {
        //伸缩渐变
        val set = AnimationSet(true)
        // Grows to 110% around a pivot at the banner's horizontal centre and bottom edge, while
        // alpha fades from opaque to transparent over the same 1000 ms.
        set.addAnimation(ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f))
        set.addAnimation(AlphaAnimation(1.0f, 0.0f))
        set.duration = 1000L
        // fillAfter keeps the banner scaled and transparent once the animation ends, instead of
        // snapping back before the activity closes.
        set.fillAfter = true
        set.interpolator = AccelerateInterpolator()
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                finish()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        binding.banner.startAnimation(set)
    }

    /**
     * Rebuilds the dots in binding.indicator, one ImageView per adapter page; the data list is
     * itemCount zeros and serves only for its size. currentItem is read once at the start, so each
     * call reflects the page selected at that moment.
     */
    private fun setupIndicators(adapter: FragmentInstancePager2Adapter) {
        val currentItem = binding.banner.currentItem
        ViewInflaterInjector.inflateItems(
            binding.indicator,
            IntArray(adapter.itemCount).toList(),
            object : ViewInflaterInjector.ViewFactoryAdapter<LinearLayout, Int> {
                override fun createView(inflater: LayoutInflater, parent: LinearLayout): View =
                    ImageView(parent.context).apply {
                        setImageResource(com.torleren.component_list.R.drawable.ic_init_questionnaire_indicator)
                        scaleType = ImageView.ScaleType.FIT_XY
                    }

                override fun canReuse(view: View): Boolean = view is ImageView

                override fun bindView(view: View, index: Int) {
                    // Selection compares the child's position in the row with the captured
                    // currentItem, not the index argument; with three pages and currentItem 1,
                    // only the middle dot is selected.
                    view.isSelected = binding.indicator.indexOfChild(view) == currentItem
                    view.requestLayout()
                }
            }
        )
        binding.indicator.requestLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setActivityContentAndBind(R.layout.activity_guide, ActivityGuideBinding::bind)

        // Dividers go only between dots, never before the first or after the last; a transparent 4
        // dp square adds spacing without drawing anything.
        binding.indicator.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val divider = GradientDrawable()
        val dividerSize = DensityUtils.dp2px(this, 4F)
        divider.setColor(Color.TRANSPARENT)
        divider.setBounds(0, 0, dividerSize, dividerSize)
        // setSize gives the GradientDrawable an intrinsic size, which LinearLayout reads as the
        // divider's width and height; the bounds alone would leave it at zero.
        divider.setSize(dividerSize, dividerSize)
        binding.indicator.dividerDrawable = divider

        // If the banner is already laid out with no layout pending, the adapter is attached now;
        // otherwise setup waits for the banner's next layout change.
        if (binding.banner.run { ViewCompat.isLaidOut(this) && !isLayoutRequested }) {
            // The number of pages added here sets how many indicator dots setupIndicators creates.
            FragmentInstancePager2Adapter(this).apply {
                addPage(
                    clazz = ItemGuide0Fragment::class.java,
                    title = "",
                    creator = { ItemGuide0Fragment() }
                )
                addPage(
                    clazz = ItemGuide1Fragment::class.java,
                    title = "",
                    creator = { ItemGuide1Fragment() }
                )
                addPage(
                    clazz = ItemGuide2Fragment::class.java,
                    title = "",
                    creator = { ItemGuide2Fragment() }
                )
                binding.banner.adapter = this

                binding.banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        setupIndicators(this@apply)
                    }
                })
                //指示器
                setupIndicators(this)
            }
        } else {
            binding.banner.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                                            oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removes the listener first, so the adapter and page callback are set up only
                    // once even if the banner is laid out again.
                    v.removeOnLayoutChangeListener(this)
                    FragmentInstancePager2Adapter(this@GuideActivity).apply {
                        addPage(
                            clazz = ItemGuide0Fragment::class.java,
                            title = "",
                            creator = { ItemGuide0Fragment() }
                        )
                        addPage(
                            clazz = ItemGuide1Fragment::class.java,
                            title = "",
                            creator = { ItemGuide1Fragment() }
                        )
                        addPage(
                            clazz = ItemGuide2Fragment::class.java,
                            title = "",
                            creator = { ItemGuide2Fragment() }
                        )
                        binding.banner.adapter = this

                        binding.banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                setupIndicators(this@apply)
                            }
                        })
                        //指示器
                        setupIndicators(this)
                    }
                }
            })
        }
        // Cancel runs the exit animation but sets no result.
        binding.cancel.setOnClickListener {
            startExitAnimation()
        }
        binding.finish.setOnClickListener {
            //先验证是否登录，未登录先执行登录，否则执行finish
            if (ServiceLocator.userHolder.currentUser() == null) {
                ARouter.getInstance()
                    .build("/user/loginImpl")
                    .navigation(this, -1, object : NavigationCallback {
                        override fun onFound(postcard: Postcard?) {

                        }

                        override fun onLost(postcard: Postcard?) {

                        }

                        override fun onArrival(postcard: Postcard?) {
                            finish()
                        }

                        override fun onInterrupt(postcard: Postcard?) {

                        }
                    })
            } else {
                // RESULT_OK is set before the animation starts, so it is already in place when
                // finish() runs at the animation's end.
                setResult(Activity.RESULT_OK)
                startExitAnimation()
            }
        }
    }
}
