/*
 * Binds the ad-video layout, exposing a mute toggle, back, background and full-screen ImageViews,
 * badge and skip text views, and a banner video view over a ConstraintLayout root. inflate builds
 * the view tree from the layout resource and then calls bind, which resolves all seven children by
 * id in a fixed order. The first missing child aborts with a NullPointerException carrying its
 * resource name, so an instance is only returned with every field set.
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

import com.torleren.component_video.R;
import com.torleren.widget.CheckableImageButton;
import com.torleren.widget.video.BannerVideoView;

public final class FragmentAdVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableImageButton ciMute;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final TextView tvAdBadge;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final BannerVideoView vvBannerVideo;

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  private FragmentAdVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableImageButton ciMute, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivFullScreen, @NonNull TextView tvAdBadge, @NonNull TextView tvSkip,
      @NonNull BannerVideoView vvBannerVideo) {
    this.rootView = rootView;
    this.ciMute = ciMute;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivFullScreen = ivFullScreen;
    this.tvAdBadge = tvAdBadge;
    this.tvSkip = tvSkip;
    this.vvBannerVideo = vvBannerVideo;
  }

  @NonNull
  public static FragmentAdVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_ad_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdVideoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the child being looked up. Each null result breaks to the throw with id unchanged,
    // so lookups after the failure never run.
    missingId: {
      id = R.id.ci_mute;
      CheckableImageButton ciMute = ViewBindings.findChildViewById(rootView, id);
      if (ciMute == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_fullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.tv_adBadge;
      TextView tvAdBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBadge == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // A failure at this final lookup means the six earlier children were all present.
      id = R.id.vv_banner_video;
      BannerVideoView vvBannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvBannerVideo == null) {
        break missingId;
      }

      // The root is cast unchecked, so the layout's top element must be a ConstraintLayout.
      return new FragmentAdVideoBinding((ConstraintLayout) rootView, ciMute, ivBack, ivBg,
          ivFullScreen, tvAdBadge, tvSkip, vvBannerVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
