/*
 * Gives typed access to the activity_policy_declare layout: a title, a message, and ok and cancel
 * text views under a ConstraintLayout root. inflate builds the tree, and bind resolves each view
 * by id before the private constructor stores them. Two of the four ids come from the platform's
 * android.R rather than the app's R, so the XML must use @android:id/title and @android:id/message
 * for those views.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class ActivityPolicyDeclareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * tvCancel is a CommonShapeTextView while tvOk is a plain TextView, so the two are bound through
   * different types.
   */
  @NonNull
  public final CommonShapeTextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private ActivityPolicyDeclareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message, @NonNull TextView title, @NonNull CommonShapeTextView tvCancel,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.message = message;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyDeclareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_policy_declare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyDeclareBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // A missing platform id is reported under the android package, in the form
      // android:id/message, because getResourceName resolves platform ids too.
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      CommonShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast to ConstraintLayout is the last
      // check.
      return new ActivityPolicyDeclareBinding((ConstraintLayout) rootView, message, title,
          tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
