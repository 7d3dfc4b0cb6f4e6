/*
 * Binds the include_course_bundle layout, rooted in a ConstraintLayout, to a cover image, two
 * LinearLayouts and five TextViews. The three-argument entry point is named inflateAndAttach, not
 * inflate, so callers supplying a parent must use that name. The one-argument inflate delegates to
 * it. Both end in bind, which checks every child by ID before constructing the binding.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * ViewBinding：include_course_bundle
 */
public final class IncludeCourseBundleBinding implements ViewBinding {

   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final OutlineClipImageView ivCover;

   @NonNull
   public final LinearLayout llContent;

   @NonNull
   public final LinearLayout llSummaryContent;

   @NonNull
   public final TextView tvCourseCount2;

   @NonNull
   public final TextView tvEpilogue;

   @NonNull
   public final TextView tvFaq;

   @NonNull
   public final TextView tvSummary;

   @NonNull
   public final TextView tvTitle;

   private IncludeCourseBundleBinding(
   @NonNull ConstraintLayout rootView,
   @NonNull OutlineClipImageView ivCover,
   @NonNull LinearLayout llContent,
   @NonNull LinearLayout llSummaryContent,
   @NonNull TextView tvCourseCount2,
   @NonNull TextView tvEpilogue,
   @NonNull TextView tvFaq,
   @NonNull TextView tvSummary,
   @NonNull TextView tvTitle)
   {
      this.rootView = rootView;
      this.ivCover = ivCover;
      this.llContent = llContent;
      this.llSummaryContent = llSummaryContent;
      this.tvCourseCount2 = tvCourseCount2;
      this.tvEpilogue = tvEpilogue;
      this.tvFaq = tvFaq;
      this.tvSummary = tvSummary;
      this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static IncludeCourseBundleBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with a null parent and no attaching, so the returned root has no parent and no
      // layout params from one.
      return inflateAndAttach(inflater, null, false);
   }

   @NonNull
   public static IncludeCourseBundleBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so the call returns the inflated root that bind needs; attaching,
      // when asked, is done by addView below.
      View root = inflater.inflate(R.layout.include_course_bundle, parent, false);
      if (attachToParent) {
         // Throws NullPointerException when attachToParent is true and parent is null.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static IncludeCourseBundleBinding bind(@NonNull View rootView) {
      int id;
      missingId:
      {
         // Lookups run in written order and stop at the first null. With iv_cover and ll_content
         // present but ll_summaryContent absent, the error names ll_summaryContent and the
         // TextViews are never searched for.
         id = R.id.iv_cover;
         OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
         if (ivCover == null) {
            break missingId;
         }

         id = R.id.ll_content;
         LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
         if (llContent == null) {
            break missingId;
         }

         id = R.id.ll_summaryContent;
         LinearLayout llSummaryContent = ViewBindings.findChildViewById(rootView, id);
         if (llSummaryContent == null) {
            break missingId;
         }

         id = R.id.tv_courseCount2;
         TextView tvCourseCount2 = ViewBindings.findChildViewById(rootView, id);
         if (tvCourseCount2 == null) {
            break missingId;
         }

         id = R.id.tv_epilogue;
         TextView tvEpilogue = ViewBindings.findChildViewById(rootView, id);
         if (tvEpilogue == null) {
            break missingId;
         }

         id = R.id.tv_faq;
         TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
         if (tvFaq == null) {
            break missingId;
         }

         id = R.id.tv_summary;
         TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
         if (tvSummary == null) {
            break missingId;
         }

         id = R.id.tv_title;
         TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }

         // Built only after all eight children were found. A root that is not a ConstraintLayout
         // throws ClassCastException at this cast.
         return new IncludeCourseBundleBinding((ConstraintLayout) rootView, ivCover, llContent,
            llSummaryContent, tvCourseCount2, tvEpilogue, tvFaq, tvSummary, tvTitle);
      }
      // id still holds the ID whose lookup failed, so its resource name identifies the view in the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
