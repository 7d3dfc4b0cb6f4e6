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
 * A view binding class for the layout {@code item_course_today_free.xml}.
 * <p>
 * Exposes references to the layout's root view and all views that
 * have an {@code android:id} attribute.
 */
public final class ItemCourseTodayFreeBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the root tag of item_course_today_free must stay
   * one.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView play;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * divider and player are typed as plain View, so any view class under v_div and v_player binds.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View player;

  /**
   * These field names do not follow the ids one to one: v_div becomes divider and v_player becomes
   * player.
   */
  private ItemCourseTodayFreeBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView cover, @NonNull TextView play, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull View divider, @NonNull View player) {
    this.root = root;
    this.cover = cover;
    this.play = play;
    this.subTitle = subTitle;
    this.title = title;
    this.divider = divider;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates and binds a {@code ItemCourseTodayFreeBinding} from a
   * {@link LayoutInflater}.
   *
   * @param inflater the {@code LayoutInflater} to use.
   */
  @NonNull
  public static ItemCourseTodayFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, binds and optionally attaches a {@code ItemCourseTodayFreeBinding} from a
   * {@link LayoutInflater}.
   *
   * @param inflater the {@code LayoutInflater} whose {@link LayoutInflater#inflate(int,
   *     ViewGroup, boolean)} will be called to inflate the hierarchy.
   * @param parent the view that will be used as the parent when inflating the hierarchy.
   * @param attachToParent whether the inflated hierarchy should be attached to the provided
   *     {@code parent}. If {@code true}, {@code parent} must be non-null.
   */
  @NonNull
  public static ItemCourseTodayFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params; attaching is separate so bind gets this layout's root,
    // not the parent.
    View root = inflater.inflate(R.layout.item_course_today_free, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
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
  public static ItemCourseTodayFreeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks each lookup in turn, so a break reports the first missing view. The order is
    // cover, play, subtitle, title, divider, player.
    missingId: {
      // Bound from iv_cover; the view must be an OutlineClipImageView, since the lookup is
      // assigned to that type.
      id = R.id.iv_cover;
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_div;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.v_player;
      View player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // Runs only after all six views are found; a root that is not a ConstraintLayout then throws
      // ClassCastException.
      return new ItemCourseTodayFreeBinding((ConstraintLayout) rootView, cover, play, subTitle,
          title, divider, player);
    }
    // Reports the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
