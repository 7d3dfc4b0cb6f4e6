/*
 * Wraps the item_init_questionnaire_subtitle layout, whose only view is a root TextView, so
 * getRoot returns it and there are no other fields. inflate creates it and attaches it to parent
 * only on request; bind validates and casts it.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemInitQuestionnaireSubtitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemInitQuestionnaireSubtitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInitQuestionnaireSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the TextView detached and without parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInitQuestionnaireSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_init_questionnaire_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInitQuestionnaireSubtitleBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException named rootView rather than building a binding around
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a TextView.
    return new ItemInitQuestionnaireSubtitleBinding((TextView) rootView);
  }
}
