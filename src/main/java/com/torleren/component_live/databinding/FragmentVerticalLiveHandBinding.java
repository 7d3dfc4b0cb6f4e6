/*
 * Binds the fragment_vertical_live_hand layout, whose root is a ConstraintLayout, to five required
 * children: a LinearLayout, an ImageView, an OutlineClipImageView and two TextViews. The inflate
 * overloads inflate the layout detached, attach it to a parent only on request, and hand the root
 * to bind. bind checks the ids one at a time in a fixed order. It returns a fully populated
 * instance or throws a NullPointerException that names the first id it could not find.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;
import com.torleren.widget.OutlineClipImageView;

public final class FragmentVerticalLiveHandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.cl_header although typed as a LinearLayout; the generic lookup casts on
   * assignment, so a view of another class under that id throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView back;

  /**
   * An OutlineClipImageView from the widget package, looked up under R.id.iv_cover.
   */
  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewCount;

  private FragmentVerticalLiveHandBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout header, @NonNull ImageView back, @NonNull OutlineClipImageView cover,
      @NonNull TextView title, @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.header = header;
    this.back = back;
    this.cover = cover;
    this.title = title;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerticalLiveHandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerticalLiveHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root, which bind casts.
    View root = inflater.inflate(R.layout.fragment_vertical_live_hand, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerticalLiveHandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id left on the missing view; if cl_header,
    // iv_back and iv_cover resolve but tv_title does not, the message names tv_title and
    // tv_viewCount is never searched.
    missingId: {
      id = R.id.cl_header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_viewCount;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // Reached only after all five lookups have succeeded; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentVerticalLiveHandBinding((ConstraintLayout) rootView, header, back, cover,
          title, viewCount);
    }
    // Only the first missing id is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
