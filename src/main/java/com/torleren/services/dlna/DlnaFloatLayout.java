/*
 * A floating-window frame layout that adds no behavior of its own and only forwards its
 * constructor arguments to the superclass.
 */
package com.torleren.services.dlna;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.WindowManager;

import com.torleren.services.floatting.FloatWindowFrameLayout;

/**
 * The class has no (Context, AttributeSet) constructor, so it cannot be inflated from XML; the
 * annotation silences the lint check for that.
 */
@SuppressLint("ViewConstructor")
class DlnaFloatLayout extends FloatWindowFrameLayout{

    public DlnaFloatLayout(Context context, WindowManager windowManager, WindowManager.LayoutParams params) {
        super(context, windowManager, params);
    }
      
}
