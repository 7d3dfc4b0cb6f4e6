package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

/**
 * A view binding class for the layout {@code item_course_item_replace.xml}.
 * <p>
 * Exposes references to the layout's root view and all views that
 * have an {@code android:id} attribute.
 */
public final class ItemCourseItemReplaceBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the root tag of item_course_item_replace must stay a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Bound from the id tv_title; the field drops the tv_ prefix.
   */
  @NonNull
  public final TextView title;

  private ItemCourseItemReplaceBinding(@NonNull FrameLayout root, @NonNull TextView title) {
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates and binds a {@code ItemCourseItemReplaceBinding} from a
   * {@link LayoutInflater}.
   *
   * @param inflater the {@code LayoutInflater} to use.
   */
  @NonNull
  public static ItemCourseItemReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, binds and optionally attaches a {@code ItemCourseItemReplaceBinding} from a
   * {@link LayoutInflater}.
   *
   * @param inflater the {@code LayoutInflater} whose {@link LayoutInflater#inflate(int,
   *     ViewGroup, boolean)} will be called to inflate the hierarchy.
   * @param parent the view that will be used as the parent when inflating the hierarchy.
   * @param attachToParent whether the inflated hierarchy should be attached to the provided
   *     {@code parent}. If {@code true}, {@code parent} must be non-null.
   */
  @NonNull
  public static ItemCourseItemReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below, so the
    // returned view is this layout's root.
    View root = inflater.inflate(R.layout.item_course_item_replace, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of the provided root view.
   *
   * @param rootView the root view of the layout to bind.
   */
  @NonNull
  public static ItemCourseItemReplaceBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id being looked up, so a break from this block reports exactly the view that
    // was not found.
    missingId: {
      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast is reached only when tv_title exists; a non-FrameLayout root throws
      // ClassCastException instead.
      return new ItemCourseItemReplaceBinding((FrameLayout) rootView, title);
    }
    // Resolves the int id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
