/*
 * Makes a dialog usable as a LifecycleOwner by driving a LifecycleRegistry from the dialog's
 * callbacks, so observers such as LiveData subscriptions follow the dialog. ON_CREATE comes from
 * create(), or from onStart if it is still missing. ON_START and ON_RESUME are posted after
 * onStart, and ON_PAUSE, ON_STOP and ON_DESTROY are posted after onStop. A stopped dialog
 * therefore ends up DESTROYED, which removes its observers.
 */
package com.torleren.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class AppCompatLifecycleOwnerDialog extends AppCompatDialog implements LifecycleOwner {
    /**
     * Events posted here run on the main looper after the current dialog callback returns, in the
     * order they were posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LifecycleRegistry lifecycleRegistry;

    public AppCompatLifecycleOwnerDialog(Context context) {
        super(context);
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    public AppCompatLifecycleOwnerDialog(Context context, int themeResId) {
        super(context, themeResId);
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    public AppCompatLifecycleOwnerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    private void dispatchDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    private void dispatchStartResume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    private void dispatchPauseStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void create() {
        super.create();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Also posts ON_DESTROY when the dialog object is finalized.
        mainHandler.post(this::dispatchDestroy);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onStart() {
        // Covers a dialog that reaches onStart without create() having been called, so ON_START is
        // never dispatched from INITIALIZED.
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.INITIALIZED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        super.onStart();
        mainHandler.post(this::dispatchStartResume);
    }

    @Override
    public void onStop() {
        super.onStop();
        mainHandler.post(this::dispatchPauseStop);
        mainHandler.post(this::dispatchDestroy);
    }
}
