/*
 * Audio floating-window layout that adds nothing of its own: it passes the context, window manager
 * and layout params straight to FloatWindowFrameLayout.
 */
package com.torleren.services.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.WindowManager;

import com.torleren.services.floatting.FloatWindowFrameLayout;

/**
 * 音频悬浮窗布局
 */
@SuppressLint("ViewConstructor")
public class AudioFloatLayout extends FloatWindowFrameLayout {

    public AudioFloatLayout(Context context, WindowManager windowManager, WindowManager.LayoutParams wmParams) {
        super(context, windowManager, wmParams);
    }
}
