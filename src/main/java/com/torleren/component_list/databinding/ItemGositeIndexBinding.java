/*
 * Binds the item_gosite_index layout, a CardView card with top and bottom views, an
 * OutlineClipImageView cover, a LinearLayout of tags, and TextViews for location, sign, tag, time,
 * title and vipFree. Both inflate overloads end in bind, which resolves the ten children by id in
 * field order. bind throws NullPointerException naming the first missing id, so every field of a
 * returned binding is non-null.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemGositeIndexBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to CardView; getRoot returns it as that type.
   */
  @NonNull
  private final CardView root;

  /**
   * Plain View, though its id is R.id.iv_bottom, so bind accepts any widget class under that id;
   * the same holds for top.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final View top;

  @NonNull
  public final LinearLayout tags;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView sign;

  /**
   * A plain TextView here, whereas the tag field in the go-site binding is a CommonShapeTextView.
   */
  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vipFree;

  private ItemGositeIndexBinding(@NonNull CardView root, @NonNull View bottom,
      @NonNull OutlineClipImageView cover, @NonNull View top, @NonNull LinearLayout tags,
      @NonNull TextView location, @NonNull TextView sign, @NonNull TextView tag,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView vipFree) {
    this.root = root;
    this.bottom = bottom;
    this.cover = cover;
    this.top = top;
    this.tags = tags;
    this.location = location;
    this.sign = sign;
    this.tag = tag;
    this.time = time;
    this.title = title;
    this.vipFree = vipFree;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemGositeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root wherever
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGositeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still supplies layout params, and addView
    // below requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gosite_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGositeIndexBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // Looked up after cover, so a missing iv_top is reported only when iv_bottom and iv_cover
      // were both found.
      id = R.id.iv_top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_vipFree;
      TextView vipFree = ViewBindings.findChildViewById(rootView, id);
      if (vipFree == null) {
        break missingId;
      }

      // The cast requires a CardView root; the child lookups above do not check the root's type.
      return new ItemGositeIndexBinding((CardView) rootView, bottom, cover, top, tags, location,
          sign, tag, time, title, vipFree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
