/*
 * Sticky bus event carrying the foreground activity, or null when there is none. inForeground is
 * derived from that null check.
 */
package com.torleren.bean.event;

import android.app.Activity;

import com.torleren.util.RxBus;

public final class AudioFloatPointEvent implements RxBus.StickyEvent {

    public final Activity foreground;
    public final boolean inForeground;

    public AudioFloatPointEvent(Activity foreground) {
        this.inForeground = foreground != null;
        this.foreground = foreground;
    }
}
