/*
 * Binds the item_main_v9_category_content layout, a RelativeLayout root, to its content
 * LinearLayout and title TextView. inflate creates the tree and calls bind, which looks up
 * ll_content and then tv_title. bind builds the binding only when both are found.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemMainV9CategoryContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  private ItemMainV9CategoryContentBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout llContent, @NonNull TextView tvTitle) {
    this.root = root;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainV9CategoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9CategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives layout params for that container and returns
    // the RelativeLayout root. Attaching happens by hand after, and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_main_v9_category_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9CategoryContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in declaration order, so the first gap wins. If both ll_content and tv_title are
    // missing, only ll_content is reported, because the break happens before tv_title is tried.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Each reference is found once here and kept in final fields, so callers reuse them without
      // searching the tree again.
      return new ItemMainV9CategoryContentBinding((RelativeLayout) rootView, llContent, tvTitle);
    }
    // id still holds the lookup that failed, so the exception names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
