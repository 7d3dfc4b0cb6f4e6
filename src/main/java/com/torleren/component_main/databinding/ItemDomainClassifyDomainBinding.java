/*
 * Binds a GridLayout-rooted item holding six FrameLayout slots and a title TextView. bind looks up
 * the slots from fl_domain0 to fl_domain5 and then the title, stopping at the first one not found
 * and throwing a NullPointerException that names it. The binding is built only when all seven are
 * found. Callers get each slot as its own numbered field rather than an array, so code that loops
 * over them must list all six.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemDomainClassifyDomainBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * Slot fields are numbered 0 to 5 to match the ids fl_domain0 to fl_domain5 they are bound from.
   */
  @NonNull
  public final FrameLayout flDomain0;

  @NonNull
  public final FrameLayout flDomain1;

  @NonNull
  public final FrameLayout flDomain2;

  @NonNull
  public final FrameLayout flDomain3;

  @NonNull
  public final FrameLayout flDomain4;

  @NonNull
  public final FrameLayout flDomain5;

  /**
   * Title view bound from tv_tagTitle, looked up after all six slots.
   */
  @NonNull
  public final TextView tvTagTitle;

  private ItemDomainClassifyDomainBinding(@NonNull GridLayout rootView,
      @NonNull FrameLayout flDomain0, @NonNull FrameLayout flDomain1,
      @NonNull FrameLayout flDomain2, @NonNull FrameLayout flDomain3,
      @NonNull FrameLayout flDomain4, @NonNull FrameLayout flDomain5,
      @NonNull TextView tvTagTitle) {
    this.rootView = rootView;
    this.flDomain0 = flDomain0;
    this.flDomain1 = flDomain1;
    this.flDomain2 = flDomain2;
    this.flDomain3 = flDomain3;
    this.flDomain4 = flDomain4;
    this.flDomain5 = flDomain5;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDomainClassifyDomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDomainClassifyDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; the root is added to the parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_domain_classify_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDomainClassifyDomainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes id before the lookup, so the break leaves it on the first gap. For example,
    // if fl_domain0 through fl_domain2 exist and fl_domain3 does not, id is R.id.fl_domain3 and
    // the remaining three lookups never run.
    missingId: {
      id = R.id.fl_domain0;
      FrameLayout flDomain0 = ViewBindings.findChildViewById(rootView, id);
      if (flDomain0 == null) {
        break missingId;
      }

      id = R.id.fl_domain1;
      FrameLayout flDomain1 = ViewBindings.findChildViewById(rootView, id);
      if (flDomain1 == null) {
        break missingId;
      }

      id = R.id.fl_domain2;
      FrameLayout flDomain2 = ViewBindings.findChildViewById(rootView, id);
      if (flDomain2 == null) {
        break missingId;
      }

      id = R.id.fl_domain3;
      FrameLayout flDomain3 = ViewBindings.findChildViewById(rootView, id);
      if (flDomain3 == null) {
        break missingId;
      }

      id = R.id.fl_domain4;
      FrameLayout flDomain4 = ViewBindings.findChildViewById(rootView, id);
      if (flDomain4 == null) {
        break missingId;
      }

      id = R.id.fl_domain5;
      FrameLayout flDomain5 = ViewBindings.findChildViewById(rootView, id);
      if (flDomain5 == null) {
        break missingId;
      }

      id = R.id.tv_tagTitle;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a GridLayout.
      return new ItemDomainClassifyDomainBinding((GridLayout) rootView, flDomain0, flDomain1,
          flDomain2, flDomain3, flDomain4, flDomain5, tvTagTitle);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
