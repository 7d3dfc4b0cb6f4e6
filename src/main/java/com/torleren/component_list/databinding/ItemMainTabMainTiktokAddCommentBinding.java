/*
 * Wraps a layout whose root is a single EditText, exposing it both through getRoot and as
 * commentInput.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemMainTabMainTiktokAddCommentBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  /**
   * Refers to the same EditText object as rootView, so text read or set through either field is
   * the same input.
   */
  @NonNull
  public final EditText commentInput;

  private ItemMainTabMainTiktokAddCommentBinding(@NonNull EditText rootView,
      @NonNull EditText commentInput) {
    this.rootView = rootView;
    this.commentInput = commentInput;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabMainTiktokAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainTiktokAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done separately, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_tab_main_tiktok_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainTiktokAddCommentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the input itself, so no child lookup is made; a root of another class throws
    // ClassCastException here.
    EditText editText = (EditText) rootView;

    // Both constructor arguments are the same reference.
    return new ItemMainTabMainTiktokAddCommentBinding((EditText) rootView, editText);
  }
}
