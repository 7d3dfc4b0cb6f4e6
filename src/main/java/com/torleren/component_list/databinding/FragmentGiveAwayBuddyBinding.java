/*
 * Binds the fragment_give_away_buddy layout to typed final fields. Either inflate overload builds
 * the layout and passes its root to bind. bind looks up nine required children by id in a fixed
 * order and creates the binding only when every one is found. Otherwise it throws, naming the
 * first id that was missing. The root must be a SwipeRefreshLayout, and that one object fills both
 * rootView and swipeRefresh.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torleren.component_list.R;
import com.torleren.ui.vip.newVip.assets.PageIndicatorView;

public final class FragmentGiveAwayBuddyBinding implements ViewBinding {
  /**
   * This is the same object as swipeRefresh, and getRoot returns it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llRuleContent;

  @NonNull
  public final PageIndicatorView pvPoint;

  /**
   * This field is not looked up by id; bind fills it with the root cast to SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView rvGiveAways;

  /**
   * The field is typed as ViewPager, so the view under rv_head must be one, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ViewPager rvHead;

  @NonNull
  public final RecyclerView rvRuleContent;

  @NonNull
  public final TextView tvGiveAway;

  @NonNull
  public final TextView tvGiveAwayRule;

  @NonNull
  public final TextView tvInaWord;

  @NonNull
  public final TextView tvIntroduce;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked against null.
   */
  private FragmentGiveAwayBuddyBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llRuleContent, @NonNull PageIndicatorView pvPoint,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView rvGiveAways,
      @NonNull ViewPager rvHead, @NonNull RecyclerView rvRuleContent, @NonNull TextView tvGiveAway,
      @NonNull TextView tvGiveAwayRule, @NonNull TextView tvInaWord, @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.llRuleContent = llRuleContent;
    this.pvPoint = pvPoint;
    this.swipeRefresh = swipeRefresh;
    this.rvGiveAways = rvGiveAways;
    this.rvHead = rvHead;
    this.rvRuleContent = rvRuleContent;
    this.tvGiveAway = tvGiveAway;
    this.tvGiveAwayRule = tvGiveAwayRule;
    this.tvInaWord = tvInaWord;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiveAwayBuddyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiveAwayBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching. The parent then only
    // supplies layout params, and bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_give_away_buddy, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, because addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiveAwayBuddyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_ruleContent;
      LinearLayout llRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (llRuleContent == null) {
        break missingId;
      }

      id = R.id.pv_point;
      PageIndicatorView pvPoint = ViewBindings.findChildViewById(rootView, id);
      if (pvPoint == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child lookups search beneath it. A
      // root of another type throws ClassCastException here, not the missing-view error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.rv_giveAways;
      RecyclerView rvGiveAways = ViewBindings.findChildViewById(rootView, id);
      if (rvGiveAways == null) {
        break missingId;
      }

      id = R.id.rv_head;
      ViewPager rvHead = ViewBindings.findChildViewById(rootView, id);
      if (rvHead == null) {
        break missingId;
      }

      id = R.id.rv_ruleContent;
      RecyclerView rvRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (rvRuleContent == null) {
        break missingId;
      }

      id = R.id.tv_giveAway;
      TextView tvGiveAway = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAway == null) {
        break missingId;
      }

      id = R.id.tv_giveAwayRule;
      TextView tvGiveAwayRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAwayRule == null) {
        break missingId;
      }

      id = R.id.tv_inaWord;
      TextView tvInaWord = ViewBindings.findChildViewById(rootView, id);
      if (tvInaWord == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so rootView and swipeRefresh
      // end up as the same instance.
      return new FragmentGiveAwayBuddyBinding((SwipeRefreshLayout) rootView, llRuleContent,
          pvPoint, swipeRefresh, rvGiveAways, rvHead, rvRuleContent, tvGiveAway, tvGiveAwayRule,
          tvInaWord, tvIntroduce);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, if tv_giveAway is absent, the five lookups before it succeed and the message ends
    // with the full resource name of tv_giveAway.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
