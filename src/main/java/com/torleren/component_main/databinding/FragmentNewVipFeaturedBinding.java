/*
 * Binds a layout whose root is itself a SwipeRefreshLayout wrapping a RecyclerView. bind casts the
 * root directly instead of looking it up, then finds rv_content among the root's children. The
 * resulting binding holds the swipe layout twice, once as the root and once as the public swipe
 * field.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.torleren.component_main.R;

public final class FragmentNewVipFeaturedBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * rootView and swipe receive the same object; the parameter order differs from the field order,
   * with swipe coming before rvContent.
   */
  private FragmentNewVipFeaturedBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipe, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewVipFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewVipFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_vip_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVipFeaturedBinding bind(@NonNull View rootView) {
    // The root itself is the swipe layout.
    SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

    // findChildViewById searches below the root, not the root itself, which is why the swipe
    // layout was cast above; that cast throws ClassCastException for any other root type.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new FragmentNewVipFeaturedBinding(swipe, swipe, rvContent);
    }
    // Reached only when rv_content is absent, since that is the one id tested.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
