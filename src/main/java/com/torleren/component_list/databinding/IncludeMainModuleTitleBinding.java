/*
 * Binds the include_main_module_title layout, a ConstraintLayout holding the text views tv_more
 * and tv_title, and exposes them as final fields. inflate goes through inflateAndAttach to bind,
 * which must find both views before it constructs the binding.
 */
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

/**
 * ViewBinding：include_main_module_title
 */
public final class IncludeMainModuleTitleBinding implements ViewBinding {

   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView tvMore;

   @NonNull
   public final TextView tvTitle;

   private IncludeMainModuleTitleBinding(
   @NonNull ConstraintLayout rootView,
   @NonNull TextView tvMore,
   @NonNull TextView tvTitle)
   {
      this.rootView = rootView;
      this.tvMore = tvMore;
      this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static IncludeMainModuleTitleBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as inflateAndAttach with no parent, leaving the root detached.
      return inflateAndAttach(inflater, null, false);
   }

   @NonNull
   public static IncludeMainModuleTitleBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.include_main_module_title, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static IncludeMainModuleTitleBinding bind(@NonNull View rootView) {
      int id;
      missingId:
      {
         // tv_more is checked before tv_title, so when both are missing the error names tv_more.
         id = R.id.tv_more;
         TextView tvMore = ViewBindings.findChildViewById(rootView, id);
         if (tvMore == null) {
            break missingId;
         }

         id = R.id.tv_title;
         TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }

         // Both text views are present here. The cast throws ClassCastException if the root is not
         // a ConstraintLayout.
         return new IncludeMainModuleTitleBinding((ConstraintLayout) rootView, tvMore, tvTitle);
      }
      // id still holds the failed lookup's ID, so when only the title is missing the message ends
      // in id/tv_title.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
