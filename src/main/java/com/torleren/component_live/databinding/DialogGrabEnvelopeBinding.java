/*
 * Binds the dialog_grab_envelope layout, a LinearLayout root, to fourteen typed fields: three
 * ConstraintLayouts, two ImageViews, one OutlineClipImageView and eight TextViews. inflate creates
 * the tree unattached, optionally adds it to a parent, and passes its root to bind. bind looks up
 * each child by id in a fixed order, returning a complete binding or throwing with the name of the
 * first id that was not found.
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

public final class DialogGrabEnvelopeBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEnvelope;

  @NonNull
  public final ConstraintLayout clNotPrize;

  @NonNull
  public final ConstraintLayout clTicket;

  @NonNull
  public final ImageView ivClosed;

  /**
   * bind requires the element with id iv_envelope to be an OutlineClipImageView; a plain ImageView
   * there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final OutlineClipImageView ivEnvelope;

  @NonNull
  public final ImageView ivTicket;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCoverPrice;

  @NonNull
  public final TextView tvNotPrizeTitle;

  @NonNull
  public final TextView tvNotSummary;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTicketSummary;

  @NonNull
  public final TextView tvTicketTitle;

  @NonNull
  public final TextView tvTicketType;

  /**
   * Private; every argument has already passed a null check in bind, the only caller.
   */
  private DialogGrabEnvelopeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEnvelope, @NonNull ConstraintLayout clNotPrize,
      @NonNull ConstraintLayout clTicket, @NonNull ImageView ivClosed,
      @NonNull OutlineClipImageView ivEnvelope, @NonNull ImageView ivTicket,
      @NonNull TextView title, @NonNull TextView tvCoverPrice,
      @NonNull TextView tvNotPrizeTitle, @NonNull TextView tvNotSummary,
      @NonNull TextView tvPrice, @NonNull TextView tvTicketSummary,
      @NonNull TextView tvTicketTitle, @NonNull TextView tvTicketType) {
    this.rootView = rootView;
    this.clEnvelope = clEnvelope;
    this.clNotPrize = clNotPrize;
    this.clTicket = clTicket;
    this.ivClosed = ivClosed;
    this.ivEnvelope = ivEnvelope;
    this.ivTicket = ivTicket;
    this.title = title;
    this.tvCoverPrice = tvCoverPrice;
    this.tvNotPrizeTitle = tvNotPrizeTitle;
    this.tvNotSummary = tvNotSummary;
    this.tvPrice = tvPrice;
    this.tvTicketSummary = tvTicketSummary;
    this.tvTicketTitle = tvTicketTitle;
    this.tvTicketType = tvTicketType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root element's layout_ attributes do not become layout params.
   */
  @NonNull
  public static DialogGrabEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the new root is then added to it with
   * addView.
   */
  @NonNull
  public static DialogGrabEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root instead of parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.dialog_grab_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches only below rootView, so tv_price here cannot pick up a view with the same
   * id in another layout.
   */
  @NonNull
  public static DialogGrabEnvelopeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_envelope;
      ConstraintLayout clEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (clEnvelope == null) {
        break missingId;
      }

      id = R.id.cl_notPrize;
      ConstraintLayout clNotPrize = ViewBindings.findChildViewById(rootView, id);
      if (clNotPrize == null) {
        break missingId;
      }

      id = R.id.cl_ticket;
      ConstraintLayout clTicket = ViewBindings.findChildViewById(rootView, id);
      if (clTicket == null) {
        break missingId;
      }

      id = R.id.iv_closed;
      ImageView ivClosed = ViewBindings.findChildViewById(rootView, id);
      if (ivClosed == null) {
        break missingId;
      }

      id = R.id.iv_envelope;
      OutlineClipImageView ivEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (ivEnvelope == null) {
        break missingId;
      }

      id = R.id.iv_ticket;
      ImageView ivTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivTicket == null) {
        break missingId;
      }

      // This lookup uses the bare id title, not a tv_ prefixed one like the other TextViews.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The id is tv_CoverPrice, with a capital C, while the field is tvCoverPrice; renaming the
      // id in the layout means changing this constant to match.
      id = R.id.tv_CoverPrice;
      TextView tvCoverPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverPrice == null) {
        break missingId;
      }

      id = R.id.tv_notPrizeTitle;
      TextView tvNotPrizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotPrizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_notSummary;
      TextView tvNotSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSummary == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_ticketSummary;
      TextView tvTicketSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketSummary == null) {
        break missingId;
      }

      id = R.id.tv_ticketTitle;
      TextView tvTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTitle == null) {
        break missingId;
      }

      id = R.id.tv_ticketType;
      TextView tvTicketType = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketType == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; a non-LinearLayout root throws
      // ClassCastException here.
      return new DialogGrabEnvelopeBinding((LinearLayout) rootView, clEnvelope, clNotPrize,
          clTicket, ivClosed, ivEnvelope, ivTicket, title, tvCoverPrice, tvNotPrizeTitle,
          tvNotSummary, tvPrice, tvTicketSummary, tvTicketTitle, tvTicketType);
    }
    // With only tv_notSummary missing, nine lookups pass, id holds R.id.tv_notSummary, and the
    // thrown message carries its package:id/tv_notSummary style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
