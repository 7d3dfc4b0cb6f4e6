/*
 * Holds typed references to the views of the fragment_user_center layout, whose root is a
 * ScrollView. Both inflate overloads inflate that layout, add it to a parent when asked, and pass
 * the root to bind. bind looks up twenty-three child views by ID in a fixed order. It then either
 * builds the binding or throws, naming the first ID it could not find. The private constructor
 * only stores what bind found, so a binding exists only when every view was present, and its
 * fields never change afterwards.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * ViewBinding：fragment_user_center
 */
public final class FragmentUserCenterBinding implements ViewBinding {

   /**
    * The layout's top view, stored as a ScrollView after bind casts it. It is private and exposed
    * only through getRoot, unlike the child fields.
    */
   @NonNull
   private final ScrollView rootView;

   @NonNull
   public final ConstraintLayout clUserInfo;

   @NonNull
   public final FrameLayout flOffline;

   @NonNull
   public final FrameLayout flVip;

   @NonNull
   public final OutlineClipImageView ivHeader;

   @NonNull
   public final RecyclerView rvContent;

   @NonNull
   public final TextView tvMainMyBought;

   @NonNull
   public final TextView tvMainMyCoupon;

   @NonNull
   public final TextView tvMainMyCourseBind;

   @NonNull
   public final TextView tvMainMyFavorites;

   @NonNull
   public final TextView tvMainMyFeedback;

   @NonNull
   public final TextView tvMainMyHistory;

   @NonNull
   public final TextView tvMainMyLikedTalker;

   @NonNull
   public final TextView tvMainMyLiveEvent;

   @NonNull
   public final TextView tvMainMyPreference;

   @NonNull
   public final TextView tvMainMyShare;

   @NonNull
   public final TextView tvMainMySubscribe;

   @NonNull
   public final TextView tvName;

   @NonNull
   public final TextView tvOfflineVideoCount;

   @NonNull
   public final TextView tvRecommendVideo;

   @NonNull
   public final TextView tvSign;

   @NonNull
   public final TextView tvVip;

   @NonNull
   public final TextView tvVipLevel;

   @NonNull
   public final TextView tvVipSummary;

   /**
    * Only bind calls this, after every lookup has succeeded. Eighteen parameters are TextViews and
    * two are FrameLayouts, so swapping two of them in bind's call would still compile but would
    * bind each field to the other's view; the argument order there must follow this list.
    */
   private FragmentUserCenterBinding(
   @NonNull ScrollView rootView,
   @NonNull ConstraintLayout clUserInfo,
   @NonNull FrameLayout flOffline,
   @NonNull FrameLayout flVip,
   @NonNull OutlineClipImageView ivHeader,
   @NonNull RecyclerView rvContent,
   @NonNull TextView tvMainMyBought,
   @NonNull TextView tvMainMyCoupon,
   @NonNull TextView tvMainMyCourseBind,
   @NonNull TextView tvMainMyFavorites,
   @NonNull TextView tvMainMyFeedback,
   @NonNull TextView tvMainMyHistory,
   @NonNull TextView tvMainMyLikedTalker,
   @NonNull TextView tvMainMyLiveEvent,
   @NonNull TextView tvMainMyPreference,
   @NonNull TextView tvMainMyShare,
   @NonNull TextView tvMainMySubscribe,
   @NonNull TextView tvName,
   @NonNull TextView tvOfflineVideoCount,
   @NonNull TextView tvRecommendVideo,
   @NonNull TextView tvSign,
   @NonNull TextView tvVip,
   @NonNull TextView tvVipLevel,
   @NonNull TextView tvVipSummary)
   {
      this.rootView = rootView;
      this.clUserInfo = clUserInfo;
      this.flOffline = flOffline;
      this.flVip = flVip;
      this.ivHeader = ivHeader;
      this.rvContent = rvContent;
      this.tvMainMyBought = tvMainMyBought;
      this.tvMainMyCoupon = tvMainMyCoupon;
      this.tvMainMyCourseBind = tvMainMyCourseBind;
      this.tvMainMyFavorites = tvMainMyFavorites;
      this.tvMainMyFeedback = tvMainMyFeedback;
      this.tvMainMyHistory = tvMainMyHistory;
      this.tvMainMyLikedTalker = tvMainMyLikedTalker;
      this.tvMainMyLiveEvent = tvMainMyLiveEvent;
      this.tvMainMyPreference = tvMainMyPreference;
      this.tvMainMyShare = tvMainMyShare;
      this.tvMainMySubscribe = tvMainMySubscribe;
      this.tvName = tvName;
      this.tvOfflineVideoCount = tvOfflineVideoCount;
      this.tvRecommendVideo = tvRecommendVideo;
      this.tvSign = tvSign;
      this.tvVip = tvVip;
      this.tvVipLevel = tvVipLevel;
      this.tvVipSummary = tvVipSummary;
   }

   /**
    * Narrows ViewBinding's View return type to ScrollView, so callers need no cast.
    */
   @Override
   @NonNull
   public ScrollView getRoot() {
      return rootView;
   }

