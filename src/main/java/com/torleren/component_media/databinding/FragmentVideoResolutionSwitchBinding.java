/*
 * Binds a RelativeLayout root, a content LinearLayout and four TextViews for the 1080, 480, 720
 * and original resolution options. inflate loads the layout and passes it to bind. bind resolves
 * each child by id in a fixed order and either returns a complete instance or throws, so no field
 * holds null.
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

public final class FragmentVideoResolutionSwitchBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView resolution1080Text;

  @NonNull
  public final TextView resolution480Text;

  @NonNull
  public final TextView resolution720Text;

  @NonNull
  public final TextView resolutionOriginalText;

  /**
   * Argument order matches the lookups in bind: 1080, 480, 720, original. All four share the
   * TextView type, so swapping two arguments would still compile but store the wrong view in each
   * field.
   */
  private FragmentVideoResolutionSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvResolution1080,
      @NonNull TextView tvResolution480, @NonNull TextView tvResolution720,
      @NonNull TextView tvResolutionOriginal) {
    this.root = rootView;
    this.contentLayout = llContent;
    this.resolution1080Text = tvResolution1080;
    this.resolution480Text = tvResolution480;
    this.resolution720Text = tvResolution720;
    this.resolutionOriginalText = tvResolutionOriginal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVideoResolutionSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoResolutionSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes the root's
    // layout params. Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.fragment_video_resolution_switch, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoResolutionSwitchBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break leaves the failing id behind. For example, if
    // tv_resolution_720 is missing, ll_content, 1080 and 480 succeed, and the message names
    // tv_resolution_720.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_resolution_1080;
      TextView tvResolution1080 = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution1080 == null) {
        break missingId;
      }

      id = R.id.tv_resolution_480;
      TextView tvResolution480 = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution480 == null) {
        break missingId;
      }

      id = R.id.tv_resolution_720;
      TextView tvResolution720 = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution720 == null) {
        break missingId;
      }

      id = R.id.tv_resolution_original;
      TextView tvResolutionOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionOriginal == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new FragmentVideoResolutionSwitchBinding((RelativeLayout) rootView, llContent,
          tvResolution1080, tvResolution480, tvResolution720, tvResolutionOriginal);
    }
    // Only reached by break, because the success path returns inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
