/*
 * Defers a lazy-load fragment's show, hide and load steps to the main thread, through
 * Choreographer frame callbacks on API 16 and later, or a main-looper Handler on older devices.
 * Each scheduler builds its three callbacks once per fragment and posts those same objects each
 * time. The load step skips invisible fragments and fragments whose swipe layout is already
 * refreshing. It then runs refresh() and clears needsLoad on the first load, or calls
 * showRefresh(true) on later ones. Show maps to pauseLazyLoad and hide to stopLazyLoad.
 */
package com.sydara.contentlistfragment.library;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.annotation.RequiresApi;

abstract class FrameScheduler {

    public static FrameScheduler create(BaseLazyLoadFragment<?> fragment) {
        // JELLY_BEAN is API 16, the level that added Choreographer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return new ChoreographerFrameScheduler(fragment);
        } else {
            return new HandlerFrameScheduler(fragment);
        }
    }

    public abstract void scheduleShow();

    public abstract void scheduleHide();

    public abstract void scheduleLoad();

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    public static class ChoreographerFrameScheduler extends FrameScheduler {
        /**
         * Choreographer.getInstance() belongs to the calling thread's looper, so this static field
         * is bound to the thread that first initialises the class, which must have a Looper.
         */
        private static final Choreographer choreographer = Choreographer.getInstance();
        private final Choreographer.FrameCallback loadFrame;
        private final Choreographer.FrameCallback showFrame;
        private final Choreographer.FrameCallback hideFrame;

        public ChoreographerFrameScheduler(BaseLazyLoadFragment<?> fragment) {
            // The lambdas capture the fragment once, so each scheduled step posts the same
            // callback object.
            loadFrame = frameTimeNanos -> loadIfVisible(fragment, frameTimeNanos);

            showFrame = frameTimeNanos -> showFragment(fragment, frameTimeNanos);

            hideFrame = frameTimeNanos -> hideFragment(fragment, frameTimeNanos);
        }

        private static void loadIfVisible(BaseLazyLoadFragment fragment, long frameTimeNanos) {
            if (!fragment.isVisible()) {//不可见时不加载
                return;
            }
            RefreshLayout refreshLayout = fragment.swipeLayout;
            if (refreshLayout != null) {
                // A refresh already in progress is left alone, and no second load starts.
                if (refreshLayout.isRefreshing()) {
                    return;
                }
                // Off then on, so the layout always sees a transition into the refreshing state
                // before loading.
                refreshLayout.setRefreshing(false);
                refreshLayout.setRefreshing(true);
            }
            // needsLoad is cleared only after refresh() returns, so if refresh() throws the flag
            // stays set and the next load tries the first load again.
            if (fragment.needsLoad) {//首次加载
                fragment.refresh();
                fragment.needsLoad = false;
            } else {
                fragment.showRefresh(true);
            }
        }

        private static void showFragment(BaseLazyLoadFragment fragment, long frameTimeNanos) {
            fragment.pauseLazyLoad();
        }

        private static void hideFragment(BaseLazyLoadFragment fragment, long frameTimeNanos) {
            fragment.stopLazyLoad();
        }

        @Override
        public void scheduleShow() {
            // A frame callback runs once on the next frame; each further step needs another
            // schedule call.
            choreographer.postFrameCallback(showFrame);
        }

        @Override
        public void scheduleHide() {
            choreographer.postFrameCallback(hideFrame);
        }

        @Override
        public void scheduleLoad() {
            choreographer.postFrameCallback(loadFrame);
        }
    }

    public static class HandlerFrameScheduler extends FrameScheduler {
        /**
         * Bound explicitly to the main looper, so posted steps run on the UI thread whichever
         * thread schedules them.
         */
        private static final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable loadRunnable;
        private final Runnable showRunnable;
        private final Runnable hideRunnable;

        public HandlerFrameScheduler(BaseLazyLoadFragment<?> fragment) {
            loadRunnable = () -> loadIfVisible(fragment);
            showRunnable = fragment::pauseLazyLoad;
            hideRunnable = () -> fragment.stopLazyLoad();
        }

        /**
         * Same steps as the Choreographer version, without the frame time argument.
         */
        private static void loadIfVisible(BaseLazyLoadFragment fragment) {
            if (!fragment.isVisible()) {//不可见时不加载
                return;
            }
            RefreshLayout refreshLayout = fragment.swipeLayout;
            if (refreshLayout != null) {
                if (refreshLayout.isRefreshing()) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                refreshLayout.setRefreshing(true);
            }
            if (fragment.needsLoad) {//首次加载
                fragment.refresh();
                fragment.needsLoad = false;
            } else {
                fragment.showRefresh(true);
            }
        }

        @Override
        public void scheduleShow() {
            handler.post(showRunnable);
        }

        @Override
        public void scheduleHide() {
            handler.post(hideRunnable);
        }

        @Override
        public void scheduleLoad() {
            //延迟100ms后再加载
            handler.postDelayed(loadRunnable, 100);
        }
    }
}
