/*
 * Binds item_go_site_head, a LinearLayout that embeds three included layouts. One is bound with
 * IncludeGotoSiteAddressBinding, and two separate copies of item_go_site_content are bound with
 * ItemGoSiteContentBinding as talker and video. bind finds each include's root by its include ID
 * and passes it to the nested class's bind, so the result is a tree of child bindings. Every call
 * builds new holder objects; nothing is kept between calls.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;

public final class ItemGoSiteHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeGotoSiteAddressBinding address;

  @NonNull
  public final ItemGoSiteContentBinding talker;

  @NonNull
  public final ItemGoSiteContentBinding video;

  private ItemGoSiteHeadBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeGotoSiteAddressBinding address, @NonNull ItemGoSiteContentBinding talker,
      @NonNull ItemGoSiteContentBinding video) {
    this.rootView = rootView;
    this.address = address;
    this.talker = talker;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoSiteHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoSiteHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView runs on it after inflation.
    View root = inflater.inflate(R.layout.item_go_site_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoSiteHeadBinding bind(@NonNull View rootView) {
    // Looks up each required included layout in turn; the first missing one is reported by its ID.
    int id;
    // A failure here reports the include ID itself. For example, with address and talker present
    // but video absent, the message names include_video.
    missingId: {
      id = R.id.include_address;
      View include_address = ViewBindings.findChildViewById(rootView, id);
      if (include_address == null) {
        break missingId;
      }
      // The nested bind runs before the next include is looked up. If it throws, the remaining
      // includes are never checked.
      IncludeGotoSiteAddressBinding addressBinding = IncludeGotoSiteAddressBinding.bind(include_address);

      id = R.id.include_talker;
      View include_talker = ViewBindings.findChildViewById(rootView, id);
      if (include_talker == null) {
        break missingId;
      }
      // ItemGoSiteContentBinding.bind throws its own exception when rv_content, tv_more or
      // tv_title is missing inside this include. That message names the inner ID rather than
      // include_talker.
      ItemGoSiteContentBinding talkerBinding = ItemGoSiteContentBinding.bind(include_talker);

      id = R.id.include_video;
      View include_video = ViewBindings.findChildViewById(rootView, id);
      if (include_video == null) {
        break missingId;
      }
      // This uses the same layout class as talker. The two holders differ only in which include ID
      // located their root.
      ItemGoSiteContentBinding videoBinding = ItemGoSiteContentBinding.bind(include_video);

      return new ItemGoSiteHeadBinding((LinearLayout) rootView, addressBinding, talkerBinding,
          videoBinding);
    }
    // This is reached only after a break, so id is the include that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
