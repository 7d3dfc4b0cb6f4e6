/*
 * Binds the course detail screen, whose RelativeLayout root holds a toolbar, a RadioGroup
 * inside-named tab scroll area, and a FrameLayout. Either inflate overload builds the layout and
 * calls bind, which finds the four children in order and throws on the first missing one.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ActivityCourseParticularBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * tabGroup and tabScroll are looked up independently; this class does not check that the group
   * sits inside the scroll view.
   */
  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final ScrollView tabScroll;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCourseParticularBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout content, @NonNull RadioGroup tabGroup, @NonNull ScrollView tabScroll,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.tabGroup = tabGroup;
    this.tabScroll = tabScroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseParticularBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseParticularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_particular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseParticularBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // id tracks the lookup in progress, and a null result breaks out with it unchanged. So if
    // rg_tab is missing, the exception names rg_tab, and sv_tab and toolbar are never looked up.
    missingId: {
      id = R.id.fl_content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.sv_tab;
      ScrollView tabScroll = ViewBindings.findChildViewById(rootView, id);
      if (tabScroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown after all lookups succeed.
      return new ActivityCourseParticularBinding((RelativeLayout) rootView, content, tabGroup,
          tabScroll, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
