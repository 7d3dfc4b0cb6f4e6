/*
 * Inflates activity_vip_right_center and binds thirty required descendants to final fields under a
 * LinearLayout root. They include two ConstraintLayout sections, two FlexboxLayouts, two
 * RecyclerViews, a refresh layout, a banner and many text views. inflate optionally attaches the
 * root and then calls bind. bind resolves each child by id in the same order as the constructor's
 * parameters and throws on the first miss. The holder cannot change once built, so callers only
 * read its fields and use getRoot to place the tree.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.DisallowInterceptSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.torleren.component_list.R;
import com.torleren.widget.BGABanner;
import com.torleren.widget.OutlineClipImageView;

/**
 * The root type here is LinearLayout, and both getRoot and the cast in bind depend on that.
 */
public final class ActivityVipRightCenterBinding implements ViewBinding {
  /**
   * Returned by getRoot, so code that adds this tree to a window or parent should use it rather
   * than any child field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final FlexboxLayout fbBasicRights;

  @NonNull
  public final FlexboxLayout fbEnjoyRights;

  /**
   * Bound from the id iv_headerImg, not from an id matching the field name, so search the layout
   * for iv_headerImg when changing this view.
   */
  @NonNull
  public final OutlineClipImageView ivHeadImg;

  @NonNull
  public final LinearLayout llKnowledge;

  @NonNull
  public final LinearLayout llLiveRight;

  /**
   * Typed as DisallowInterceptSwipeRefreshLayout, so the element with id refresher must be that
   * class or a subclass, not a plain SwipeRefreshLayout.
   */
  @NonNull
  public final DisallowInterceptSwipeRefreshLayout refresher;

  /**
   * Only the RecyclerView instance is stored. No adapter or layout manager is set in this class,
   * so the caller must supply both before items can show.
   */
  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvUnitRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBasicRightsTitle;

  @NonNull
  public final CommonShapeTextView tvBuy;

  @NonNull
  public final TextView tvEnjoyRightsTitle;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final CommonShapeTextView tvGiftReceive;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvKnowledgeTitle;

  @NonNull
  public final TextView tvLiveRightTitle;

  @NonNull
  public final TextView tvMonthAgreement;

  @NonNull
  public final TextView tvMonthFaq;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrivilege;

  @NonNull
  public final TextView tvUnitRightTitle;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final TextView tvVipHint;

  @NonNull
  public final TextView tvVipLevel;

  /**
   * Declared as Space, so the v_div element must be a Space. A different view type under that id
   * fails with ClassCastException inside bind.
   */
  @NonNull
  public final Space vDiv;

  /**
   * Held as a plain View, so any view type under v_loginHint passes the lookup. Callers that need
   * a subtype must cast it themselves.
   */
  @NonNull
  public final View vLoginHint;

  @NonNull
  public final BGABanner vpBanner;

