/*
 * Maps the item_guide_2 layout to a binding with its summary TextView and BannerVideoView. inflate
 * creates the view tree and hands the root to bind. bind finds both children by id, throwing a
 * NullPointerException that names the first absent one, and otherwise wraps the root, which must
 * be a ConstraintLayout.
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

import com.torleren.component_list.R;
import com.torleren.widget.video.BannerVideoView;

public final class ItemGuide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final BannerVideoView vvBannerVideo;

  private ItemGuide2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSummary,
      @NonNull BannerVideoView vvBannerVideo) {
    this.rootView = rootView;
    this.tvSummary = tvSummary;
    this.vvBannerVideo = vvBannerVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide_2, parent, false);
    // Calling addView on a null parent throws, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuide2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Both children must be found for the binding to be created; a null result from either lookup
    // skips straight to the exception below.
    missingId: {
      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.vv_banner_video;
      BannerVideoView vvBannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvBannerVideo == null) {
        break missingId;
      }

      // ClassCastException results if the root passed to bind is not a ConstraintLayout.
      return new ItemGuide2Binding((ConstraintLayout) rootView, tvSummary, vvBannerVideo);
    }
    // getResourceName turns the failing id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
