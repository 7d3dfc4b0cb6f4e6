/*
 * Wraps the item_init_questionnaire_checkbox layout, whose root element is itself the CheckBox, so
 * the binding has no child fields and getRoot returns that CheckBox. inflate creates the view and
 * adds it to parent only when attachToParent is true; bind then casts it.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemInitQuestionnaireCheckboxBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private ItemInitQuestionnaireCheckboxBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInitQuestionnaireCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInitQuestionnaireCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_init_questionnaire_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInitQuestionnaireCheckboxBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation and gives an exception
    // named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a CheckBox.
    return new ItemInitQuestionnaireCheckboxBinding((CheckBox) rootView);
  }
}
