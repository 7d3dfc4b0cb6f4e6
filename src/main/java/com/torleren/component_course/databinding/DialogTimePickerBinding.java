/*
 * Inflates the time-picker dialog layout and exposes its checkbox and time picker as typed fields.
 * Both inflate overloads pass through bind, which checks the checkbox first and then the picker,
 * and throws naming the first id that is not found. The result holds no other state.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_course.R;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox relativeTimeBox;

  @NonNull
  public final TimePicker timePicker;

  private DialogTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox relativeTimeBox, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.relativeTimeBox = relativeTimeBox;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout params for the root; attaching is left to the
    // attachToParent branch, so the root is never added twice.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The field name relativeTimeBox differs from the id cb_relativeTime, so search by id when
      // tracing this view in the layout.
      id = R.id.cb_relativeTime;
      CheckBox relativeTimeBox = ViewBindings.findChildViewById(rootView, id);
      if (relativeTimeBox == null) {
        break missingId;
      }

      id = R.id.v_timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the layout's top level; any other root type fails here
      // with ClassCastException.
      return new DialogTimePickerBinding((LinearLayout) rootView, relativeTimeBox, timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
