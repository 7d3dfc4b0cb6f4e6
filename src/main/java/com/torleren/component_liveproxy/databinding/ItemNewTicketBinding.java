/*
 * Binds the item_new_ticket layout: a checkbox plus an included sub-layout that is wrapped in its
 * own ItemTicketBinding, so callers reach the included views through includeTicket. bind resolves
 * cb_check first, then include_ticket. It then passes the include's root view to
 * ItemTicketBinding.bind before building this binding. A lookup that returns null aborts with an
 * exception naming that ID.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.databinding.ItemTicketBinding;
import com.torleren.component_liveproxy.R;

public final class ItemNewTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Nested binding for the view with ID include_ticket; that view's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final ItemTicketBinding includeTicket;

  private ItemNewTicketBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ItemTicketBinding includeTicket) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.includeTicket = includeTicket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_ticket, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_check;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.include_ticket;
      View includeTicket = ViewBindings.findChildViewById(rootView, id);
      if (includeTicket == null) {
        break missingId;
      }
      // Runs only after both lookups succeed; any exception thrown inside ItemTicketBinding.bind
      // propagates from this call instead of going through the missing-ID path below.
      ItemTicketBinding binding_includeTicket = ItemTicketBinding.bind(includeTicket);

      return new ItemNewTicketBinding((ConstraintLayout) rootView, checkBox, binding_includeTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
