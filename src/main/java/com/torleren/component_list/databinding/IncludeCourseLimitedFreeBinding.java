/*
 * Binds the include_course_limited_free layout, rooted in a ConstraintLayout, to one
 * RoundedImageView, two CommonShapeTextViews and two TextViews. inflate delegates to
 * inflateAndAttach. inflateAndAttach inflates without attaching, adds the root to the parent on
 * request and passes it to bind. bind finds the five children in order and throws, naming the
 * first one missing.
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

import com.bradetro.view.CommonShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

/**
 * ViewBinding：include_course_limited_free
 */
public final class IncludeCourseLimitedFreeBinding implements ViewBinding {

   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final RoundedImageView ivBackground;

   @NonNull
   public final CommonShapeTextView tvDay;

   @NonNull
   public final CommonShapeTextView tvHint;

   @NonNull
   public final TextView tvMonth;

   @NonNull
   public final TextView tvTitle;

   private IncludeCourseLimitedFreeBinding(
   @NonNull ConstraintLayout rootView,
   @NonNull RoundedImageView ivBackground,
   @NonNull CommonShapeTextView tvDay,
   @NonNull CommonShapeTextView tvHint,
   @NonNull TextView tvMonth,
   @NonNull TextView tvTitle)
   {
      this.rootView = rootView;
      this.ivBackground = ivBackground;
      this.tvDay = tvDay;
      this.tvHint = tvHint;
      this.tvMonth = tvMonth;
      this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static IncludeCourseLimitedFreeBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent and no attaching: the root comes back detached, without layout params from a
      // container.
      return inflateAndAttach(inflater, null, false);
   }

   @NonNull
   public static IncludeCourseLimitedFreeBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so this returns the layout's own root for bind. A null parent with
      // attachToParent true then fails at addView.
      View root = inflater.inflate(R.layout.include_course_limited_free, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static IncludeCourseLimitedFreeBinding bind(@NonNull View rootView) {
      int id;
      missingId:
      {
         // If iv_background itself is missing, the error names it and none of the text views are
         // searched for.
         id = R.id.iv_background;
         RoundedImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
         if (ivBackground == null) {
            break missingId;
         }

         // tv_day and tv_hint are assigned to CommonShapeTextView locals, so a plain TextView
         // under either ID fails with ClassCastException at assignment instead of breaking.
         id = R.id.tv_day;
         CommonShapeTextView tvDay = ViewBindings.findChildViewById(rootView, id);
         if (tvDay == null) {
            break missingId;
         }

         id = R.id.tv_hint;
         CommonShapeTextView tvHint = ViewBindings.findChildViewById(rootView, id);
         if (tvHint == null) {
            break missingId;
         }

         id = R.id.tv_month;
         TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
         if (tvMonth == null) {
            break missingId;
         }

         id = R.id.tv_title;
         TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }

         // Only reached with all five children non-null; the root cast requires a
         // ConstraintLayout.
         return new IncludeCourseLimitedFreeBinding((ConstraintLayout) rootView, ivBackground,
            tvDay, tvHint, tvMonth, tvTitle);
      }
      // Reports the failed ID by resource name rather than by number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
