/*
 * Binds the item_new_vip_featured_banner layout: a video frame, an indicator row, a BGABanner and
 * a BannerVideoView under a ConstraintLayout root. Besides its own inflate methods, the class is
 * used by ItemNewVipHeadBinding, which calls bind on its include_newVipTitle view. That included
 * view must therefore be a ConstraintLayout holding all four ids. Each path goes through bind,
 * which checks every id before building the instance.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.BGABanner;
import com.torleren.widget.video.BannerVideoView;

public final class ItemNewVipFeaturedBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final LinearLayout llContentIndicator;

  @NonNull
  public final BGABanner vpBanner;

  @NonNull
  public final BannerVideoView vvBannerVideo;

  private ItemNewVipFeaturedBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideo, @NonNull LinearLayout llContentIndicator,
      @NonNull BGABanner vpBanner, @NonNull BannerVideoView vvBannerVideo) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.llContentIndicator = llContentIndicator;
    this.vpBanner = vpBanner;
    this.vvBannerVideo = vvBannerVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewVipFeaturedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view; the caller must attach getRoot itself if it is to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewVipFeaturedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is handled after inflation, and a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_new_vip_featured_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewVipFeaturedBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order is fl_video, ll_contentIndicator, vp_banner, vv_banner_video. Only the first
    // missing one is reported.
    missingId: {
      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ll_contentIndicator;
      LinearLayout llContentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llContentIndicator == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      BGABanner vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      id = R.id.vv_banner_video;
      BannerVideoView vvBannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvBannerVideo == null) {
        break missingId;
      }

      // All four views were found. The root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ItemNewVipFeaturedBannerBinding((ConstraintLayout) rootView, flVideo,
          llContentIndicator, vpBanner, vvBannerVideo);
    }
    // Converts the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
