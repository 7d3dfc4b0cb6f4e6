/*
 * Binds the search tab host layout, a FrameLayout root containing eleven named views: an emptyHint
 * ScrollView, history and recommend FlexboxLayouts with their title texts, historyClean and
 * historyEmpty texts, a result RelativeLayout, the rv_moreSearchPossibility RecyclerView, a
 * SmartTabLayout and a ViewPager. The inflate overloads and direct callers all reach bind, which
 * checks the eleven ids one after another and builds the binding only once every one is found. A
 * missing id ends the lookups at once and becomes a NullPointerException naming that id, so no
 * partial binding is returned.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torleren.component_list.R;

/**
 * FragmentSearchTabHostBinding is generated from fragment_search_tab_host.xml.
 *
 */
public final class FragmentSearchTabHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ScrollView emptyHintScroll;

  @NonNull
  public final FlexboxLayout historyFlexbox;

  @NonNull
  public final FlexboxLayout recommendFlexbox;

  @NonNull
  public final RelativeLayout resultLayout;

  @NonNull
  public final RecyclerView morePossibilityList;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final TextView historyCleanText;

  @NonNull
  public final TextView historyEmptyText;

  @NonNull
  public final TextView historyTitleText;

  @NonNull
  public final TextView recommendTitleText;

  @NonNull
  public final ViewPager contentPager;

  private FragmentSearchTabHostBinding(@NonNull FrameLayout rootLayout,
      @NonNull ScrollView emptyHintScroll, @NonNull FlexboxLayout historyFlexbox,
      @NonNull FlexboxLayout recommendFlexbox, @NonNull RelativeLayout resultLayout,
      @NonNull RecyclerView morePossibilityList, @NonNull SmartTabLayout tabLayout,
      @NonNull TextView historyCleanText, @NonNull TextView historyEmptyText,
      @NonNull TextView historyTitleText, @NonNull TextView recommendTitleText,
      @NonNull ViewPager contentPager) {
    this.rootLayout = rootLayout;
    this.emptyHintScroll = emptyHintScroll;
    this.historyFlexbox = historyFlexbox;
    this.recommendFlexbox = recommendFlexbox;
    this.resultLayout = resultLayout;
    this.morePossibilityList = morePossibilityList;
    this.tabLayout = tabLayout;
    this.historyCleanText = historyCleanText;
    this.historyEmptyText = historyEmptyText;
    this.historyTitleText = historyTitleText;
    this.recommendTitleText = recommendTitleText;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSearchTabHostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTabHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind later casts
    // to FrameLayout. With true it would return the parent, and bind would look up ids under the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_search_tab_host, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTabHostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There are eleven lookups in declaration order, and each stores its id in id before
    // searching. With emptyHint and fb_history present but fb_recommend absent, the block breaks
    // while id is R.id.fb_recommend. The result view and every later id are then never looked up,
    // and only fb_recommend is named in the error.
    missingId: {
      id = R.id.emptyHint;
      ScrollView emptyHintScroll = ViewBindings.findChildViewById(rootView, id);
      if (emptyHintScroll == null) {
        break missingId;
      }

      id = R.id.fb_history;
      FlexboxLayout historyFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (historyFlexbox == null) {
        break missingId;
      }

      id = R.id.fb_recommend;
      FlexboxLayout recommendFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (recommendFlexbox == null) {
        break missingId;
      }

      id = R.id.result;
      RelativeLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.rv_moreSearchPossibility;
      RecyclerView morePossibilityList = ViewBindings.findChildViewById(rootView, id);
      if (morePossibilityList == null) {
        break missingId;
      }

      // The lookup is typed by the assignment, so a view with id tabs that is not a SmartTabLayout
      // fails with ClassCastException rather than taking the missing-id path.
      id = R.id.tabs;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_historyClean;
      TextView historyCleanText = ViewBindings.findChildViewById(rootView, id);
      if (historyCleanText == null) {
        break missingId;
      }

      id = R.id.tv_historyEmpty;
      TextView historyEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (historyEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_historyTitle;
      TextView historyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleText == null) {
        break missingId;
      }

      id = R.id.tv_recommendTitle;
      TextView recommendTitleText = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleText == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eleven lookups succeed, so a wrong root
      // type surfaces only for an otherwise complete layout.
      return new FragmentSearchTabHostBinding((FrameLayout) rootView, emptyHintScroll,
          historyFlexbox, recommendFlexbox, resultLayout, morePossibilityList, tabLayout,
          historyCleanText, historyEmptyText, historyTitleText, recommendTitleText, contentPager);
    }
    // Reached only through a break, with id holding the first id that was not found; here it is
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
