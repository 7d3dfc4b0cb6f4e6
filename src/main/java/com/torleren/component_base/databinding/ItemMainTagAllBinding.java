/*
 * Binds item_main_tag_all, whose root element is itself a TextView. The binding exposes that
 * single view both through getRoot and through the public tagText field.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_base.R;

public final class ItemMainTagAllBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tagText;

  /**
   * bind passes the same view for both arguments, so rootView and tagText are one object. Changing
   * tagText's text or visibility changes the root.
   */
  private ItemMainTagAllBinding(@NonNull TextView rootView, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTagAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTagAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the TextView itself rather than parent.
    View root = inflater.inflate(R.layout.item_main_tag_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTagAllBinding bind(@NonNull View rootView) {
    // The parameter annotation is not checked at runtime, so null is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is also the tag text view.
    TextView tagText = (TextView) rootView;

    return new ItemMainTagAllBinding(tagText, tagText);
  }
}
