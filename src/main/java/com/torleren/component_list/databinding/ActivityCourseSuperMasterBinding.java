/*
 * Binds the super master course screen, holding its toolbar, a FlexboxLayout and a FrameLayout
 * from a RelativeLayout root. inflate delegates to bind, which resolves the three children in
 * order and throws naming the first one missing.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.torleren.component_list.R;

public final class ActivityCourseSuperMasterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout alone;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor takes content before alone, the reverse of the field order, and bind passes
   * them in this constructor order.
   */
  private ActivityCourseSuperMasterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout content, @NonNull FlexboxLayout alone, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alone = alone;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSuperMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSuperMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the root is added here, and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_course_super_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSuperMasterBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The rg_alone view is assigned to a FlexboxLayout, so a view of another type there fails
      // with ClassCastException.
      id = R.id.rg_alone;
      FlexboxLayout alone = ViewBindings.findChildViewById(rootView, id);
      if (alone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCourseSuperMasterBinding((RelativeLayout) rootView, content, alone,
          toolbar);
    }
    // Reached only by a break. id is the last ID tried, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
