/*
 * Inflates the activity_update_notify layout and resolves its nine required child views into
 * public final fields under a ConstraintLayout root. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order, then either builds the holder or throws an exception
 * that names the first id it could not find. Nothing changes after construction, so callers read
 * the fields directly.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class ActivityUpdateNotifyBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Space spaceFooter;

  @NonNull
  public final Space spaceHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CommonShapeTextView tvUpdate;

  @NonNull
  public final CommonShapeTextView tvVersion;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityUpdateNotifyBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivClose,
      @NonNull ImageView ivHeader, @NonNull LinearLayout llContent, @NonNull RecyclerView rvContent,
      @NonNull Space spaceFooter, @NonNull Space spaceHeader, @NonNull TextView tvTitle,
      @NonNull CommonShapeTextView tvUpdate, @NonNull CommonShapeTextView tvVersion) {
    this.rootLayout = rootLayout;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.llContent = llContent;
    this.rvContent = rvContent;
    this.spaceFooter = spaceFooter;
    this.spaceHeader = spaceHeader;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUpdateNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching
    // always happens in the step below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_update_notify, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNotifyBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it still holds the id that failed.
    int id;
    // Breaking out of this block skips the constructor and lands on the error path. Lookups stop
    // at the first miss, so only that id is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.space_footer;
      Space spaceFooter = ViewBindings.findChildViewById(rootView, id);
      if (spaceFooter == null) {
        break missingId;
      }

      id = R.id.space_header;
      Space spaceHeader = ViewBindings.findChildViewById(rootView, id);
      if (spaceHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      CommonShapeTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      CommonShapeTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, for example when a view
      // from another layout is passed to bind.
      return new ActivityUpdateNotifyBinding((ConstraintLayout) rootView, ivClose, ivHeader,
          llContent, rvContent, spaceFooter, spaceHeader, tvTitle, tvUpdate, tvVersion);
    }
    // Turns the numeric id into its package:id/entry name, so a missing tv_version produces a
    // message ending in id/tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
