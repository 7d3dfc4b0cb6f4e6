package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * A view binding class for the layout {@code item_course_list_knowledge.xml}.
 * <p>
 * Exposes references to the layout's root view and all views that
 * have an {@code android:id} attribute.
 */
public final class ItemCourseListKnowledgeBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the root tag of item_course_list_knowledge must
   * stay one.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from iv_cover; the view in the layout must be an OutlineClipImageView, because the
   * lookup result is assigned to that type.
   */
  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView chapter;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView peopleNumber;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ItemCourseListKnowledgeBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView cover, @NonNull TextView chapter, @NonNull TextView name,
      @NonNull TextView oldPrice, @NonNull TextView peopleNumber, @NonNull TextView price,
      @NonNull TextView title) {
    this.root = root;
    this.cover = cover;
    this.chapter = chapter;
    this.name = name;
    this.oldPrice = oldPrice;
    this.peopleNumber = peopleNumber;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates and binds a {@code ItemCourseListKnowledgeBinding} from a
   * {@link LayoutInflater}.
   *
   * @param inflater the {@code LayoutInflater} to use.
   */
  @NonNull
  public static ItemCourseListKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, binds and optionally attaches a {@code ItemCourseListKnowledgeBinding} from a
   * {@link LayoutInflater}.
   *
   * @param inflater the {@code LayoutInflater} whose {@link LayoutInflater#inflate(int,
   *     ViewGroup, boolean)} will be called to inflate the hierarchy.
   * @param parent the view that will be used as the parent when inflating the hierarchy.
   * @param attachToParent whether the inflated hierarchy should be attached to the provided
   *     {@code parent}. If {@code true}, {@code parent} must be non-null.
   */
  @NonNull
  public static ItemCourseListKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; false keeps the returned view as this layout's root,
    // which bind needs.
    View root = inflater.inflate(R.layout.item_course_list_knowledge, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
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
  public static ItemCourseListKnowledgeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the first missing view. The check order is
    // cover, chapter, name, old price, people number, price, title.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      // tv_peopleNumber is exposed as peopleNumber; the other fields likewise drop their id
      // prefixes.
      id = R.id.tv_peopleNumber;
      TextView peopleNumber = ViewBindings.findChildViewById(rootView, id);
      if (peopleNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only once all seven views are found. A root that is not a ConstraintLayout then
      // throws ClassCastException.
      return new ItemCourseListKnowledgeBinding((ConstraintLayout) rootView, cover, chapter, name,
          oldPrice, peopleNumber, price, title);
    }
    // Converts the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
