/*
 * Binds the unpaid live media layout, exposing share and back icons, a hint label and five
 * CommonShapeTextView items. Both inflate overloads lead to bind, which resolves all eight
 * children by id in a fixed order. The object is constructed only when every lookup succeeds.
 * Otherwise the first missing id is reported in a NullPointerException.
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

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_live.R;

public final class FragmentUnpaidLiveMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final CommonShapeTextView tvBuy;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final CommonShapeTextView tvLives;

  @NonNull
  public final CommonShapeTextView tvNoneVipBuy;

  @NonNull
  public final CommonShapeTextView tvOpenVipBuy;

  @NonNull
  public final CommonShapeTextView tvPayType;

  @NonNull
  public final ImageView videoBack;

  private FragmentUnpaidLiveMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShare, @NonNull CommonShapeTextView tvBuy, @NonNull TextView tvHint,
      @NonNull CommonShapeTextView tvLives, @NonNull CommonShapeTextView tvNoneVipBuy,
      @NonNull CommonShapeTextView tvOpenVipBuy, @NonNull CommonShapeTextView tvPayType,
      @NonNull ImageView videoBack) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.tvBuy = tvBuy;
    this.tvHint = tvHint;
    this.tvLives = tvLives;
    this.tvNoneVipBuy = tvNoneVipBuy;
    this.tvOpenVipBuy = tvOpenVipBuy;
    this.tvPayType = tvPayType;
    this.videoBack = videoBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnpaidLiveMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnpaidLiveMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent combined with attachToParent true throws from addView below. With false, the
    // parent only affects the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_unpaid_live_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnpaidLiveMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if tv_hint and video_back are both missing,
      // the search ends at tv_hint, the third step, and the message names tv_hint.
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      // tv_buy, tv_lives, tv_noneVipBuy, tv_openVipBuy and tv_payType are all expected to be
      // CommonShapeTextView, while tv_hint stays a plain TextView.
      CommonShapeTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_lives;
      CommonShapeTextView tvLives = ViewBindings.findChildViewById(rootView, id);
      if (tvLives == null) {
        break missingId;
      }

      id = R.id.tv_noneVipBuy;
      CommonShapeTextView tvNoneVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneVipBuy == null) {
        break missingId;
      }

      id = R.id.tv_openVipBuy;
      CommonShapeTextView tvOpenVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipBuy == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      CommonShapeTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.video_back;
      ImageView videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root is the last step, reached only after all eight
      // children are found.
      return new FragmentUnpaidLiveMediaBinding((ConstraintLayout) rootView, ivShare, tvBuy, tvHint,
          tvLives, tvNoneVipBuy, tvOpenVipBuy, tvPayType, videoBack);
    }
    // id holds the step that broke out, and its resource name is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
