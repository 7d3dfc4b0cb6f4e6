/*
 * Preference that can show a badge next to its title. setHighlighted stores the flag and calls
 * notifyChanged so the row is bound again, and onBindViewHolder then shows or hides the badge
 * view. If the bound layout has no badge, one is inflated into the title's RelativeLayout parent,
 * so later binds of the same recycled row find it already there.
 */
package com.torleren.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.StyleRes;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.lib_base.R;

public class HighlightPreference extends Preference {
    private boolean highlighted = false;

    public HighlightPreference(Context context) {
        this(context, null);
    }

    public HighlightPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HighlightPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HighlightPreference(Context context, AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        View titleView = holder.findViewById(android.R.id.title);
        // Layouts without the standard title view get no badge at all.
        if (titleView == null)
            return;

        int badgeId = R.id.preference_badge;
        View v = holder.findViewById(badgeId);
        // The badge is added only when the title's direct parent is a RelativeLayout; with any
        // other parent nothing is inflated, v stays null and the row shows no badge.
        if (v == null && titleView.getParent() instanceof RelativeLayout) {
            LayoutInflater.from(getContext()).inflate(R.layout.preference_highlight_include, (RelativeLayout) titleView.getParent());
            v = holder.findViewById(badgeId);
        }

        if (v != null) {
            int visibility = highlighted ? View.VISIBLE : View.GONE;
            v.setVisibility(visibility);
            // Reports the visibility just set to the VdsAgent analytics hook.
            VdsAgent.onSetViewVisibility(v, visibility);
        }
    }
}
