/*
 * Binds the portrait teacher-info layout, whose root is a ConstraintLayout, to nine typed child
 * views. inflate creates the tree and hands the root to bind. bind resolves each child by id in a
 * fixed order and stops at the first miss. The result is a holder whose fields are all non-null,
 * or an exception that names the missing view.
 */
package com.torleren.lib_polyvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.lib_polyvplayer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentLinkMicTeacherInfoPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPanel;

  @NonNull
  public final ImageView linkMicArrow;

  @NonNull
  public final LinearLayout linkMicLayout;

  @NonNull
  public final TextView linkMicStatus;

  @NonNull
  public final ImageView linkMicStatusImg;

  @NonNull
  public final TextView onlineNumber;

  @NonNull
  public final CircleImageView teacherImg;

  @NonNull
  public final LinearLayout teacherInfoMiddleContainer;

  @NonNull
  public final TextView teacherNameVertical;

  private FragmentLinkMicTeacherInfoPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPanel, @NonNull ImageView linkMicArrow,
      @NonNull LinearLayout linkMicLayout, @NonNull TextView linkMicStatus,
      @NonNull ImageView linkMicStatusImg, @NonNull TextView onlineNumber,
      @NonNull CircleImageView teacherImg, @NonNull LinearLayout teacherInfoMiddleContainer,
      @NonNull TextView teacherNameVertical) {
    this.rootView = rootView;
    this.flPanel = flPanel;
    this.linkMicArrow = linkMicArrow;
    this.linkMicLayout = linkMicLayout;
    this.linkMicStatus = linkMicStatus;
    this.linkMicStatusImg = linkMicStatusImg;
    this.onlineNumber = onlineNumber;
    this.teacherImg = teacherImg;
    this.teacherInfoMiddleContainer = teacherInfoMiddleContainer;
    this.teacherNameVertical = teacherNameVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkMicTeacherInfoPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is never attached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkMicTeacherInfoPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; parent only shapes layout params. addView below
    // attaches on request and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_link_mic_teacher_info_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkMicTeacherInfoPortraitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order starting with fl_panel. If several views are absent, only
      // the earliest in this sequence is reported.
      id = R.id.fl_panel;
      FrameLayout flPanel = ViewBindings.findChildViewById(rootView, id);
      if (flPanel == null) {
        break missingId;
      }

      id = R.id.link_mic_arrow;
      ImageView linkMicArrow = ViewBindings.findChildViewById(rootView, id);
      if (linkMicArrow == null) {
        break missingId;
      }

      id = R.id.link_mic_layout;
      LinearLayout linkMicLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkMicLayout == null) {
        break missingId;
      }

      id = R.id.link_mic_status;
      TextView linkMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (linkMicStatus == null) {
        break missingId;
      }

      id = R.id.link_mic_status_img;
      ImageView linkMicStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (linkMicStatusImg == null) {
        break missingId;
      }

      id = R.id.online_number;
      TextView onlineNumber = ViewBindings.findChildViewById(rootView, id);
      if (onlineNumber == null) {
        break missingId;
      }

      id = R.id.teacher_img;
      CircleImageView teacherImg = ViewBindings.findChildViewById(rootView, id);
      if (teacherImg == null) {
        break missingId;
      }

      id = R.id.teacher_info_middle_container;
      LinearLayout teacherInfoMiddleContainer = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfoMiddleContainer == null) {
        break missingId;
      }

      id = R.id.teacher_name_vertical;
      TextView teacherNameVertical = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameVertical == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's top element has another type.
      return new FragmentLinkMicTeacherInfoPortraitBinding((ConstraintLayout) rootView, flPanel,
          linkMicArrow, linkMicLayout, linkMicStatus, linkMicStatusImg, onlineNumber, teacherImg,
          teacherInfoMiddleContainer, teacherNameVertical);
    }
    // Reached only through a break. For example, if link_mic_status is missing, the first three
    // lookups pass, id is left at link_mic_status, and its package:id/name string ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
