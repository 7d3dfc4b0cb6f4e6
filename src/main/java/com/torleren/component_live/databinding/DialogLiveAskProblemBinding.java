/*
 * Binds the dialog_live_ask_problem layout, whose root is a LinearLayout, to typed references for
 * its text editor, hide icon, counter text and submit button. Callers either inflate the layout
 * through one of the inflate overloads or hand an already inflated tree to bind. Both routes end
 * in bind, which looks up every child by id and builds the instance only when all four are
 * present. Once built, the references never change.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.torleren.component_live.R;

public final class DialogLiveAskProblemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to LinearLayout, so a layout
   * whose top element is another view type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edEditor;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final CommonShapeTextView tvSubmit;

  private DialogLiveAskProblemBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edEditor, @NonNull ImageView ivHide, @NonNull TextView tvCounter,
      @NonNull CommonShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.edEditor = edEditor;
    this.ivHide = ivHide;
    this.tvCounter = tvCounter;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveAskProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAskProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root; the parent still supplies layout params. When attachToParent is true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_live_ask_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAskProblemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ed_editor;
      TextInputEditText edEditor = ViewBindings.findChildViewById(rootView, id);
      if (edEditor == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      CommonShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DialogLiveAskProblemBinding((LinearLayout) rootView, edEditor, ivHide, tvCounter,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
