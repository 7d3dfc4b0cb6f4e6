/*
 * Binds the list layout rooted at a FrameLayout to a content container and two
 * CommonShapeImageView views. inflate builds the tree and hands it to bind, which looks up
 * fl_content, iv_back and iv_search in that order and throws a NullPointerException naming the
 * first one absent; only then is the root cast and the binding built.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeImageView;
import com.torleren.component_list.R;

public final class ActivityTiktokListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout child found under fl_content, distinct from the root FrameLayout returned by
   * getRoot.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final CommonShapeImageView backImage;

  @NonNull
  public final CommonShapeImageView searchImage;

  private ActivityTiktokListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull CommonShapeImageView backImage,
      @NonNull CommonShapeImageView searchImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.backImage = backImage;
    this.searchImage = searchImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiktokListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiktokListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout params; attaching is a separate step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_tiktok_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiktokListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      CommonShapeImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      CommonShapeImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ActivityTiktokListBinding((FrameLayout) rootView, contentLayout, backImage,
          searchImage);
    }
    // Example: if fl_content and iv_back exist but iv_search does not, id holds R.id.iv_search and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
