/*
 * Wraps a layout whose root is itself a RecyclerView, so bind has no children to look up and
 * simply casts the root; recyclerView and the private root field end up as the same object.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

/**
 * FragmentTalkerTiktokBinding is generated from fragment_talker_tiktok.xml.
 *
 */
public final class FragmentTalkerTiktokBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTalkerTiktokBinding(@NonNull RecyclerView rootRecyclerView,
      @NonNull RecyclerView recyclerView) {
    this.rootRecyclerView = rootRecyclerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootRecyclerView;
  }

  @NonNull
  public static FragmentTalkerTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkerTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the RecyclerView root. Attaching happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_talker_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalkerTiktokBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check bind would build a binding with null in
    // both @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentTalkerTiktokBinding((RecyclerView) rootView, recyclerView);
  }
}