  /**
   * Thirty-one parameters whose order must match the single call in bind. Many share the TextView
   * type, so a swapped pair would still compile and quietly bind the wrong views.
   */
  private ActivityVipRightCenterBinding(@NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout clGift, @NonNull ConstraintLayout clLevel,
      @NonNull FlexboxLayout fbBasicRights, @NonNull FlexboxLayout fbEnjoyRights,
      @NonNull OutlineClipImageView ivHeadImg, @NonNull LinearLayout llKnowledge,
      @NonNull LinearLayout llLiveRight,
      @NonNull DisallowInterceptSwipeRefreshLayout refresher, @NonNull RecyclerView rvInfo,
      @NonNull RecyclerView rvUnitRight, @NonNull Toolbar toolbar,
      @NonNull TextView tvBasicRightsTitle, @NonNull CommonShapeTextView tvBuy,
      @NonNull TextView tvEnjoyRightsTitle, @NonNull TextView tvGift,
      @NonNull CommonShapeTextView tvGiftReceive, @NonNull TextView tvGiftTitle,
      @NonNull TextView tvKnowledgeTitle, @NonNull TextView tvLiveRightTitle,
      @NonNull TextView tvMonthAgreement, @NonNull TextView tvMonthFaq, @NonNull TextView tvName,
      @NonNull TextView tvPrivilege, @NonNull TextView tvUnitRightTitle,
      @NonNull TextView tvVipAgreement, @NonNull TextView tvVipHint, @NonNull TextView tvVipLevel,
      @NonNull Space vDiv, @NonNull View vLoginHint, @NonNull BGABanner vpBanner) {
    this.rootLayout = rootLayout;
    this.clGift = clGift;
    this.clLevel = clLevel;
    this.fbBasicRights = fbBasicRights;
    this.fbEnjoyRights = fbEnjoyRights;
    this.ivHeadImg = ivHeadImg;
    this.llKnowledge = llKnowledge;
    this.llLiveRight = llLiveRight;
    this.refresher = refresher;
    this.rvInfo = rvInfo;
    this.rvUnitRight = rvUnitRight;
    this.toolbar = toolbar;
    this.tvBasicRightsTitle = tvBasicRightsTitle;
    this.tvBuy = tvBuy;
    this.tvEnjoyRightsTitle = tvEnjoyRightsTitle;
    this.tvGift = tvGift;
    this.tvGiftReceive = tvGiftReceive;
    this.tvGiftTitle = tvGiftTitle;
    this.tvKnowledgeTitle = tvKnowledgeTitle;
    this.tvLiveRightTitle = tvLiveRightTitle;
    this.tvMonthAgreement = tvMonthAgreement;
    this.tvMonthFaq = tvMonthFaq;
    this.tvName = tvName;
    this.tvPrivilege = tvPrivilege;
    this.tvUnitRightTitle = tvUnitRightTitle;
    this.tvVipAgreement = tvVipAgreement;
    this.tvVipHint = tvVipHint;
    this.tvVipLevel = tvVipLevel;
    this.vDiv = vDiv;
    this.vLoginHint = vLoginHint;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVipRightCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipRightCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build root layout params suited to it. false keeps
    // inflate returning the inflated LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.activity_vip_right_center, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent. The root is added after inflation, so bind always
      // receives the inflated LinearLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipRightCenterBinding bind(@NonNull View rootView) {
    // Updated before each of the thirty lookups, so it always names the view being searched for
    // when a break occurs.
    int id;
    // Any null result breaks out here and skips the lookups after it. A layout lacking several ids
    // therefore reports them one at a time across runs.
    missingId: {
      id = R.id.cl_gift;
      ConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
      if (clGift == null) {
        break missingId;
      }

      id = R.id.cl_level;
      ConstraintLayout clLevel = ViewBindings.findChildViewById(rootView, id);
      if (clLevel == null) {
        break missingId;
      }

      id = R.id.fb_basicRights;
      FlexboxLayout fbBasicRights = ViewBindings.findChildViewById(rootView, id);
      if (fbBasicRights == null) {
        break missingId;
      }

      id = R.id.fb_enjoyRights;
      FlexboxLayout fbEnjoyRights = ViewBindings.findChildViewById(rootView, id);
      if (fbEnjoyRights == null) {
        break missingId;
      }

      id = R.id.iv_headerImg;
      // The found view must be an OutlineClipImageView, or the implicit generic cast into this
      // local throws ClassCastException.
      OutlineClipImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.ll_knowledge;
      LinearLayout llKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledge == null) {
        break missingId;
      }

      id = R.id.ll_liveRight;
      LinearLayout llLiveRight = ViewBindings.findChildViewById(rootView, id);
      if (llLiveRight == null) {
        break missingId;
      }

      id = R.id.refresher;
      DisallowInterceptSwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rv_unitRight;
      RecyclerView rvUnitRight = ViewBindings.findChildViewById(rootView, id);
      if (rvUnitRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_basicRightsTitle;
      TextView tvBasicRightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicRightsTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      CommonShapeTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_enjoyRightsTitle;
      TextView tvEnjoyRightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoyRightsTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_giftReceive;
      CommonShapeTextView tvGiftReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftReceive == null) {
        break missingId;
      }

      id = R.id.tv_giftTitle;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_knowledgeTitle;
      TextView tvKnowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_liveRightTitle;
      TextView tvLiveRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_monthAgreement;
      TextView tvMonthAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthAgreement == null) {
        break missingId;
      }

      id = R.id.tv_monthFaq;
      TextView tvMonthFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthFaq == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_privilege;
      TextView tvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_unitRightTitle;
      TextView tvUnitRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_vipAgreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.tv_vipHint;
      TextView tvVipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHint == null) {
        break missingId;
      }

      id = R.id.tv_vipLevel;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.v_div;
      Space vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      id = R.id.v_loginHint;
      // Any view type is accepted here, so this step fails only when the id is missing.
      View vLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (vLoginHint == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      // The last lookup: reaching the constructor means all thirty views were found.
      BGABanner vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // Casting to LinearLayout matches getRoot. A rootView of another type throws
      // ClassCastException here, after all lookups have already succeeded.
      return new ActivityVipRightCenterBinding((LinearLayout) rootView, clGift, clLevel,
          fbBasicRights, fbEnjoyRights, ivHeadImg, llKnowledge, llLiveRight, refresher, rvInfo,
          rvUnitRight, toolbar, tvBasicRightsTitle, tvBuy, tvEnjoyRightsTitle, tvGift, tvGiftReceive,
          tvGiftTitle, tvKnowledgeTitle, tvLiveRightTitle, tvMonthAgreement, tvMonthFaq, tvName,
          tvPrivilege, tvUnitRightTitle, tvVipAgreement, tvVipHint, tvVipLevel, vDiv, vLoginHint,
          vpBanner);
    }
    // Example: if every view through tv_basicRightsTitle is present but tv_buy is not, id equals
    // R.id.tv_buy and the message ends in id/tv_buy.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning a partly filled holder, so every field of a
    // constructed instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
