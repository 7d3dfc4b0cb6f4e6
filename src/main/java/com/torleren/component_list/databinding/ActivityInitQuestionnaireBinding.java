package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.torleren.component_list.R;

/** The views of activity_init_questionnaire that the code looks up. */
public final class ActivityInitQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View welcome;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View welcomeOk;

  @NonNull
  public final View questions;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final TextView questionOk;

  private ActivityInitQuestionnaireBinding(@NonNull LinearLayout rootView, @NonNull View welcome, @NonNull TextView title, @NonNull LinearLayout content, @NonNull View welcomeOk, @NonNull View questions, @NonNull ViewPager2 pager, @NonNull LinearLayout indicator, @NonNull TextView questionOk) {
    this.rootView = rootView;
    this.welcome = welcome;
    this.title = title;
    this.content = content;
    this.welcomeOk = welcomeOk;
    this.questions = questions;
    this.pager = pager;
    this.indicator = indicator;
    this.questionOk = questionOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_init_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.welcome;
      View welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.welcomeOk;
      View welcomeOk = ViewBindings.findChildViewById(rootView, id);
      if (welcomeOk == null) {
        break missingId;
      }

      id = R.id.questions;
      View questions = ViewBindings.findChildViewById(rootView, id);
      if (questions == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.questionOk;
      TextView questionOk = ViewBindings.findChildViewById(rootView, id);
      if (questionOk == null) {
        break missingId;
      }

      return new ActivityInitQuestionnaireBinding((LinearLayout) rootView, welcome, title, content, welcomeOk, questions, pager, indicator, questionOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
