/*
 * Binds the activity_course_audio_player layout, a ConstraintLayout root with eighteen required
 * child views, to public final fields. Both inflate overloads inflate the layout and then call
 * bind. bind looks up the ids one at a time in a fixed order and stops at the first one that is
 * absent, reporting it by resource name. It builds the binding only after every lookup has
 * succeeded. The fields are then read-only handles into the view tree for the whole life of the
 * binding.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.torleren.component_course.R;
import com.torleren.widget.CheckableImageButton;
import com.torleren.widget.OutlineClipImageView;

public final class ActivityCourseAudioPlayerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to ConstraintLayout to match the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CheckableImageButton cbLike;

  @NonNull
  public final TextView ivArticle;

  /**
   * The field's declared class must be the class of the view under iv_cover or one of its
   * superclasses. The generic lookup result is cast to this type on assignment, so a mismatch
   * fails in bind with a ClassCastException.
   */
  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final TextView ivMenu;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final CheckableImageButton ivPlay;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTimedOff;

  @NonNull
  public final SeekBar mediaProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CommonShapeTextView tvDemo;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final CommonShapeTextView tvGotoBuy;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipHint;

  /**
   * Private, so the only way to get an instance is through bind, after all eighteen lookups have
   * returned non-null views.
   */
  private ActivityCourseAudioPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CheckableImageButton cbLike,
      @NonNull TextView ivArticle, @NonNull OutlineClipImageView ivCover,
      @NonNull TextView ivMenu, @NonNull ImageView ivNext, @NonNull CheckableImageButton ivPlay,
      @NonNull ImageView ivPrevious, @NonNull ImageView ivShare, @NonNull ImageView ivTimedOff,
      @NonNull SeekBar mediaProgress, @NonNull Toolbar toolbar, @NonNull CommonShapeTextView tvDemo,
      @NonNull TextView tvDuration, @NonNull CommonShapeTextView tvGotoBuy,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvVipHint) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cbLike = cbLike;
    this.ivArticle = ivArticle;
    this.ivCover = ivCover;
    this.ivMenu = ivMenu;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.ivShare = ivShare;
    this.ivTimedOff = ivTimedOff;
    this.mediaProgress = mediaProgress;
    this.toolbar = toolbar;
    this.tvDemo = tvDemo;
    this.tvDuration = tvDuration;
    this.tvGotoBuy = tvGotoBuy;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvVipHint = tvVipHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is detached and gets no container layout params; the
    // caller has to add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent. Attaching is done
    // explicitly afterwards, which is why parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseAudioPlayerBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id.
    int id;
    // There are eighteen lookups in declaration order, starting with appBar. For example, if
    // tv_title is missing while every earlier id is present, seventeen lookups run, id holds
    // tv_title at the break, and tv_vipHint is never checked.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cb_like;
      CheckableImageButton cbLike = ViewBindings.findChildViewById(rootView, id);
      if (cbLike == null) {
        break missingId;
      }

      id = R.id.iv_article;
      TextView ivArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivArticle == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      TextView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      CheckableImageButton ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_timedOff;
      ImageView ivTimedOff = ViewBindings.findChildViewById(rootView, id);
      if (ivTimedOff == null) {
        break missingId;
      }

      id = R.id.mediaProgress;
      SeekBar mediaProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediaProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_demo;
      // findChildViewById is generic, so the cast to CommonShapeTextView happens at this
      // assignment. A view of an unrelated class under tv_demo throws a ClassCastException here,
      // not a null that would lead to the missing-view message.
      CommonShapeTextView tvDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      // The local tbDuration is passed in the tvDuration position of the constructor call below.
      TextView tbDuration = ViewBindings.findChildViewById(rootView, id);
      if (tbDuration == null) {
        break missingId;
      }

      id = R.id.tv_gotoBuy;
      CommonShapeTextView tvGotoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoBuy == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vipHint;
      TextView tvVipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHint == null) {
        break missingId;
      }

      // Arguments are matched by position only. Many neighbouring parameters are TextView or
      // ImageView, so two swapped arguments would still compile and bind the wrong views to the
      // fields.
      return new ActivityCourseAudioPlayerBinding((ConstraintLayout) rootView, appBar, cbLike,
          ivArticle, ivCover, ivMenu, ivNext, ivPlay, ivPrevious, ivShare, ivTimedOff,
          mediaProgress, toolbar, tvDemo, tbDuration, tvGotoBuy, tvSubTitle, tvTitle, tvVipHint);
    }
    // The message uses the full resource name (package, type and entry) of the first missing id
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
