/*
 * Binds the cloud-class player layout to typed fields. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind looks up each required child by id and builds a
 * holder with one final field per view. A caller therefore either gets every field set or gets an
 * exception naming the first view it could not find.
 */
package com.torleren.lib_polyvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.cloudclassdemo.watch.player.live.widget.PolyvTeacherInfoLayout;
import com.easefun.polyv.commonui.widget.PolyvAnswerView;
import com.easefun.polyv.commonui.widget.PolyvTouchContainerView;
import com.torleren.lib_polyvplayer.R;

public final class FragmentCloudClassPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PolyvAnswerView answerLayout;

  @NonNull
  public final View chatContainerLayout;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ViewStub polyvLinkMicStub;

  @NonNull
  public final ViewStub polyvNormalLiveLinkMicStub;

  @NonNull
  public final PolyvTeacherInfoLayout teacherInfoLayout;

  @NonNull
  public final RelativeLayout videoPlayFlowRootLayout;

  @NonNull
  public final PolyvTouchContainerView videoPptContainer;

  private FragmentCloudClassPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull PolyvAnswerView answerLayout, @NonNull View chatContainerLayout,
      @NonNull FrameLayout playerContainer, @NonNull ViewStub polyvLinkMicStub,
      @NonNull ViewStub polyvNormalLiveLinkMicStub, @NonNull PolyvTeacherInfoLayout teacherInfoLayout,
      @NonNull RelativeLayout videoPlayFlowRootLayout,
      @NonNull PolyvTouchContainerView videoPptContainer) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.chatContainerLayout = chatContainerLayout;
    this.playerContainer = playerContainer;
    this.polyvLinkMicStub = polyvLinkMicStub;
    this.polyvNormalLiveLinkMicStub = polyvNormalLiveLinkMicStub;
    this.teacherInfoLayout = teacherInfoLayout;
    this.videoPlayFlowRootLayout = videoPlayFlowRootLayout;
    this.videoPptContainer = videoPptContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudClassPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudClassPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params; attaching happens
    // below with addView, so bind sees the same root either way. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_cloud_class_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudClassPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.answer_layout;
      // Each step sets id before the lookup, so a break leaves id holding the view that failed;
      // because the order is fixed, only the first missing view is reported.
      PolyvAnswerView answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.chat_container_layout;
      View chatContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatContainerLayout == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.polyv_link_mic_stub;
      ViewStub polyvLinkMicStub = ViewBindings.findChildViewById(rootView, id);
      if (polyvLinkMicStub == null) {
        break missingId;
      }

      id = R.id.polyv_normal_live_link_mic_stub;
      ViewStub polyvNormalLiveLinkMicStub = ViewBindings.findChildViewById(rootView, id);
      if (polyvNormalLiveLinkMicStub == null) {
        break missingId;
      }

      id = R.id.teacher_info_layout;
      PolyvTeacherInfoLayout teacherInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfoLayout == null) {
        break missingId;
      }

      // No lookup here, because the root itself is this view; id still holds the teacher info id,
      // but nothing breaks after it. A root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout videoPlayFlowRootLayout = (RelativeLayout) rootView;

      id = R.id.video_ppt_container;
      PolyvTouchContainerView videoPptContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPptContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their view; the root is cast again for the
      // private rootView field.
      return new FragmentCloudClassPlayerBinding((RelativeLayout) rootView, answerLayout,
          chatContainerLayout, playerContainer, polyvLinkMicStub, polyvNormalLiveLinkMicStub,
          teacherInfoLayout, videoPlayFlowRootLayout, videoPptContainer);
    }
    // Runs only after a break. For example, if video_ppt_container is absent, id holds that id and
    // the message ends with its full package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
