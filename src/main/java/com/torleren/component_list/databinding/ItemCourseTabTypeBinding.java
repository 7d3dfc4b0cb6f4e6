package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

/**
 * A view binding class for the layout {@code item_course_tab_type.xml}.
 * <p>
 * Exposes references to the layout's root view and all views that
 * have an {@code android:id} attribute.
 */
public final class ItemCourseTabTypeBinding implements ViewBinding {
  /**
   * The whole layout is a single RadioButton, so the root is the only view bound.
   */
  @NonNull
  private final RadioButton root;

  private ItemCourseTabTypeBinding(@NonNull RadioButton root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return root;
  }

  /**
   * Inflates and binds a {@code ItemCourseTabTypeBinding} from a {@link LayoutInflater}.
   *
   * @param inflater the {@code LayoutInflater} to use.
   */
  @NonNull
  public static ItemCourseTabTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, binds and optionally attaches a {@code ItemCourseTabTypeBinding} from a
   * {@link LayoutInflater}.
   *
   * @param inflater the {@code LayoutInflater} whose {@link LayoutInflater#inflate(int,
   *     ViewGroup, boolean)} will be called to inflate the hierarchy.
   * @param parent the view that will be used as the parent when inflating the hierarchy.
   * @param attachToParent whether the inflated hierarchy should be attached to the provided
   *     {@code parent}. If {@code true}, {@code parent} must be non-null.
   */
  @NonNull
  public static ItemCourseTabTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with false, the returned view is the RadioButton itself.
    View root = inflater.inflate(R.layout.item_course_tab_type, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided root view.
   *
   * @param rootView the root view of the layout to bind.
   */
  @NonNull
  public static ItemCourseTabTypeBinding bind(@NonNull View rootView) {
    // With no child lookups here, this explicit check is what turns a null root into a named
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton throws ClassCastException.
    return new ItemCourseTabTypeBinding((RadioButton) rootView);
  }
}
