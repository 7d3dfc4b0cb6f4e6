/*
 * Binds the views of the polyv_fragment_personchat layout to typed final fields, so callers reach
 * each child without their own id lookups and casts. Both inflate overloads inflate the layout and
 * pass its root to bind, which looks up the thirteen required children in a fixed order and hands
 * them, with the root, to the private constructor. A binding exists only when every child was
 * found, so its fields are never null. If any lookup fails, bind throws a NullPointerException
 * that names the first id in that order that was not found.
 */
package com.torleren.lib_polyvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.commonui.widget.PolyvChatRecyclerView;
import com.easefun.polyv.commonui.widget.PolyvPressedHalfBgView;
import com.torleren.lib_polyvplayer.R;

/**
 * Holds the root and thirteen children of one inflated layout; all fields are final and set once
 * by the constructor.
 */
public final class PolyvFragmentPersonchatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PolyvChatRecyclerView chatMessageList;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final View icChatEditPerson;

  @NonNull
  public final View icChatEmoListLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llUpVip;

  @NonNull
  public final ProgressBar pbWait;

  @NonNull
  public final TextView tvLiveEnd;

  @NonNull
  public final TextView tvRights;

  @NonNull
  public final PolyvPressedHalfBgView tvUnread;

  @NonNull
  public final TextView tvUpSummary;

  @NonNull
  public final TextView tvUpTitle;

  @NonNull
  public final TextView tvUpVip;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private PolyvFragmentPersonchatBinding(@NonNull RelativeLayout rootView,
      @NonNull PolyvChatRecyclerView chatMessageList, @NonNull FrameLayout flBottom,
      @NonNull View icChatEditPerson, @NonNull View icChatEmoListLayout,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llUpVip, @NonNull ProgressBar pbWait,
      @NonNull TextView tvLiveEnd, @NonNull TextView tvRights,
      @NonNull PolyvPressedHalfBgView tvUnread, @NonNull TextView tvUpSummary,
      @NonNull TextView tvUpTitle, @NonNull TextView tvUpVip) {
    this.rootView = rootView;
    this.chatMessageList = chatMessageList;
    this.flBottom = flBottom;
    this.icChatEditPerson = icChatEditPerson;
    this.icChatEmoListLayout = icChatEmoListLayout;
    this.llBottom = llBottom;
    this.llUpVip = llUpVip;
    this.pbWait = pbWait;
    this.tvLiveEnd = tvLiveEnd;
    this.tvRights = tvRights;
    this.tvUnread = tvUnread;
    this.tvUpSummary = tvUpSummary;
    this.tvUpTitle = tvUpTitle;
    this.tvUpVip = tvUpVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind cast to RelativeLayout, matching the narrowed return type of this
    // override.
    return rootView;
  }

  @NonNull
  public static PolyvFragmentPersonchatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolyvFragmentPersonchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the inflater returns the layout's own root rather than
    // the parent; when attachToParent is true the root is added explicitly below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.polyv_fragment_personchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so an inflated layout is checked exactly like a view
    // passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static PolyvFragmentPersonchatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    // Each step stores its id before the lookup, so on a break the id names the view that was
    // absent; for example, if fl_bottom is missing, id still holds R.id.fl_bottom when control
    // leaves the block.
    missingId: {
      id = R.id.chat_message_list;
      // findChildViewById searches only below rootView and returns null when no child has that id.
      PolyvChatRecyclerView chatMessageList = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageList == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.ic_chat_edit_person;
      View icChatEditPerson = ViewBindings.findChildViewById(rootView, id);
      if (icChatEditPerson == null) {
        break missingId;
      }

      id = R.id.ic_chat_emo_list_layout;
      View icChatEmoListLayout = ViewBindings.findChildViewById(rootView, id);
      if (icChatEmoListLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_upVip;
      LinearLayout llUpVip = ViewBindings.findChildViewById(rootView, id);
      if (llUpVip == null) {
        break missingId;
      }

      id = R.id.pb_wait;
      ProgressBar pbWait = ViewBindings.findChildViewById(rootView, id);
      if (pbWait == null) {
        break missingId;
      }

      id = R.id.tv_liveEnd;
      TextView tvLiveEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveEnd == null) {
        break missingId;
      }

      id = R.id.tv_rights;
      TextView tvRights = ViewBindings.findChildViewById(rootView, id);
      if (tvRights == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      PolyvPressedHalfBgView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.tv_upSummary;
      TextView tvUpSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvUpSummary == null) {
        break missingId;
      }

      id = R.id.tv_upTitle;
      TextView tvUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTitle == null) {
        break missingId;
      }

      id = R.id.tv_upVip;
      TextView tvUpVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpVip == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast needs rootView to be a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new PolyvFragmentPersonchatBinding((RelativeLayout) rootView, chatMessageList, flBottom,
          icChatEditPerson, icChatEmoListLayout, llBottom, llUpVip, pbWait, tvLiveEnd, tvRights,
          tvUnread, tvUpSummary, tvUpTitle, tvUpVip);
    }
    // getResourceName turns the numeric id into its full resource name, so the error names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
