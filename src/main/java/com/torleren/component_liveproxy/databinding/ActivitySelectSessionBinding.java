/*
 * Wraps the activity_select_session layout, a root ConstraintLayout with twenty child views kept
 * in final public fields so callers can reach them without repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up every child by id in a fixed
 * order and hands them all to the private constructor. A missing child stops binding with a
 * NullPointerException that names its id, so an instance exists only when all twenty views were
 * found.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_liveproxy.R;

public final class ActivitySelectSessionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final View div3;

  @NonNull
  public final View headDiv;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ConstraintLayout llBuy;

  @NonNull
  public final LinearLayout llBuyImgs;

  @NonNull
  public final LinearLayout llTickets;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvBuyNumber;

  @NonNull
  public final TextView tvBuyType;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiv2;

  /**
   * Declared as CommonShapeTextView rather than TextView, so the view at tv_next must be that
   * class or a subclass, or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final CommonShapeTextView tvNext;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance; it stores each reference without
   * checks because bind has already rejected nulls.
   */
  private ActivitySelectSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull View div3, @NonNull View headDiv,
      @NonNull ImageView ivAdd, @NonNull ImageView ivRemove, @NonNull ConstraintLayout llBuy,
      @NonNull LinearLayout llBuyImgs, @NonNull LinearLayout llTickets, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvBuyNum, @NonNull TextView tvBuyNumber,
      @NonNull TextView tvBuyType, @NonNull TextView tvChange, @NonNull TextView tvDescription,
      @NonNull TextView tvDiv2, @NonNull CommonShapeTextView tvNext, @NonNull TextView tvNumTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.div3 = div3;
    this.headDiv = headDiv;
    this.ivAdd = ivAdd;
    this.ivRemove = ivRemove;
    this.llBuy = llBuy;
    this.llBuyImgs = llBuyImgs;
    this.llTickets = llTickets;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvBuyNum = tvBuyNum;
    this.tvBuyNumber = tvBuyNumber;
    this.tvBuyType = tvBuyType;
    this.tvChange = tvChange;
    this.tvDescription = tvDescription;
    this.tvDiv2 = tvDiv2;
    this.tvNext = tvNext;
    this.tvNumTitle = tvNumTitle;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the layout's top-level view, the object a caller adds to the screen or to a parent
   * after inflating without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attachment, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivitySelectSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attachment is always false here and is done below by hand, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_select_session, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView by id, and the order of lookups decides which id is
   * reported when several are missing. For example, if both iv_add and tv_price are absent, the
   * error names iv_add because it is checked first.
   */
  @NonNull
  public static ActivitySelectSessionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below; reaching the end
    // of the block means every child was found.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.div3;
      View div3 = ViewBindings.findChildViewById(rootView, id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.head_div;
      View headDiv = ViewBindings.findChildViewById(rootView, id);
      if (headDiv == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      ConstraintLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_buyImgs;
      LinearLayout llBuyImgs = ViewBindings.findChildViewById(rootView, id);
      if (llBuyImgs == null) {
        break missingId;
      }

      id = R.id.ll_tickets;
      LinearLayout llTickets = ViewBindings.findChildViewById(rootView, id);
      if (llTickets == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_buyNum;
      TextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_buyNumber;
      TextView tvBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNumber == null) {
        break missingId;
      }

      id = R.id.tv_buyType;
      TextView tvBuyType = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyType == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_div2;
      TextView tvDiv2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiv2 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      CommonShapeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_numTitle;
      TextView tvNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a tree whose root is another type fails
      // with ClassCastException.
      return new ActivitySelectSessionBinding((ConstraintLayout) rootView, clHeader, div3, headDiv,
          ivAdd, ivRemove, llBuy, llBuyImgs, llTickets, toolbar, tvAddress, tvBuyNum, tvBuyNumber,
          tvBuyType, tvChange, tvDescription, tvDiv2, tvNext, tvNumTitle, tvPrice, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
