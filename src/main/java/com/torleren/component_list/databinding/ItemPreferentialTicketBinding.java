package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.databinding.ItemTicketBinding;
import com.torleren.component_list.R;

/**
 * Binds the views of item_preferential_ticket: the delete check box and the included ticket.
 */
public final class ItemPreferentialTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final ItemTicketBinding includeContent;

  private ItemPreferentialTicketBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDelete,
      @NonNull ItemTicketBinding includeContent) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.includeContent = includeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferentialTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferentialTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preferential_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferentialTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbDelete;
      CheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.includeContent;
      View includeContent = ViewBindings.findChildViewById(rootView, id);
      if (includeContent == null) {
        break missingId;
      }
      ItemTicketBinding binding_includeContent = ItemTicketBinding.bind(includeContent);

      return new ItemPreferentialTicketBinding((LinearLayout) rootView, cbDelete, binding_includeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
