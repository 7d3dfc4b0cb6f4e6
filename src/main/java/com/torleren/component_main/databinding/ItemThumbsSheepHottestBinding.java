/*
 * Binds the item_thumbs_sheep_hottest layout: under a ConstraintLayout root it requires a cover
 * image, a RecyclerView, a LinearLayout of tags and two TextViews. Both inflate methods finish in
 * bind, which looks the five children up by ID in a fixed order. It either returns a holder of
 * them all or throws naming the first ID it cannot find.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemThumbsSheepHottestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView coverImage;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleSession;

  private ItemThumbsSheepHottestBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView coverImage, @NonNull RecyclerView contentList,
      @NonNull LinearLayout tags, @NonNull TextView title, @NonNull TextView titleSession) {
    this.root = root;
    this.coverImage = coverImage;
    this.contentList = contentList;
    this.tags = tags;
    this.title = title;
    this.titleSession = titleSession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemThumbsSheepHottestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbsSheepHottestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from parent
    // without attaching it; attaching is left to addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_thumbs_sheep_hottest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbsSheepHottestBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the ID of the missing view.
    int id;
    missingId: {
      // Lookups run in this order, so with both rv_content and tv_title absent the exception names
      // rv_content, the first one tried.
      id = R.id.iv_cover;
      OutlineClipImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tag;
      LinearLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_titleSession;
      TextView titleSession = ViewBindings.findChildViewById(rootView, id);
      if (titleSession == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemThumbsSheepHottestBinding((ConstraintLayout) rootView, coverImage,
          contentList, tags, title, titleSession);
    }
    // getResourceName turns the int ID into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
