/*
 * Gives typed access to the views of the dialog_check_summary_more layout: a nested content
 * container, a cancel image, a buy button and a title. inflate creates the tree and hands it to
 * bind. bind looks the four children up by id in a fixed order before building an instance. All
 * references are final and point into that single tree.
 */
package com.torleren.component_video.databinding;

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
import com.torleren.component_video.R;

public final class DialogCheckSummaryMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A second ConstraintLayout, found by id cl_content beneath the root. It is a separate object
   * from root, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final CommonShapeTextView buy;

  @NonNull
  public final TextView title;

  private DialogCheckSummaryMoreBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout content, @NonNull ImageView cancel, @NonNull CommonShapeTextView buy,
      @NonNull TextView title) {
    this.root = root;
    this.content = content;
    this.cancel = cancel;
    this.buy = buy;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCheckSummaryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's XML layout attributes, because no layout parameters can be
    // built without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckSummaryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked. A true attachToParent with a null
    // parent cannot be added.
    View root = inflater.inflate(R.layout.dialog_check_summary_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckSummaryMoreBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      CommonShapeTextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new DialogCheckSummaryMoreBinding((ConstraintLayout) rootView, content, cancel, buy,
          title);
    }
    // For example, a layout without tv_buy yields a message ending in id/tv_buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
