/*
 * Gives typed access to the views of the item_main_tab_main_tiktok layout: a check box, image
 * views, text views, a Guideline and a plain View, all under a ConstraintLayout root. inflate
 * creates the tree and passes it to bind. bind looks up thirteen required children by id in a
 * fixed order and builds an instance only when all of them are found. The fields are public and
 * final and point into that single tree, so one instance serves one inflated item and cannot be
 * re-pointed at another view.
 */
package com.torleren.component_tiktok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_tiktok.R;
import com.torleren.widget.BorderImageView;

public final class ItemMainTabMainTiktokBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it typed as the ConstraintLayout
   * the layout's root must be.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CheckBox likeCheckBox;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final BorderImageView header;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView comments;

  @NonNull
  public final CommonShapeTextView fullCourse;

  @NonNull
  public final CommonShapeTextView fullVideo;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView talkerName;

  @NonNull
  public final TextView talkerSummary;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline divider;

  @NonNull
  public final View talkerView;

  private ItemMainTabMainTiktokBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox likeCheckBox, @NonNull ImageView cover, @NonNull BorderImageView header,
      @NonNull ImageView play, @NonNull TextView comments, @NonNull CommonShapeTextView fullCourse,
      @NonNull CommonShapeTextView fullVideo, @NonNull TextView share,
      @NonNull TextView talkerName, @NonNull TextView talkerSummary, @NonNull TextView titleText,
      @NonNull Guideline divider, @NonNull View talkerView) {
    this.root = root;
    this.likeCheckBox = likeCheckBox;
    this.cover = cover;
    this.header = header;
    this.play = play;
    this.comments = comments;
    this.fullCourse = fullCourse;
    this.fullVideo = fullVideo;
    this.share = share;
    this.talkerName = talkerName;
    this.talkerSummary = talkerSummary;
    this.titleText = titleText;
    this.divider = divider;
    this.talkerView = talkerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainTabMainTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes from the XML are dropped, because the
    // inflater has no parent to create layout parameters for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the item root itself. parent is
    // still passed so matching layout parameters are built. When attachToParent is true, parent
    // must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_main_tab_main_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainTiktokBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each step writes id before its lookup, so when a break leaves the block, id names exactly
    // the view that came back null.
    missingId: {
      id = R.id.cb_like;
      CheckBox likeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (likeCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_header;
      BorderImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.tv_fullCourse;
      CommonShapeTextView fullCourse = ViewBindings.findChildViewById(rootView, id);
      if (fullCourse == null) {
        break missingId;
      }

      id = R.id.tv_fullVideo;
      CommonShapeTextView fullVideo = ViewBindings.findChildViewById(rootView, id);
      if (fullVideo == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView talkerName = ViewBindings.findChildViewById(rootView, id);
      if (talkerName == null) {
        break missingId;
      }

      id = R.id.tv_talkerSummary;
      TextView talkerSummary = ViewBindings.findChildViewById(rootView, id);
      if (talkerSummary == null) {
        break missingId;
      }

      // The view with id tv_title is stored in the field titleText, so the field name and the
      // layout id differ here.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_div;
      // A Guideline only positions other views in a ConstraintLayout and draws nothing. It is
      // still required, so taking it out of the layout makes bind throw.
      Guideline divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.v_talker;
      View talkerView = ViewBindings.findChildViewById(rootView, id);
      if (talkerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, even after every child was found.
      return new ItemMainTabMainTiktokBinding((ConstraintLayout) rootView, likeCheckBox, cover,
          header, play, comments, fullCourse, fullVideo, share, talkerName, talkerSummary, titleText,
          divider, talkerView);
    }
    // getResourceName turns the failing id into its full name, for example one ending in
    // id/v_talker, so the message identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
