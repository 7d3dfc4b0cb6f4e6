/*
 * A plain view that makes itself GONE on Android M and later and VISIBLE on older versions. It
 * also reports that visibility to VdsAgent, since setVisibility is called directly here.
 */
package com.torleren.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ForegroundView extends View {

    public ForegroundView(Context context) {
        this(context, null);
    }

    public ForegroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int visibility;
        // Decided once in the constructor; later visibility changes are not reported from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            visibility = GONE;
        } else {
            visibility = VISIBLE;
        }
        setVisibility(visibility);
        VdsAgent.onSetViewVisibility(this, visibility);
    }


}
