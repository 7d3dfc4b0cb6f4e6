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
 * A view binding class for the layout {@code item_course_super_item.xml}.
 * <p>
 * Exposes references to the layout's root view and all views that
 * have an {@code android:id} attribute.
 */
public final class ItemCourseSuperItemBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the root tag of item_course_super_item must stay
   * one.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from iv_cover; the layout's view must be an OutlineClipImageView, since the lookup is
   * assigned to that type.
   */
  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView courseCount;

  @NonNull
  public final TextView studyNum;

  /**
   * Bound from tv_talkerName; every field drops the prefix of its id.
   */
  @NonNull
  public final TextView talkerName;

  @NonNull
  public final TextView title;

  private ItemCourseSuperItemBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView cover, @NonNull TextView courseCount,
      @NonNull TextView studyNum, @NonNull TextView talkerName, @NonNull TextView title) {
    this.root = root;
    this.cover = cover;
    this.courseCount = courseCount;
    this.studyNum = studyNum;
    this.talkerName = talkerName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates and binds a {@code ItemCourseSuperItemBinding} from a
   * {@link LayoutInflater}.
   *
   * @param inflater the {@code LayoutInflater} to use.
   */
  @NonNull
  public static ItemCourseSuperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, binds and optionally attaches a {@code ItemCourseSuperItemBinding} from a
   * {@link LayoutInflater}.
   *
   * @param inflater the {@code LayoutInflater} whose {@link LayoutInflater#inflate(int,
   *     ViewGroup, boolean)} will be called to inflate the hierarchy.
   * @param parent the view that will be used as the parent when inflating the hierarchy.
   * @param attachToParent whether the inflated hierarchy should be attached to the provided
   *     {@code parent}. If {@code true}, {@code parent} must be non-null.
   */
  @NonNull
  public static ItemCourseSuperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the right layout params and returns the
    // layout root for bind.
    View root = inflater.inflate(R.layout.item_course_super_item, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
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
  public static ItemCourseSuperItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reset before each lookup, so the first miss is reported by its own id. The order is
    // cover, course count, study count, talker name, title.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_courseCount;
      TextView courseCount = ViewBindings.findChildViewById(rootView, id);
      if (courseCount == null) {
        break missingId;
      }

      id = R.id.tv_studyNum;
      TextView studyNum = ViewBindings.findChildViewById(rootView, id);
      if (studyNum == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView talkerName = ViewBindings.findChildViewById(rootView, id);
      if (talkerName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five views exist. A root of another type then throws
      // ClassCastException.
      return new ItemCourseSuperItemBinding((ConstraintLayout) rootView, cover, courseCount,
          studyNum, talkerName, title);
    }
    // Gives the missing view's resource name instead of its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
