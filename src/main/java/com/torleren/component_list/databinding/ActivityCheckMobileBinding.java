/*
 * Binds the activity_check_mobile layout, whose root is a LinearLayout, to four typed children: a
 * CommonShapeEditText, a Toolbar, a TextView and a CommonShapeTextView. inflate creates the tree
 * and calls bind, which finds the children by id in order and returns the binding or throws for
 * the first id it cannot find.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeEditText;
import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class ActivityCheckMobileBinding implements ViewBinding {
  /**
   * This root is a LinearLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonShapeEditText phoneInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView mobileText;

  /**
   * Found at tv_nextStep and typed CommonShapeTextView, so the layout must use that class.
   */
  @NonNull
  public final CommonShapeTextView nextStepButton;

  private ActivityCheckMobileBinding(@NonNull LinearLayout rootView,
      @NonNull CommonShapeEditText phoneInput, @NonNull Toolbar toolbar,
      @NonNull TextView mobileText, @NonNull CommonShapeTextView nextStepButton) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.toolbar = toolbar;
    this.mobileText = mobileText;
    this.nextStepButton = nextStepButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets parent supply layout params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_check_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckMobileBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup so the code after the block can report which one
    // failed; later lookups are not run.
    missingId: {
      id = R.id.ed_phone;
      CommonShapeEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.tv_nextStep;
      CommonShapeTextView nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      return new ActivityCheckMobileBinding((LinearLayout) rootView, phoneInput, toolbar, mobileText,
          nextStepButton);
    }
    // Reports the first absent view by name, for example tv_mobile when ed_phone and toolbar were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
