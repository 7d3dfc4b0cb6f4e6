/*
 * Binds the dialog_bind_course layout, a ConstraintLayout holding a CommonShapeEditText, an
 * ImageView, a CommonShapeTextView, a CommonShapeImageView and a Space, to typed fields. The
 * inflate overloads inflate the root unattached, attach it to a parent on request, and pass it to
 * bind. bind finds the five children in order and throws, naming the first one it cannot find, so
 * an instance exists only when all views are present.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeEditText;
import com.bradetro.view.CommonShapeImageView;
import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class DialogBindCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CommonShapeEditText editor;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CommonShapeTextView submit;

  /**
   * Bound from R.id.v_bg, and divider from R.id.v_div, which must be a Space. The field names
   * differ from the ids, so search the layout by id.
   */
  @NonNull
  public final CommonShapeImageView background;

  @NonNull
  public final Space divider;

  private DialogBindCourseBinding(@NonNull ConstraintLayout root,
      @NonNull CommonShapeEditText editor, @NonNull ImageView close,
      @NonNull CommonShapeTextView submit, @NonNull CommonShapeImageView background,
      @NonNull Space divider) {
    this.root = root;
    this.editor = editor;
    this.close = close;
    this.submit = submit;
    this.background = background;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBindCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and the caller must add it
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout's own ConstraintLayout root, which bind then
    // casts.
    View root = inflater.inflate(R.layout.dialog_bind_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindCourseBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends up in the exception below.
    int id;
    // A break leaves id at the failing lookup. For example, if v_bg is missing, editor, close and
    // submit resolve, id becomes R.id.v_bg, and the message names it.
    missingId: {
      id = R.id.ed_editor;
      CommonShapeEditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      CommonShapeTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.v_bg;
      CommonShapeImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.v_div;
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Throws a ClassCastException here if the root is not a ConstraintLayout.
      return new DialogBindCourseBinding((ConstraintLayout) rootView, editor, close, submit,
          background, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
