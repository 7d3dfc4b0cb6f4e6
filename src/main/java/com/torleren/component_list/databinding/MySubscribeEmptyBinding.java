/*
 * Wraps the my_subscribe_empty layout, a lone TextView with no children to look up. inflate builds
 * it and passes it to bind, which only null-checks and casts it.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class MySubscribeEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private MySubscribeEmptyBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static MySubscribeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySubscribeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the TextView itself is returned; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.my_subscribe_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySubscribeEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView or a subclass fails here with ClassCastException.
    return new MySubscribeEmptyBinding((TextView) rootView);
  }
}
