/*
 * Binds the activity_bind_mobile layout to ten typed child views: two EditTexts, guideBottom,
 * guideEnd, guideStart, two ImageViews and three TextViews. inflate builds the tree and delegates
 * to bind, which finds each child by id in a fixed order under a ConstraintLayout root. bind
 * either returns the binding or throws for the first missing id. Callers reach the views through
 * the public final fields and the root through getRoot.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.constraintlayout.widget.NavigationBarGuideLine;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ActivityBindMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText captchaInput;

  @NonNull
  public final EditText phoneInput;

  /**
   * Declared as NavigationBarGuideLine rather than Guideline, so the view at guideBottom must be
   * of that class or bind fails on assignment.
   */
  @NonNull
  public final NavigationBarGuideLine guideBottom;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Bound to the id iv_phoneClean; the field name differs from the id, so search by the id when
   * editing the layout.
   */
  @NonNull
  public final ImageView phoneClearIcon;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView titleText;

  private ActivityBindMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText captchaInput, @NonNull EditText phoneInput,
      @NonNull NavigationBarGuideLine guideBottom, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull ImageView closeIcon,
      @NonNull ImageView phoneClearIcon, @NonNull TextView finishText,
      @NonNull TextView resendText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.captchaInput = captchaInput;
    this.phoneInput = phoneInput;
    this.guideBottom = guideBottom;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.closeIcon = closeIcon;
    this.phoneClearIcon = phoneClearIcon;
    this.finishText = finishText;
    this.resendText = resendText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; attachToParent is false, so nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent still provides layout params, and
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMobileBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before findChildViewById, so a break carries the failing id out of the
    // labelled block; all ten views must be found to reach the constructor.
    missingId: {
      id = R.id.ed_captcha;
      EditText captchaInput = ViewBindings.findChildViewById(rootView, id);
      if (captchaInput == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.guideBottom;
      NavigationBarGuideLine guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guideEnd;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guideStart;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_phoneClean;
      ImageView phoneClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneClearIcon == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView finishText = ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast requires a
      // ConstraintLayout.
      return new ActivityBindMobileBinding((ConstraintLayout) rootView, captchaInput, phoneInput,
          guideBottom, guideEnd, guideStart, closeIcon, phoneClearIcon, finishText, resendText,
          titleText);
    }
    // getResourceName turns the int id into a readable name, for example the ed_captcha entry when
    // the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
