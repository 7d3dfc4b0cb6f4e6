/*
 * Hosts a horizontal ViewPager2 that it creates itself, and advances it on a timer. AutoPlayer is
 * both the posted Runnable and the touch listener. Each run animates a fake drag of one page
 * width, or returns to page 0 at the end, then reposts itself after autoPlayInterval. Touch,
 * visibility, window attach and, when a containing fragment exists, its lifecycle all stop or
 * restart that timer, and every start is gated by autoPlayAble.
 */
package com.torleren.widget

import com.torleren.collection.InfiniteList
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.recyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.util.kotlin.containingFragment
import kotlin.reflect.KProperty0

/**
 * 自动轮播ViewPager2（会自行创建ViewPager2）
 */
class ViewPager2Banner : InterceptTouchView {

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * 控制内部[ViewPager2]的滚动时间
     */
    var pageChangeDuration = 1000L

    /**
     * 自动轮播间隔时长
     */
    var autoPlayInterval = 3000L

    /**
     * 是否可以自动轮播
     */
    var autoPlayAble = false
        set(value) {
            // Always stops first. Turning it off cancels the pending step and any drag, and
            // turning it on restarts the full interval.
            field = value
            this.autoPlayer.stopAutoPlay()
            if (field) {
                this.autoPlayer.startAutoPlay()
            }
        }

    lateinit var viewPager: ViewPager2
        private set

    private lateinit var recyclerViewRef: KProperty0<RecyclerView>

    private lateinit var autoPlayer: AutoPlayer

    private lateinit var lifecycleObserver: LifecycleEventObserver

    /**
     * 设置或获取当前轮播
     */
    var currentItem: Int
        get() = viewPager.currentItem
        set(value) {
            // Stopping and restarting around the change resets the countdown, so the next
            // automatic step comes a full autoPlayInterval after a manual jump.
            this.autoPlayer.stopAutoPlay()
            viewPager.currentItem = value
            this.autoPlayer.startAutoPlay()
        }

    val recyclerView: RecyclerView
        get() = this.recyclerViewRef.get()

