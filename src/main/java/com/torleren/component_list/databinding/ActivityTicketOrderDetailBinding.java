/*
 * Binds the ticket order detail layout, rooted at a RelativeLayout, to twenty-five typed child
 * views: labels and values, images, containers, dividers, a guideline and a space. Both inflate
 * methods build the tree and pass it to bind, which looks up every child by id in a fixed order
 * and, on the first one absent, throws a NullPointerException naming that id. Only when all
 * twenty-five are found does it cast the root and call the private constructor, so each public
 * field is set once and is never null in a returned binding.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torleren.component_list.R;

public final class ActivityTicketOrderDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under id cl_info; field names here do not always match their ids, so check bind before
   * renaming a view.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView qrCodeImage;

  /**
   * Declared as ConstraintLayout though its id is ll_container; if the layout gives that view
   * another class, bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout qrCodeLayout;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView addressValue;

  @NonNull
  public final TextView createTimeValue;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateValue;

  /**
   * Read from tv_id, so this label pairs with idValue, which is read from tv_idValue.
   */
  @NonNull
  public final TextView idLabel;

  @NonNull
  public final TextView idValue;

  @NonNull
  public final TextView num;

  /**
   * Read from tv_orderNo; the matching value view is tv_orderNoValue.
   */
  @NonNull
  public final TextView orderNoLabel;

  @NonNull
  public final TextView orderNoValue;

  @NonNull
  public final TextView orderPriceValue;

  @NonNull
  public final TextView title;

  /**
   * Read from tv_titleTitle, while the title field reads tv_title.
   */
  @NonNull
  public final TextView titleLabel;

  /**
   * Typed as a plain View, so v_bg may be any view class in the layout without a cast failure.
   */
  @NonNull
  public final View background;

  /**
   * Both dividers are ImageViews, found under v_div0 and v_div1.
   */
  @NonNull
  public final ImageView divider0;

  @NonNull
  public final ImageView divider1;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Space space;

  /**
   * Private: instances come only from bind, after every argument has been found, which is what
   * makes the NonNull markings hold.
   */
  private ActivityTicketOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout infoLayout, @NonNull FloatingActionButton backButton,
      @NonNull ImageView coverImage, @NonNull ImageView qrCodeImage,
      @NonNull ConstraintLayout container, @NonNull RelativeLayout qrCodeLayout,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView addressTitle,
      @NonNull TextView addressValue, @NonNull TextView createTimeValue, @NonNull TextView date,
      @NonNull TextView dateValue, @NonNull TextView idLabel, @NonNull TextView idValue,
      @NonNull TextView num, @NonNull TextView orderNoLabel, @NonNull TextView orderNoValue,
      @NonNull TextView orderPriceValue, @NonNull TextView title, @NonNull TextView titleLabel,
      @NonNull View background, @NonNull ImageView divider0, @NonNull ImageView divider1,
      @NonNull Guideline guideline, @NonNull Space space) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.backButton = backButton;
    this.coverImage = coverImage;
    this.qrCodeImage = qrCodeImage;
    this.container = container;
    this.qrCodeLayout = qrCodeLayout;
    this.scrollContainer = scrollContainer;
    this.addressTitle = addressTitle;
    this.addressValue = addressValue;
    this.createTimeValue = createTimeValue;
    this.date = date;
    this.dateValue = dateValue;
    this.idLabel = idLabel;
    this.idValue = idValue;
    this.num = num;
    this.orderNoLabel = orderNoLabel;
    this.orderNoValue = orderNoValue;
    this.orderPriceValue = orderPriceValue;
    this.title = title;
    this.titleLabel = titleLabel;
    this.background = background;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.guideline = guideline;
    this.space = space;
  }

  /**
   * Returns the same RelativeLayout that bind cast, typed narrower than View so callers need no
   * cast of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-based layout params are made and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, if requested, happens next and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ticket_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketOrderDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters for the message only: the first id in this sequence that is absent is the one
    // reported, even if later ones are missing too.
    missingId: {
      id = R.id.cl_info;
      // findChildViewById returns null when the id is not found under rootView, which is what each
      // null check catches.
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.fab_back;
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_qrCode;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rl_qrCode;
      RelativeLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.sv_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.tv_addressValue;
      TextView addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.tv_createTimeValue;
      TextView createTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (createTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_dateValue;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView idLabel = ViewBindings.findChildViewById(rootView, id);
      if (idLabel == null) {
        break missingId;
      }

      id = R.id.tv_idValue;
      TextView idValue = ViewBindings.findChildViewById(rootView, id);
      if (idValue == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.tv_orderNo;
      TextView orderNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_orderNoValue;
      TextView orderNoValue = ViewBindings.findChildViewById(rootView, id);
      if (orderNoValue == null) {
        break missingId;
      }

      id = R.id.tv_orderPriceValue;
      TextView orderPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_titleTitle;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.v_div0;
      ImageView divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.v_div1;
      ImageView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.v_guide;
      // The guideline and the space are required like any other child; a layout without v_guide or
      // v_space fails here just as it would for a missing text view.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.v_space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all 25 lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view message.
      return new ActivityTicketOrderDetailBinding((RelativeLayout) rootView, infoLayout, backButton,
          coverImage, qrCodeImage, container, qrCodeLayout, scrollContainer, addressTitle,
          addressValue, createTimeValue, date, dateValue, idLabel, idValue, num, orderNoLabel,
          orderNoValue, orderPriceValue, title, titleLabel, background, divider0, divider1,
          guideline, space);
    }
    // Example: if every view through tv_num exists but tv_orderNo does not, id holds
    // R.id.tv_orderNo and the message names it, however many later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
