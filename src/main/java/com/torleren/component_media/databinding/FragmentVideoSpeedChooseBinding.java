/*
 * Binds a RelativeLayout root, a content LinearLayout and six TextViews for the 0.5, 0.75, 1,
 * 1.25, 1.5 and 2 speed options. Both inflate overloads pass the inflated tree to bind. bind looks
 * up each child by id in a fixed order and either returns a fully populated instance or throws, so
 * no field holds null.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;

public final class FragmentVideoSpeedChooseBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView speed05Text;

  @NonNull
  public final TextView speed075Text;

  @NonNull
  public final TextView speed1Text;

  @NonNull
  public final TextView speed125Text;

  @NonNull
  public final TextView speed15Text;

  @NonNull
  public final TextView speed2Text;

  /**
   * Six TextView parameters in a row must arrive in bind's lookup order, 0.5 through 2. A swap
   * still compiles but makes the wrong speed's field point at another view.
   */
  private FragmentVideoSpeedChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvSpeed05, @NonNull TextView tvSpeed075,
      @NonNull TextView tvSpeed1, @NonNull TextView tvSpeed125, @NonNull TextView tvSpeed15,
      @NonNull TextView tvSpeed2) {
    this.root = rootView;
    this.contentLayout = llContent;
    this.speed05Text = tvSpeed05;
    this.speed075Text = tvSpeed075;
    this.speed1Text = tvSpeed1;
    this.speed125Text = tvSpeed125;
    this.speed15Text = tvSpeed15;
    this.speed2Text = tvSpeed2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVideoSpeedChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoSpeedChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent, if any, only supplies layout params, and attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.fragment_video_speed_choose, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSpeedChooseBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id always names the most recent lookup, so a break reports exactly the one that returned
    // null. For example, with tv_speed_1 absent, ll_content, tv_speed_0_5 and tv_speed_0_75
    // succeed, and the message names tv_speed_1.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_speed_0_5;
      TextView tvSpeed05 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed05 == null) {
        break missingId;
      }

      id = R.id.tv_speed_0_75;
      TextView tvSpeed075 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed075 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1;
      TextView tvSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed1 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1_25;
      TextView tvSpeed125 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed125 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1_5;
      TextView tvSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed15 == null) {
        break missingId;
      }

      id = R.id.tv_speed_2;
      TextView tvSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed2 == null) {
        break missingId;
      }

      // Throws ClassCastException when the view handed to bind is not a RelativeLayout.
      return new FragmentVideoSpeedChooseBinding((RelativeLayout) rootView, llContent, tvSpeed05,
          tvSpeed075, tvSpeed1, tvSpeed125, tvSpeed15, tvSpeed2);
    }
    // Only reached by break, because the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
