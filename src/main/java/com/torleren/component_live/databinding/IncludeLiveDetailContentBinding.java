/*
 * Binds the include_live_detail_content layout, a ConstraintLayout root with seven required
 * children: one ImageView and six TextViews. Both inflate overloads inflate the layout detached
 * and pass its root to bind. bind resolves the children one at a time and stops at the first id it
 * cannot find. It then throws a NullPointerException that carries that id's resource name, and
 * returns a populated binding only when all seven are present.
 */
package com.torleren.component_live.databinding;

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

import com.torleren.component_live.R;

public final class IncludeLiveDetailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.iv_heat, while the TextView field heat is bound from R.id.tv_heat.
   */
  @NonNull
  public final ImageView heatIcon;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView heat;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView time;

  /**
   * Bound from R.id.tv_title; the search stays below this binding's root, so the same id in other
   * layouts does not clash.
   */
  @NonNull
  public final TextView title;

  private IncludeLiveDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView heatIcon, @NonNull TextView address, @NonNull TextView heat,
      @NonNull TextView itemTitle, @NonNull TextView line, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.heatIcon = heatIcon;
    this.address = address;
    this.heat = heat;
    this.itemTitle = itemTitle;
    this.line = line;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is returned unattached and has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the call returns the layout root that bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.include_live_detail_content, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveDetailContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in order iv_heat, tv_address, tv_heat, tv_itemTitle, tv_line, tv_time,
    // tv_title; if tv_line is the first one absent, id holds R.id.tv_line at the break and the
    // last two are never searched.
    missingId: {
      id = R.id.iv_heat;
      ImageView heatIcon = ViewBindings.findChildViewById(rootView, id);
      if (heatIcon == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_heat;
      TextView heat = ViewBindings.findChildViewById(rootView, id);
      if (heat == null) {
        break missingId;
      }

      id = R.id.tv_itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed, and throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new IncludeLiveDetailContentBinding((ConstraintLayout) rootView, heatIcon, address,
          heat, itemTitle, line, time, title);
    }
    // getResourceName resolves the stored int id to its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
