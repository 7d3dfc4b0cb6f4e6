/*
 * Binds the activity_captcha layout to seven typed children under a ConstraintLayout root: two
 * guidelines, a close icon, three TextViews and a PinEntryEditText. inflate loads the layout and
 * delegates to bind. bind looks each child up by id in a fixed order and either returns the
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.torleren.component_list.R;

public final class ActivityCaptchaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView sentText;

  @NonNull
  public final TextView titleText;

  /**
   * Held at verificationCodeInput and typed PinEntryEditText, so that view must be of this class
   * or bind fails when assigning it.
   */
  @NonNull
  public final PinEntryEditText codeInput;

  private ActivityCaptchaBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull ImageView closeIcon, @NonNull TextView resendText,
      @NonNull TextView sentText, @NonNull TextView titleText,
      @NonNull PinEntryEditText codeInput) {
    this.rootView = rootView;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.closeIcon = closeIcon;
    this.resendText = resendText;
    this.sentText = sentText;
    this.titleText = titleText;
    this.codeInput = codeInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached: the returned root stands alone until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so layout params come from it without the inflater
    // adding the view; addView below does that only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptchaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after any break it names the view that came back null, and
    // the lookups after it are skipped.
    missingId: {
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

      id = R.id.tv_resend;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.tv_sent;
      TextView sentText = ViewBindings.findChildViewById(rootView, id);
      if (sentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.verificationCodeInput;
      PinEntryEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      // Casting the root requires the layout to start with a ConstraintLayout.
      return new ActivityCaptchaBinding((ConstraintLayout) rootView, guideEnd, guideStart, closeIcon,
          resendText, sentText, titleText, codeInput);
    }
    // The message is the resource name of id, for example the tv_sent entry if that view is absent
    // and the five before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
