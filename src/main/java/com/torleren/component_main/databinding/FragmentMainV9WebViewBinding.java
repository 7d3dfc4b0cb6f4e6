/*
 * Binds a constraint-rooted layout holding a top frame, header image and icon to typed fields.
 * Both inflate overloads end in bind, which looks up the three children by id in that order. It
 * throws a NullPointerException naming the first one not found, so every field of a built binding
 * is non-null.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class FragmentMainV9WebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain FrameLayout slot; the binding exposes none of its children.
   */
  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final OutlineClipImageView ivHeaderImg;

  @NonNull
  public final ImageView ivIcon;

  private FragmentMainV9WebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTop, @NonNull OutlineClipImageView ivHeaderImg,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.ivHeaderImg = ivHeaderImg;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainV9WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainV9WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root only picks up the parent's layout params; it
    // is added to the parent afterwards only on request.
    View root = inflater.inflate(R.layout.fragment_main_v9_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainV9WebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break leaves id on the child that failed, and that id is what the message reports. For
    // example, it holds R.id.iv_headerImg when fl_top is found but the header image is not.
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_headerImg;
      OutlineClipImageView ivHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentMainV9WebViewBinding((ConstraintLayout) rootView, flTop, ivHeaderImg,
          ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
