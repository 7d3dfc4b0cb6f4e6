/*
 * RecyclerView that scrolls itself 2px on each axis every 16 ms while polling is on. startPolling
 * and stopPolling set two flags and post or remove the task. A touch pauses scrolling, and lifting
 * the finger restarts it only if polling was started and not stopped since. The task holds the
 * view weakly and reposts itself only while both flags are set.
 */
package com.torleren.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {

    // 自滚动的间隔(毫秒)
    private static final long POLL_INTERVAL_MS = 16L;

    /**
     * One shared task instance, so removeCallbacks can cancel every pending post of it.
     */
    public final AutoPollTask pollTask = new AutoPollTask(this);
    private boolean polling;//当前是否在滚动状态
    /**
     * Set by startPolling and cleared by stopPolling; it decides whether lifting a finger restarts
     * scrolling.
     */
    public boolean resumeAfterTouch;

    public void startPolling() {
        // Removes any pending task first so that only one repost chain runs.
        if (polling) stopPolling();
        resumeAfterTouch = true;
        polling = true;
        postDelayed(pollTask, POLL_INTERVAL_MS);
    }

    public void stopPolling() {
        polling = false;
        resumeAfterTouch = false;
        removeCallbacks(pollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Up, cancel and outside all count as the end of a touch.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                //滚动结束后，继续执行自滚动
                if (resumeAfterTouch)
                    startPolling();
                break;
            case MotionEvent.ACTION_DOWN:
                //手动触摸时，停止自滚动
                if (polling) {
                    // Only polling is cleared, so resumeAfterTouch stays true and the touch's end
                    // can restart scrolling.
                    polling = false;
                    removeCallbacks(pollTask);
                }
        }
        return super.onTouchEvent(ev);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    //可能存在于window已detached但runnable没有remove掉，而产生的自引用造成memory leak
    public static class AutoPollTask implements Runnable {

        private final WeakReference<AutoPollRecyclerView> viewRef;

        public AutoPollTask(AutoPollRecyclerView autoPollRecyclerView) {
            viewRef = new WeakReference<AutoPollRecyclerView>(autoPollRecyclerView);
        }

        @Override
        public void run() {
            AutoPollRecyclerView autoPollRecyclerView = viewRef.get();
            // The chain ends here once stopPolling or a touch-down has cleared a flag, or once the
            // view has been collected.
            if (autoPollRecyclerView != null && autoPollRecyclerView.polling && autoPollRecyclerView.resumeAfterTouch) {
                autoPollRecyclerView.scrollBy(2, 2);
                autoPollRecyclerView.postDelayed(autoPollRecyclerView.pollTask, POLL_INTERVAL_MS);
            }
        }
    }

}
