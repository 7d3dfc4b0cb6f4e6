/*
 * Maps the activity_search layout's five required children to typed fields and exposes its
 * ConstraintLayout root. inflate creates the view tree and hands it to bind. bind resolves each ID
 * in turn and throws naming the first unresolved one, or constructs the binding with every view
 * present.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeEditText;
import com.torleren.component_list.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonShapeEditText edSearch;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final RelativeLayout rlSearchBar;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private and called only from bind after all five lookups succeeded, so each field is non-null
   * and never reassigned.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonShapeEditText edSearch, @NonNull FrameLayout flContent,
      @NonNull ImageView ivClean, @NonNull RelativeLayout rlSearchBar,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.flContent = flContent;
    this.ivClean = ivClean;
    this.rlSearchBar = rlSearchBar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so parent only shapes the root's layout params. The addView below
    // performs the single attach when asked, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks here with id left on the failing ID. For example, if ed_search and
    // fl_content resolve but iv_clean does not, the message names iv_clean and the later lookups
    // never run.
    missingId: {
      id = R.id.ed_search;
      CommonShapeEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.rl_searchBar;
      RelativeLayout rlSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout, otherwise the cast throws.
      return new ActivitySearchBinding((ConstraintLayout) rootView, edSearch, flContent, ivClean,
          rlSearchBar, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
