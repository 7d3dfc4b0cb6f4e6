/*
 * Broadcasts an intent for six of the seven activity lifecycle callbacks: create, start, resume,
 * pause, stop and destroy. Each of these hands its Lifecycle.Event to sendActivityEvent, which
 * builds the intent through ActivityInfo and sends it with the activity itself as the context.
 * Saving instance state sends nothing.
 */
package com.torleren.app.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.torleren.util.AppDebugUtils;

class ActivityEventBroadcaster implements Application.ActivityLifecycleCallbacks {

    public ActivityEventBroadcaster() {
    }

    /**
     * Reads the process name, package name and concrete class name again on every call, so each
     * broadcast names the exact activity subclass. createCallbackIntent then puts the given event
     * into the intent.
     */
    private void sendActivityEvent(@NonNull Activity activity, @NonNull Lifecycle.Event event) {
        activity.sendBroadcast(new ActivityInfo(AppDebugUtils.getProcessName(activity), activity.getPackageName(), activity.getClass().getName()).createCallbackIntent(event));
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        sendActivityEvent(activity, Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        sendActivityEvent(activity, Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        sendActivityEvent(activity, Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        sendActivityEvent(activity, Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        sendActivityEvent(activity, Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        sendActivityEvent(activity, Lifecycle.Event.ON_STOP);
    }

    /**
     * Left empty because Lifecycle.Event has no state-saving value to forward.
     */
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }
}