   /**
    * No parent and no attaching: with a null parent LayoutInflater has nothing to build layout
    * params from, so the root comes back detached and without them.
    */
   @NonNull
   public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false even when attaching, because with true LayoutInflater.inflate
      // returns the parent instead of the inflated view, and bind would search from the wrong
      // root. The parent is still passed so the root gets layout params of the parent's type.
      View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
      if (attachToParent) {
         // A null parent with attachToParent true throws NullPointerException at this call.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentUserCenterBinding bind(@NonNull View rootView) {
      int id;
      // This labeled block works as a forward jump. Each failed lookup breaks out to the error
      // code after it, and id, set before each lookup, still holds the ID that was not found. The
      // only normal exit is the return at the block's end.
      missingId:
      {
         id = R.id.cl_userInfo;
         // Lookups run in the order written and stop at the first null. For example, if
         // cl_userInfo is found but fl_offline is not, bind breaks with id equal to
         // R.id.fl_offline and never looks for fl_vip or any later view. The result is cast to the
         // local's type here, so a view of another class under an ID throws ClassCastException
         // instead of breaking.
         ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
         if (clUserInfo == null) {
            break missingId;
         }

         id = R.id.fl_offline;
         FrameLayout flOffline = ViewBindings.findChildViewById(rootView, id);
         if (flOffline == null) {
            break missingId;
         }

         id = R.id.fl_vip;
         FrameLayout flVip = ViewBindings.findChildViewById(rootView, id);
         if (flVip == null) {
            break missingId;
         }

         id = R.id.iv_header;
         OutlineClipImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
         if (ivHeader == null) {
            break missingId;
         }

         id = R.id.rv_content;
         RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
         if (rvContent == null) {
            break missingId;
         }

         id = R.id.tv_mainMy_bought;
         TextView tvMainMyBought = ViewBindings.findChildViewById(rootView, id);
         if (tvMainMyBought == null) {
            break missingId;
         }

         id = R.id.tv_mainMy_coupon;
         TextView tvMainMyCoupon = ViewBindings.findChildViewById(rootView, id);
         if (tvMainMyCoupon == null) {
            break missingId;
         }

         id = R.id.tv_mainMy_courseBind;
         TextView tvMainMyCourseBind = ViewBindings.findChildViewById(rootView, id);
         if (tvMainMyCourseBind == null) {
            break missingId;
         }

         id = R.id.tv_mainMy_favorites;
         TextView tvMainMyFavorites = ViewBindings.findChildViewById(rootView, id);
         if (tvMainMyFavorites == null) {
            break missingId;
         }

         id = R.id.tv_mainMy_feedback;
         TextView tvMainMyFeedback = ViewBindings.findChildViewById(rootView, id);
         if (tvMainMyFeedback == null) {
            break missingId;
         }

         id = R.id.tv_mainMy_history;
         TextView tvMainMyHistory = ViewBindings.findChildViewById(rootView, id);
         if (tvMainMyHistory == null) {
            break missingId;
         }

         id = R.id.tv_mainMy_likedTalker;
         TextView tvMainMyLikedTalker = ViewBindings.findChildViewById(rootView, id);
         if (tvMainMyLikedTalker == null) {
            break missingId;
         }

         id = R.id.tv_mainMy_liveEvent;
         TextView tvMainMyLiveEvent = ViewBindings.findChildViewById(rootView, id);
         if (tvMainMyLiveEvent == null) {
            break missingId;
         }

         id = R.id.tv_mainMy_preference;
         TextView tvMainMyPreference = ViewBindings.findChildViewById(rootView, id);
         if (tvMainMyPreference == null) {
            break missingId;
         }

         id = R.id.tv_mainMy_share;
         TextView tvMainMyShare = ViewBindings.findChildViewById(rootView, id);
         if (tvMainMyShare == null) {
            break missingId;
         }

         id = R.id.tv_mainMy_subscribe;
         TextView tvMainMySubscribe = ViewBindings.findChildViewById(rootView, id);
         if (tvMainMySubscribe == null) {
            break missingId;
         }

         id = R.id.tv_name;
         TextView tvName = ViewBindings.findChildViewById(rootView, id);
         if (tvName == null) {
            break missingId;
         }

         id = R.id.tv_offlineVideoCount;
         TextView tvOfflineVideoCount = ViewBindings.findChildViewById(rootView, id);
         if (tvOfflineVideoCount == null) {
            break missingId;
         }

         id = R.id.tv_recommendVideo;
         TextView tvRecommendVideo = ViewBindings.findChildViewById(rootView, id);
         if (tvRecommendVideo == null) {
            break missingId;
         }

         id = R.id.tv_sign;
         TextView tvSign = ViewBindings.findChildViewById(rootView, id);
         if (tvSign == null) {
            break missingId;
         }

         id = R.id.tv_vip;
         TextView tvVip = ViewBindings.findChildViewById(rootView, id);
         if (tvVip == null) {
            break missingId;
         }

         id = R.id.tv_vipLevel;
         TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
         if (tvVipLevel == null) {
            break missingId;
         }

         id = R.id.tv_vipSummary;
         TextView tvVipSummary = ViewBindings.findChildViewById(rootView, id);
         if (tvVipSummary == null) {
            break missingId;
         }

         // The root is cast only after all children are found. A root that is not a ScrollView
         // throws ClassCastException here rather than the missing-view error.
         return new FragmentUserCenterBinding((ScrollView) rootView, clUserInfo, flOffline, flVip,
            ivHeader, rvContent, tvMainMyBought, tvMainMyCoupon, tvMainMyCourseBind,
            tvMainMyFavorites, tvMainMyFeedback, tvMainMyHistory, tvMainMyLikedTalker,
            tvMainMyLiveEvent, tvMainMyPreference, tvMainMyShare, tvMainMySubscribe, tvName,
            tvOfflineVideoCount, tvRecommendVideo, tvSign, tvVip, tvVipLevel, tvVipSummary);
      }
      // The String reuses the label's name, which Java allows because labels and variables are
      // separate namespaces. getResourceName turns the numeric ID into its full resource name, so
      // a missing fl_offline is reported by a name ending in id/fl_offline.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing instead of returning null means no caller receives a binding with absent views.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
