/*
 * Binds the limit-hint layout to typed fields. inflate builds the view tree from the layout
 * resource and hands the root to bind. bind looks up the hint text child and wraps it, with the
 * root, in an immutable holder. getRoot() and flLimitHint return one and the same FrameLayout
 * instance.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_video.R;

public final class FragmentAccessoryLimitHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView demoHint;

  @NonNull
  public final FrameLayout flLimitHint;

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return this.rootView;
  }

  private FragmentAccessoryLimitHintBinding(@NonNull FrameLayout rootView,
      @NonNull TextView demoHint, @NonNull FrameLayout flLimitHint) {
    this.rootView = rootView;
    this.demoHint = demoHint;
    this.flLimitHint = flLimitHint;
  }

  @NonNull
  public static FragmentAccessoryLimitHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryLimitHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, but attaching is done
    // separately below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_accessory_limit_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryLimitHintBinding bind(@NonNull View rootView) {
    int id;
    // id holds the resource id of the lookup in progress, so a break leaves it naming the missing
    // view for the exception message.
    missingId: {
      id = R.id.tv_demoHint;
      TextView demoHint = ViewBindings.findChildViewById(rootView, id);
      if (demoHint == null) {
        break missingId;
      }

      // The root layout doubles as the container field
      FrameLayout flLimitHint = (FrameLayout) rootView;
      // The unchecked cast needs the layout's top element to be a FrameLayout.
      return new FragmentAccessoryLimitHintBinding(flLimitHint, demoHint, flLimitHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
