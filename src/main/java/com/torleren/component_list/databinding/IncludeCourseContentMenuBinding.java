/*
 * Binds the include_course_content_menu layout, whose root is itself a RecyclerView with no child
 * views to look up, so bind only checks for null and casts.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

/**
 * ViewBinding：include_course_content_menu
 */
public final class IncludeCourseContentMenuBinding implements ViewBinding {

   @NonNull
   private final RecyclerView rootView;

   private IncludeCourseContentMenuBinding(@NonNull RecyclerView rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public RecyclerView getRoot() {
      return rootView;
   }

   @NonNull
   public static IncludeCourseContentMenuBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static IncludeCourseContentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.include_course_content_menu, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static IncludeCourseContentMenuBinding bind(@NonNull View rootView) {
      // There is no child lookup that would fail first, so null is caught here; the message is
      // just the parameter name.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // Throws ClassCastException if the layout's root is not a RecyclerView.
      return new IncludeCourseContentMenuBinding((RecyclerView) rootView);
   }
}
