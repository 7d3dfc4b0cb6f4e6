/*
 * Binds the include_common_banner layout, whose root is a ConstraintLayout, to seven typed child
 * views. inflate produces the root view and hands it to bind. bind looks the children up by ID in
 * a fixed order and builds the binding only when all seven are present; otherwise it throws,
 * naming the first missing ID.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.view.CircleProgressView;
import com.torleren.widget.BGABanner;
import com.torleren.widget.InterceptTouchView;
import com.torleren.widget.video.BannerVideoView;

/**
 * ViewBinding：include_common_banner
 */
public final class IncludeCommonBannerBinding implements ViewBinding {

   /**
    * Kept private and typed as ConstraintLayout; getRoot returns it so callers need no cast.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final FrameLayout flVideo;

   @NonNull
   public final InterceptTouchView interceptTouch;

   @NonNull
   public final LinearLayout llContentIndicator;

   @NonNull
   public final CircleProgressView rvProgress;

   @NonNull
   public final TextView tvProgress;

   @NonNull
   public final BGABanner vpBanner;

   @NonNull
   public final BannerVideoView vvBannerVideo;

   /**
    * Only bind calls this, with views it has already checked for null. The fields are final, so a
    * binding always refers to the same views.
    */
   private IncludeCommonBannerBinding(
   @NonNull ConstraintLayout rootView,
   @NonNull FrameLayout flVideo,
   @NonNull InterceptTouchView interceptTouch,
   @NonNull LinearLayout llContentIndicator,
   @NonNull CircleProgressView rvProgress,
   @NonNull TextView tvProgress,
   @NonNull BGABanner vpBanner,
   @NonNull BannerVideoView vvBannerVideo)
   {
      this.rootView = rootView;
      this.flVideo = flVideo;
      this.interceptTouch = interceptTouch;
      this.llContentIndicator = llContentIndicator;
      this.rvProgress = rvProgress;
      this.tvProgress = tvProgress;
      this.vpBanner = vpBanner;
      this.vvBannerVideo = vvBannerVideo;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static IncludeCommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static IncludeCommonBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false even when attachToParent is true, since attaching through
      // LayoutInflater would return the parent rather than this layout's root; the parent still
      // supplies layout params. A null parent with attachToParent true fails at addView with
      // NullPointerException.
      View root = inflater.inflate(R.layout.include_common_banner, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static IncludeCommonBannerBinding bind(@NonNull View rootView) {
      int id;
      missingId:
      {
         // This is the first of seven lookups. If fl_video is present but interceptTouch is not,
         // id is left at R.id.interceptTouch, the error names it, and no later lookups run.
         id = R.id.fl_video;
         FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
         if (flVideo == null) {
            break missingId;
         }

         id = R.id.interceptTouch;
         InterceptTouchView interceptTouch = ViewBindings.findChildViewById(rootView, id);
         if (interceptTouch == null) {
            break missingId;
         }

         id = R.id.ll_contentIndicator;
         LinearLayout llContentIndicator = ViewBindings.findChildViewById(rootView, id);
         if (llContentIndicator == null) {
            break missingId;
         }

         id = R.id.rv_progress;
         CircleProgressView rvProgress = ViewBindings.findChildViewById(rootView, id);
         if (rvProgress == null) {
            break missingId;
         }

         id = R.id.tv_progress;
         TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
         if (tvProgress == null) {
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

         // Reached only when every lookup succeeded. The root cast throws ClassCastException if
         // the layout's top view is not a ConstraintLayout.
         return new IncludeCommonBannerBinding((ConstraintLayout) rootView, flVideo, interceptTouch,
            llContentIndicator, rvProgress, tvProgress, vpBanner, vvBannerVideo);
      }
      // Converts the numeric ID left in id into its resource name for the NullPointerException
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
