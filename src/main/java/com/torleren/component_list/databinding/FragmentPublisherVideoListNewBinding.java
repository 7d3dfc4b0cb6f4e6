/*
 * Gives typed access to the publisher video list layout: a ConstraintLayout root containing a
 * selection LinearLayout, top and bottom selection TextViews, a TabLayout from the app's widget
 * package and a ViewPager. Callers either inflate through one of the overloads or pass an existing
 * view to bind. Every path ends in bind, which resolves all five children before constructing
 * anything, so an instance always has every field set.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torleren.component_list.R;
import com.torleren.widget.TabLayout;

/**
 * FragmentPublisherVideoListNewBinding is generated from fragment_publisher_video_list_new.xml.
 *
 */
public final class FragmentPublisherVideoListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView selectBottomText;

  @NonNull
  public final TextView selectTopText;

  @NonNull
  public final ViewPager contentPager;

  private FragmentPublisherVideoListNewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout selectLayout, @NonNull TabLayout tabs,
      @NonNull TextView selectBottomText, @NonNull TextView selectTopText,
      @NonNull ViewPager contentPager) {
    this.rootLayout = rootLayout;
    this.selectLayout = selectLayout;
    this.tabs = tabs;
    this.selectBottomText = selectBottomText;
    this.selectTopText = selectTopText;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPublisherVideoListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublisherVideoListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is done below
    // by hand, because inflating with attachToRoot true would hand back the parent instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_publisher_video_list_new, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails with NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublisherVideoListNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order: ll_select, tabs, tv_selectBottom, tv_selectTop, vp_content. If
    // both tabs and vp_content are missing, id still holds R.id.tabs at the break, so only tabs
    // appears in the exception message.
    missingId: {
      id = R.id.ll_select;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_selectBottom;
      TextView selectBottomText = ViewBindings.findChildViewById(rootView, id);
      if (selectBottomText == null) {
        break missingId;
      }

      id = R.id.tv_selectTop;
      TextView selectTopText = ViewBindings.findChildViewById(rootView, id);
      if (selectTopText == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      return new FragmentPublisherVideoListNewBinding((ConstraintLayout) rootView, selectLayout,
          tabs, selectBottomText, selectTopText, contentPager);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
