/*
 * Binds the portrait brush layout: a LinearLayout root with blue, red and yellow colour check
 * views plus an erase CheckBox. inflate creates the tree, then bind finds each child by id in
 * sequence. bind returns a holder with all four fields set, or throws naming the first id that has
 * no view.
 */
package com.torleren.lib_polyvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.lib_polyvplayer.R;
import com.torleren.widget.PolyvMediaCheckView;

public final class FragmentPolyvBrushPptPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PolyvMediaCheckView controllerBlue;

  @NonNull
  public final CheckBox controllerErase;

  @NonNull
  public final PolyvMediaCheckView controllerRed;

  @NonNull
  public final PolyvMediaCheckView controllerYellow;

  private FragmentPolyvBrushPptPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull PolyvMediaCheckView controllerBlue, @NonNull CheckBox controllerErase,
      @NonNull PolyvMediaCheckView controllerRed, @NonNull PolyvMediaCheckView controllerYellow) {
    this.rootView = rootView;
    this.controllerBlue = controllerBlue;
    this.controllerErase = controllerErase;
    this.controllerRed = controllerRed;
    this.controllerYellow = controllerYellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolyvBrushPptPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form; the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolyvBrushPptPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching; parent only supplies layout params.
    // addView attaches afterwards on request, so a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_polyv_brush_ppt_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolyvBrushPptPortraitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run blue, erase, red, yellow; id is updated before each lookup so a break carries
      // the failing view's id.
      id = R.id.controller_blue;
      PolyvMediaCheckView controllerBlue = ViewBindings.findChildViewById(rootView, id);
      if (controllerBlue == null) {
        break missingId;
      }

      id = R.id.controller_erase;
      CheckBox controllerErase = ViewBindings.findChildViewById(rootView, id);
      if (controllerErase == null) {
        break missingId;
      }

      id = R.id.controller_red;
      PolyvMediaCheckView controllerRed = ViewBindings.findChildViewById(rootView, id);
      if (controllerRed == null) {
        break missingId;
      }

      id = R.id.controller_yellow;
      PolyvMediaCheckView controllerYellow = ViewBindings.findChildViewById(rootView, id);
      if (controllerYellow == null) {
        break missingId;
      }

      // All four children were found; casting the root throws ClassCastException unless the
      // layout's top element is a LinearLayout.
      return new FragmentPolyvBrushPptPortraitBinding((LinearLayout) rootView, controllerBlue,
          controllerErase, controllerRed, controllerYellow);
    }
    // Only reached through a break. If controller_yellow alone is missing, the first three checks
    // pass, and id names controller_yellow in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
