/*
 * Wraps an item_live_questionnaire tree, a LinearLayout root holding an EditText and a title
 * TextView. inflate builds the tree and may add it to a parent; bind then finds both children by
 * ID and throws, naming the ID, if either is missing.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;

public final class ItemLiveQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edEditor;

  @NonNull
  public final TextView tvTitle;

  private ItemLiveQuestionnaireBinding(@NonNull LinearLayout rootView, @NonNull EditText edEditor,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edEditor = edEditor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the returned root the row itself;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_live_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    // The editor is searched first and the title second, so if both are missing the error names
    // ed_editor.
    missingId: {
      id = R.id.ed_editor;
      EditText edEditor = ViewBindings.findChildViewById(rootView, id);
      if (edEditor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type throws ClassCastException here.
      return new ItemLiveQuestionnaireBinding((LinearLayout) rootView, edEditor, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
