/*
 * Inflates the lesson-article dialog layout and returns a holder with typed references to its
 * close icon, title, placeholder view and progress bar. Both inflate overloads end in bind, which
 * looks up the four children in a fixed order and builds the holder only if every lookup succeeds.
 * Otherwise it throws, naming the first id it could not find. Callers read the public final fields
 * directly, and getRoot gives the top view to show.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_course.R;

public final class DialogLessonArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any widget with this id passes the lookup; callers cast it
   * themselves if they need a subtype.
   */
  @NonNull
  public final View webViewPlaceHolder;

  @NonNull
  public final ProgressBar webViewProgressBar;

  private DialogLessonArticleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvTitle, @NonNull View webViewPlaceHolder,
      @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.webViewPlaceHolder = webViewPlaceHolder;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLessonArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLessonArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it; false
    // keeps the root unattached until the optional addView below.
    View root = inflater.inflate(R.layout.dialog_lesson_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLessonArticleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Example: if iv_close and tv_title are found but this id is absent, the break leaves id at
      // R.id.webViewPlaceHolder, so the message names that view.
      id = R.id.webViewPlaceHolder;
      View webViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (webViewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.webView_progressBar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root throws
      // ClassCastException here, after all four lookups have passed.
      return new DialogLessonArticleBinding((RelativeLayout) rootView, ivClose, tvTitle,
          webViewPlaceHolder, webViewProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
