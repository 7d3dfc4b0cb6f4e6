/*
 * Binds the dialog_go_site_present_gift layout, a root LinearLayout with three TextViews and the
 * CommonShapeTextView at tv_ok. bind looks up the four children in order and throws a
 * NullPointerException naming the first one that is missing. Only after all four are found does it
 * build the instance.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_liveproxy.R;

public final class DialogGoSitePresentGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the platform id android.R.id.title, not a module id, so the layout must give this
   * TextView the framework's title id.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Field names do not follow their ids: cancelText comes from tv_cancel, okButton from tv_ok and
   * summaryText from tv_summary.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final CommonShapeTextView okButton;

  @NonNull
  public final TextView summaryText;

  private DialogGoSitePresentGiftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull TextView cancelText,
      @NonNull CommonShapeTextView okButton, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.okButton = okButton;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoSitePresentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoSitePresentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_go_site_present_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoSitePresentGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, getResourceName resolves a framework id, so the message names the
      // android package instead of this module's.
      id = android.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      CommonShapeTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The LinearLayout cast means a root of any other type fails here with ClassCastException.
      return new DialogGoSitePresentGiftBinding((LinearLayout) rootView, titleText, cancelText,
          okButton, summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
