/*
 * Wraps the preference_alert layout, a LinearLayout root with an icon, its frame, a title, a
 * summary and a widget frame. inflate delegates to bind, which looks the five children up by id
 * and throws for the first absent one. Four ids come from the platform android.R and only
 * icon_frame from this module's R, so the layout must use those exact ids.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.internal.PreferenceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;

public final class PreferenceAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final PreferenceImageView icon;

  @NonNull
  public final LinearLayout iconFrame;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout widgetFrame;

  private PreferenceAlertBinding(@NonNull LinearLayout root, @NonNull PreferenceImageView icon,
      @NonNull LinearLayout iconFrame, @NonNull TextView summary, @NonNull TextView title,
      @NonNull LinearLayout widgetFrame) {
    this.root = root;
    this.icon = icon;
    this.iconFrame = iconFrame;
    this.summary = summary;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreferenceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next line; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.preference_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceAlertBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // A platform id: the layout must declare @android:id/icon, and the view must be a
      // PreferenceImageView or the assignment fails with ClassCastException.
      id = android.R.id.icon;
      PreferenceImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      LinearLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = android.R.id.widget_frame;
      LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrame == null) {
        break missingId;
      }

      return new PreferenceAlertBinding((LinearLayout) rootView, icon, iconFrame, summary, title,
          widgetFrame);
    }
    // getResourceName works for both kinds of id, so a missing platform view is reported with its
    // android package prefix, for example android:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
