/*
 * Binds the item_ticket layout: a header image, a separator image and five text views (tv_endTime,
 * tv_summary, tv_title, tv_type, tv_use) under a ConstraintLayout root. Both inflate overloads
 * call bind after inflating. bind finds every child once in a fixed order and stores them in final
 * fields, so per-item code fills in text and images through these fields without further lookups.
 */
package com.torleren.component_base.databinding;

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

import com.torleren.component_base.R;

public final class ItemTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivTicketHeader;

  @NonNull
  public final ImageView ivSegmentation;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUse;

  private ItemTicketBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivTicketHeader, @NonNull ImageView ivSegmentation,
      @NonNull TextView tvEndTime, @NonNull TextView tvSummary, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull TextView tvUse) {
    this.rootLayout = rootLayout;
    this.ivTicketHeader = ivTicketHeader;
    this.ivSegmentation = ivSegmentation;
    this.tvEndTime = tvEndTime;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorthand form passes a null parent and no attach, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the item's own root, which bind needs. When
    // attachToParent is true, parent must be non-null so the addView below can add it.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block runs the seven lookups in order, and the first failure breaks out with id
    // set to the failed resource. For example, with tv_summary missing, the checks for
    // iv_ticketHeader, segmentation and tv_endTime pass and the message names tv_summary.
    missingId: {
      id = R.id.iv_ticketHeader;
      ImageView ivTicketHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketHeader == null) {
        break missingId;
      }

      // The field ivSegmentation is filled from the id segmentation. When it is missing, the error
      // names that id, not the field name.
      id = R.id.segmentation;
      ImageView ivSegmentation = ViewBindings.findChildViewById(rootView, id);
      if (ivSegmentation == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all children
      // were found.
      return new ItemTicketBinding((ConstraintLayout) rootView, ivTicketHeader, ivSegmentation,
          tvEndTime, tvSummary, tvTitle, tvType, tvUse);
    }
    // Any child missing from the inflated layout ends here with a NullPointerException that names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
