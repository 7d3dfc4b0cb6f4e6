/*
 * Shows a caller-supplied view on a secondary display as an Android Presentation tied to the
 * Activity passed in as its context. The three-argument constructor registers application-wide
 * activity lifecycle callbacks, and when the owning activity is destroyed, release dismisses the
 * presentation, unregisters those callbacks and notifies the ScreenListener. Below Android O,
 * onStop dismisses the presentation and reports a stop, and resume only reports a resume to the
 * listener. From O on, onStop does nothing and resume shows the presentation again while the
 * activity is still live. Removing the display unregisters the callbacks and drops the activity
 * reference.
 */
package com.hpplay.sdk.source.mirror.screen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.Presentation;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;

import com.hpplay.sdk.source.log.SdkLog;

@TargetApi(17)
public class ExternalScreen extends Presentation {
    private static final String TAG = "ExternalScreen";
    /**
     * Set by casting the outer context, so both constructors require an Activity or throw
     * ClassCastException; cleared by onDisplayRemoved, after which resume no longer shows and
     * destroyed-activity matching stops.
     */
    private Activity activity;
    /**
     * Attached as the whole content in onCreate; it is never created or released here.
     */
    private View contentView;
    private ScreenListener listener;

    /**
     * Only this constructor registers lifecycle callbacks, so only instances built with it release
     * themselves when their activity is destroyed.
     */
    public ExternalScreen(Context outerContext, Display display, View externalSurfaceView) {
        super(outerContext, display);
        activity = (Activity) outerContext;
        contentView = externalSurfaceView;
        SdkLog.debug(TAG, "------- ExpansionScreen ---- ");
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Registers no lifecycle callbacks, so destroying the activity does not trigger release for
     * instances built this way.
     */
    public ExternalScreen(Context outerContext, Display display, View externalSurfaceView, int theme) {
        super(outerContext, display, theme);
        activity = (Activity) outerContext;
        contentView = externalSurfaceView;
    }


    /**
     * Can run more than once: dismiss is guarded by isShowing and unregistering is skipped once
     * activity is null, but listener.onDestroy fires on every call.
     */
    public void release() {
        if (isShowing()) {
            dismiss();
        }
        if (activity != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        if (listener != null) {
            listener.onDestroy();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkLog.debug(TAG, "------- onCreate ---- " + (contentView == null));

        // Runs when the dialog is first created by show, so the view is attached at that point
        // rather than at construction.
        setContentView(contentView);
    }

    @Override
    public void onDisplayRemoved() {
        super.onDisplayRemoved();
        if (activity != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        // With the reference gone, resume will not re-show and the lifecycle callback no longer
        // matches any destroyed activity.
        activity = null;
        SdkLog.debug(TAG, "------- onDisplayRemoved ---- ");
    }

    @Override
    public void onStop() {
        // From O on, a stop leaves the presentation as it is, and resume re-shows it if it was
        // hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (isShowing()) {
                dismiss();
            }

            if (listener != null) {
                listener.onStop();
            }
        }

    }

    public void setListener(ScreenListener listener) {
        this.listener = listener;
    }

    public interface ScreenListener {
        void onStop();

        void onResume();

        void onDestroy();
    }

    /**
     * Below O the listener decides what to do; from O on the presentation restores itself.
     */
    public void resume() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (listener != null) {
                listener.onResume();
            }
        } else {
            // Showing is skipped once the activity is gone, finishing or destroyed, because its
            // window can no longer host the dialog.
            if (!isShowing() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                show();
            }
        }
    }

    /**
     * Registered on the whole Application, so it hears about every activity; only
     * onActivityDestroyed acts, and the other callbacks just log.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Log.i(TAG, " onActivityCreated ");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Log.i(TAG, " onActivityStarted ");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.i(TAG, " onActivityResumed ");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.i(TAG, " onActivityPaused ");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Log.i(TAG, " onActivityStopped ");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            Log.i(TAG, " onActivitySaveInstanceState ");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (getActivity(ExternalScreen.this) != null) {
                Log.i(TAG, " onActivityDestroyed " + activity.hashCode() + " hash code " + getActivity(ExternalScreen.this).hashCode());
                // Matches by hash code, so destroying any other activity leaves this presentation
                // alone.
                if (activity.hashCode() == getActivity(ExternalScreen.this).hashCode()) {
                    release();
                }
            }
        }
    };


    /**
     * Static accessor used by the anonymous callback; returns null after onDisplayRemoved.
     */
    public static Activity getActivity(ExternalScreen example) {
        return example.activity;
    }
}