    private fun setup() {
        viewPager = ViewPager2(context).apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }
        // The recyclerView getter reads through this bound reference on every call instead of
        // caching a RecyclerView.
        recyclerViewRef = viewPager::recyclerView
        addView(viewPager)
        //此处将监听到首位交替
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Example: an itemCount of 5 gives 1073741823 / 5 = 214748364, times 5 =
                // 1073741820. That is a multiple of the count, and the jump there is made without
                // animation.
                if (position == 0) viewPager.adapter.let {
                    //回到第0页时，跳到靠近中间的整周期位置
                    val loopList: InfiniteList<*> = when {
                        // The jump only happens for a MultiTypeAdapter whose items are InfiniteList. Any
                        // other adapter stays on page 0.
                        this@ViewPager2Banner.viewPager.adapter !is MultiTypeAdapter -> return
                        else -> (this@ViewPager2Banner.viewPager.adapter as MultiTypeAdapter).items as? InfiniteList<*>
                            ?: return
                    }
                    //取item count
                    val itemCount: Int = loopList.itemCount
                    //不超过Int.MAX_VALUE / 2的最大itemCount整倍数
                    val middlePosition: Int =
                        ((Integer.MAX_VALUE / 2) / itemCount * itemCount)
                    //完成跳位
                    viewPager.setCurrentItem(middlePosition, false)
                }
            }
        })
        autoPlayer = AutoPlayer()
        //触摸时暂停轮播，松开后继续
        setOnTouchListener(autoPlayer)
        //监听生命周期，若fragment不resume，不进行自动播放
        lifecycleObserver = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                // addObserver replays the states the fragment has already reached, so a banner
                // attached inside a resumed fragment starts at once.
                Lifecycle.Event.ON_RESUME -> autoPlayer.startAutoPlay()
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> autoPlayer.stopAutoPlay()
                else -> {}
            }
        }
    }

    init {
        setup()
    }

    /**
     * 开始自动轮播
     */
    fun startAutoPlay() {
        autoPlayer.startAutoPlay()
    }

    /**
     * 停止自动轮播
     */
    fun stopAutoPlay() {
        autoPlayer.stopAutoPlay()
    }

    private inner class AutoPlayer : Runnable, OnTouchListener {

        /**
         * Each update drags by the previous value minus the new one. That is a negative step,
         * which ViewPager2 moves toward the next page in a left-to-right layout. Example: values
         * 0, 120, 300 drag by -120, then -180.
         */
        private val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 0f).apply {
            duration = pageChangeDuration
            addListener(AutoPlayAnimatorListener(this@ViewPager2Banner, this@AutoPlayer))
            addUpdateListener {
                val floatValue = it.animatedValue as Float
                viewPager.fakeDragBy(lastDragOffset - floatValue)
                lastDragOffset = floatValue
            }
        }
        /**
         * Holds the last animated value so that each update drags only the increment. It is reset
         * to 0 at start, end and cancel.
         */
        private var lastDragOffset = 0f

        private inner class AutoPlayAnimatorListener(
            private val banner: ViewPager2Banner,
            private val player: AutoPlayer
        ) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                // fakeDragBy needs an active fake drag. One is begun before the first update and
                // ended on end or cancel, so the pager settles on a page.
                banner.viewPager.beginFakeDrag()
                player.lastDragOffset = 0F
            }

            override fun onAnimationEnd(animation: Animator?) {
                banner.viewPager.endFakeDrag()
                player.lastDragOffset = 0F
            }

            override fun onAnimationCancel(animation: Animator?) {
                banner.viewPager.endFakeDrag()
                player.lastDragOffset = 0F
            }

            override fun onAnimationRepeat(animation: Animator?) {}
        }

        fun startAutoPlay() {
            // Removing first keeps at most one pending run of this Runnable queued.
            removeCallbacks(this)
            if (!autoPlayAble) return
            postDelayed(this, autoPlayInterval)
        }

        fun stopAutoPlay() {
            removeCallbacks(this)
            // Cancelling a drag animation that has started also fires onAnimationCancel, which
            // ends the fake drag partway.
            animator.cancel()
        }

        override fun run() {
            val adapter: RecyclerView.Adapter<*>? = viewPager.adapter
            adapter?.let {
                // If a next page exists, it drags one content width: the RecyclerView width minus
                // its horizontal padding. On the last page it returns to page 0 using
                // setCurrentItem's default smooth scroll.
                if (viewPager.currentItem + 1 < it.itemCount) {
                    animator.setFloatValues(
                        0f,
                        recyclerView.let { v -> v.measuredWidth - v.paddingStart - v.paddingEnd }
                            .toFloat()
                    )
                    // Reapplied on every run so that later changes to pageChangeDuration take
                    // effect; the initializer read it only once.
                    animator.duration = pageChangeDuration
                    animator.start()
                } else {
                    viewPager.setCurrentItem(0)
                }
            }
            removeCallbacks(this)
            postDelayed(this, autoPlayInterval)
        }

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> stopAutoPlay()
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> startAutoPlay()
            }
            // Returning false leaves the event to normal handling; this listener only pauses on
            // down and resumes on up or cancel.
            return false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val fragment: Fragment? = containingFragment
        // Inside a fragment the lifecycle observer decides when playback starts, so it waits for
        // ON_RESUME. Otherwise playback starts on attach.
        if (fragment != null) {
            fragment.lifecycle.addObserver(lifecycleObserver)
        } else {
            autoPlayer.startAutoPlay()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val findContainingFragment: Fragment? = containingFragment
        if (findContainingFragment != null) {
            // Both branches stop playback; only the fragment branch also drops the observer added
            // on attach.
            autoPlayer.stopAutoPlay()
            findContainingFragment.lifecycle.removeObserver(lifecycleObserver)
        } else {
            autoPlayer.stopAutoPlay()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            View.VISIBLE -> autoPlayer.startAutoPlay()
            View.INVISIBLE, View.GONE -> autoPlayer.stopAutoPlay()
        }
    }

}
