/*
 * Gives typed references to the RecyclerView, the "more" TextView and the title TextView of
 * item_go_site_content, a layout with a LinearLayout root. inflate builds the views and hands the
 * root to bind. bind fetches each child by ID and fails with a named error if one is absent.
 * ItemGoSiteHeadBinding also calls bind directly on two included copies of this layout.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;

public final class ItemGoSiteContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView title;

  private ItemGoSiteContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentList, @NonNull TextView more, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.more = more;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoSiteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoSiteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since attaching is done by addView after
    // inflation.
    View root = inflater.inflate(R.layout.item_go_site_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoSiteContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past this block with id still holding the ID that failed. For example, if
    // rv_content and tv_more are found but tv_title is not, id is R.id.tv_title and the message
    // names it.
    missingId: {
      id = R.id.rv_content;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when nothing matches.
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeed. The root must be a LinearLayout for
      // the cast to pass.
      return new ItemGoSiteContentBinding((LinearLayout) rootView, contentList, more, title);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
