/*
 * Watches display events through DisplayManager and shows an ExternalScreen on a secondary display
 * once that display reports a change. The first added display is latched into displayId with
 * displayPending set. The next onDisplayChanged for that id clears the flag and builds the
 * presentation from the bound activity and view, so it happens once per latched display. Removing
 * the latched display, or calling quit, resets the latch. Every callback returns early when the
 * weakly held ScreenCast has been collected, and bindActivity must run before a matching change
 * arrives.
 */
package com.hpplay.sdk.source.mirror.screen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.View;

import com.hpplay.sdk.source.log.SdkLog;
import com.hpplay.sdk.source.mirror.ScreenCast;

import java.lang.ref.WeakReference;

@TargetApi(17)
public class ScreenCastDisplayListener implements DisplayManager.DisplayListener {
    private static final String TAG = "ScreenCastDisplayListener";
    /**
     * True from latching a display in onDisplayAdded until it is consumed in onDisplayChanged or
     * reset.
     */
    private boolean displayPending = false;
    /**
     * -1 means no display is latched.
     */
    private int displayId = -1;
    private ExternalScreen presentation;
    /**
     * Once true, onDisplayChanged creates no presentation, while onDisplayAdded still latches.
     */
    public boolean quitting = false;
    /**
     * Weak references keep this listener from holding the screen cast or activity alive.
     */
    private WeakReference<ScreenCast> screenCastRef;
    private WeakReference<Activity> activityRef;
    private View view;

    /**
     * activityRef is dereferenced in onDisplayChanged without a null check, so this must be called
     * first.
     */
    public void bindActivity(Activity activity, View externalSurfaceView) {
        activityRef = new WeakReference<>(activity);
        view = externalSurfaceView;
    }

    public ScreenCastDisplayListener(ScreenCast screenCast) {
        screenCastRef = new WeakReference<>(screenCast);
        SdkLog.debug(TAG, "ScreenCastDisplayListener create");
    }

    /**
     * Null means the reference was never set or was collected; callers then ignore the event.
     */
    public ScreenCast getScreenCast() {
        if (screenCastRef == null) {
            SdkLog.debug(TAG, "getReference Reference is null");
            return null;
        }
        ScreenCast screenCast = screenCastRef.get();
        if (screenCast == null) {
            SdkLog.debug(TAG, " getReference screenCast is null");
            return null;
        }
        SdkLog.debug(TAG, "screenCast not null");
        return screenCast;
    }

    @Override
    public void onDisplayAdded(int displayId) {
        SdkLog.info(TAG, "onDisplayAdded id=" + displayId + " " + displayPending);

        ScreenCast screenCast = getScreenCast();
        if (screenCast == null) {
            return;
        }
        // Only the first added display is latched; later ones are ignored until removal or quit
        // sets displayId back to -1.
        if (!displayPending && this.displayId == -1) {
            displayPending = true;
            this.displayId = displayId;
        }
    }

    @Override
    public void onDisplayChanged(int displayId) {
        SdkLog.debug(TAG, "onCreateScreen id=" + displayId + "  " + this.displayId);
        ScreenCast screenCast = getScreenCast();
        if (screenCast == null) {
            return;
        }
        // The flag is cleared first, so later change events for the same display do not build a
        // second presentation.
        if (this.displayId == displayId && !quitting && displayPending) {
            displayPending = false;
            Display display = getScreenCast().displayManager.getDisplay(displayId);
            if (display == null) {
                // The flag is already cleared here, so a display that has vanished gets no
                // presentation.
                return;
            }
            Activity activity = activityRef.get();
            // The presentation is built and shown only for a live activity.
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                SdkLog.debug(TAG, "the activity is finish");
                return;
            }
            presentation = new ExternalScreen(activity, display, view);
            presentation.show();
            SdkLog.debug(TAG, "-------------> onCreateScreen  call user ");
        }
    }


    @Override
    public void onDisplayRemoved(int displayId) {
        SdkLog.debug(TAG, "onDisplayRemoved id=" + displayId);
        ScreenCast screenCast = getScreenCast();
        if (screenCast == null) {
            return;
        }
        if (this.displayId == displayId) {
            displayPending = false;
            this.displayId = -1;
        }
    }

    /**
     * The argument only sets quitting; either value resets the latch, so the next added display
     * can be latched.
     */
    public void quit(boolean b) {
        quitting = b;
        displayId = -1;
        displayPending = false;
        SdkLog.debug(TAG, "------- quit -------  ");
    }

    /**
     * Any exception, including one raised when no presentation has been created, is logged rather
     * than thrown.
     */
    public void dismissPresentation() {
        try {
            presentation.dismiss();
        } catch (Exception e) {
            SdkLog.error(TAG, e);
        }
    }
}
