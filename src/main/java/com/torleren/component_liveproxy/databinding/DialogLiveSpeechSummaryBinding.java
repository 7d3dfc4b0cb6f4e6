/*
 * Binds the dialog_live_speech_summary layout, a root ConstraintLayout with an ImageView, a
 * TextView and a CommonShapeTextView. inflate creates the tree, and bind fetches iv_close,
 * tv_summary and tv_title in that order. It throws a NullPointerException with the resource name
 * of the first one that is absent.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_liveproxy.R;

public final class DialogLiveSpeechSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSummary;

  /**
   * The view at tv_title must be a CommonShapeTextView; a plain TextView at that id fails the
   * typed lookup in bind with ClassCastException.
   */
  @NonNull
  public final CommonShapeTextView tvTitle;

  private DialogLiveSpeechSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvSummary, @NonNull CommonShapeTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveSpeechSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView; with false, the returned binding's
   * root has no parent until the caller adds it.
   */
  @NonNull
  public static DialogLiveSpeechSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_speech_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveSpeechSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CommonShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeed, so none of the final fields can be null.
      return new DialogLiveSpeechSummaryBinding((ConstraintLayout) rootView, ivClose, tvSummary,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
