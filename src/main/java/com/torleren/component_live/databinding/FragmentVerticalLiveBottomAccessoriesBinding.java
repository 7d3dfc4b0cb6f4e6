/*
 * Holds typed references to the nine required child views of the
 * fragment_vertical_live_bottom_accessories layout, whose root is a ConstraintLayout. Both inflate
 * overloads go through the three-argument one, which inflates the layout and passes its root to
 * bind. bind looks up every child by id and builds an instance only when all of them are found.
 * Otherwise it throws a NullPointerException naming the first missing id, so a layout edit that
 * drops or renames one of these ids fails at bind time instead of at a later field access.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;
import com.torleren.widget.LikeLayout;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class FragmentVerticalLiveBottomAccessoriesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the View passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.cl_live, not from an id spelled like the field; the other fields also map to
   * prefixed ids, which are listed in bind.
   */
  @NonNull
  public final ImageView live;

  @NonNull
  public final ImageView share;

  @NonNull
  public final FrameLayout videoController;

  @NonNull
  public final ImageView vipLevel;

  @NonNull
  public final LikeLayout like;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout sendCommentLayout;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final TextView sendComment;

  private FragmentVerticalLiveBottomAccessoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView live, @NonNull ImageView share, @NonNull FrameLayout videoController,
      @NonNull ImageView vipLevel, @NonNull LikeLayout like, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout sendCommentLayout, @NonNull TextView likeNum,
      @NonNull TextView sendComment) {
    this.rootView = rootView;
    this.live = live;
    this.share = share;
    this.videoController = videoController;
    this.vipLevel = vipLevel;
    this.like = like;
    this.rootLayout = rootLayout;
    this.sendCommentLayout = sendCommentLayout;
    this.likeNum = likeNum;
    this.sendComment = sendComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerticalLiveBottomAccessoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerticalLiveBottomAccessoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own top view rather
    // than the parent, which is the view bind must cast; parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_vertical_live_bottom_accessories, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerticalLiveBottomAccessoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the return and reach the error path with id
    // still holding the view that was sought.
    missingId: {
      id = R.id.cl_live;
      // The lookups nest in a fixed order, so only the first absent view is reported; if cl_live
      // and cl_share exist but fl_videoController does not, id is R.id.fl_videoController when the
      // block is left and later ids are never searched.
      ImageView live = ViewBindings.findChildViewById(rootView, id);
      if (live != null) {
        id = R.id.cl_share;
        ImageView share = ViewBindings.findChildViewById(rootView, id);
        if (share != null) {
          id = R.id.fl_videoController;
          FrameLayout videoController = ViewBindings.findChildViewById(rootView, id);
          if (videoController != null) {
            id = R.id.iv_vipLevel;
            ImageView vipLevel = ViewBindings.findChildViewById(rootView, id);
            if (vipLevel != null) {
              id = R.id.ll_like;
              LikeLayout like = ViewBindings.findChildViewById(rootView, id);
              if (like != null) {
                id = R.id.ll_root;
                LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
                if (rootLayout != null) {
                  id = R.id.ll_sendComment;
                  LinearLayout sendCommentLayout = ViewBindings.findChildViewById(rootView, id);
                  if (sendCommentLayout != null) {
                    id = R.id.tv_likeNum;
                    TextView likeNum = ViewBindings.findChildViewById(rootView, id);
                    if (likeNum != null) {
                      id = R.id.tv_sendComment;
                      TextView sendComment = ViewBindings.findChildViewById(rootView, id);
                      if (sendComment != null) {
                        // The cast runs only after all nine lookups succeed, and throws
                        // ClassCastException if the root is not a ConstraintLayout.
                        return new FragmentVerticalLiveBottomAccessoriesBinding((ConstraintLayout) rootView,
                            live, share, videoController, vipLevel, like, rootLayout,
                            sendCommentLayout, likeNum, sendComment);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached only when one of the nested checks failed, because the success path has already
      // returned.
      break missingId;
    }
    // getResourceName turns the stored int id into its full package:type/entry name, which becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
