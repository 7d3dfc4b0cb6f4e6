/*
 * Binds item_main_v9_specials, whose ConstraintLayout root holds a single RecyclerView. inflate
 * produces and optionally attaches the view, then bind finds rv_content and returns the holder or
 * throws naming rv_content.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemMainV9SpecialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * rvContent is the only child field; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvContent;

  private ItemMainV9SpecialsBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvContent) {
    this.root = root;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainV9SpecialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9SpecialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root even when a parent is passed.
    View root = inflater.inflate(R.layout.item_main_v9_specials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9SpecialsBinding bind(@NonNull View rootView) {
    // Resolves the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemMainV9SpecialsBinding((ConstraintLayout) rootView, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
