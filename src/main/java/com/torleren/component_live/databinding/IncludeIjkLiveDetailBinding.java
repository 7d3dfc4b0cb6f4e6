/*
 * Binds the include_ijk_live_detail layout, which unlike the others here has a CoordinatorLayout
 * root, to nine required children. These include an AppBarLayout, a FixCollapsingToolbarLayout, a
 * TabLayout, a RecyclerView and a NestedScrollingViewPager. The inflate overloads inflate the
 * layout detached and pass the root to bind. bind resolves each child by id in a fixed order and
 * either constructs the binding or throws a NullPointerException that names the first missing id.
 * getRoot returns the CoordinatorLayout type, so callers can use it without a cast.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_live.R;
import com.torleren.widget.NestedScrollingViewPager;
import com.torleren.widget.TabLayout;

public final class IncludeIjkLiveDetailBinding implements ViewBinding {
  /**
   * The CoordinatorLayout that bind receives; getRoot returns it with that static type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Looked up under R.id.ctl_toolbar as a FixCollapsingToolbarLayout; a view of another class
   * under that id fails with ClassCastException during bind.
   */
  @NonNull
  public final FixCollapsingToolbarLayout toolbar;

  @NonNull
  public final FrameLayout askProblem;

  @NonNull
  public final FrameLayout linkMic;

  /**
   * Bound from R.id.rv_content, an id that other layouts also use; the lookup searches only below
   * this root, so they do not collide.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * The TabLayout from the widget package, found under R.id.tabs.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView askProblemText;

  /**
   * A NestedScrollingViewPager from the widget package, found under R.id.vp_content.
   */
  @NonNull
  public final NestedScrollingViewPager viewPager;

  private IncludeIjkLiveDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout header,
      @NonNull FixCollapsingToolbarLayout toolbar, @NonNull FrameLayout askProblem,
      @NonNull FrameLayout linkMic, @NonNull RecyclerView recycler, @NonNull TabLayout tabs,
      @NonNull TextView askProblemText, @NonNull NestedScrollingViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.header = header;
    this.toolbar = toolbar;
    this.askProblem = askProblem;
    this.linkMic = linkMic;
    this.recycler = recycler;
    this.tabs = tabs;
    this.askProblemText = askProblemText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIjkLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIjkLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the CoordinatorLayout root itself comes back rather than the
    // parent.
    View root = inflater.inflate(R.layout.include_ijk_live_detail, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIjkLiveDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to the view being sought; if appBar through
    // fl_linkMic resolve but rv_content does not, id is R.id.rv_content, and tabs, tv_askProblem
    // and vp_content are never searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ctl_toolbar;
      FixCollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fl_askProblem;
      FrameLayout askProblem = ViewBindings.findChildViewById(rootView, id);
      if (askProblem == null) {
        break missingId;
      }

      id = R.id.fl_linkMic;
      FrameLayout linkMic = ViewBindings.findChildViewById(rootView, id);
      if (linkMic == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_askProblem;
      TextView askProblemText = ViewBindings.findChildViewById(rootView, id);
      if (askProblemText == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NestedScrollingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new IncludeIjkLiveDetailBinding((CoordinatorLayout) rootView, appBar, header, toolbar,
          askProblem, linkMic, recycler, tabs, askProblemText, viewPager);
    }
    // Builds the error message from the full resource name of the stored id, so only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
