/*
 * Binds the fragment_vertical_live_chat_room layout: a ConstraintLayout root and three required
 * children, a FrameLayout, a ShadowRecycleView and a CommonShapeTextView. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child by id in order and either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_live.R;
import com.torleren.ui.videoPlayer.verticalLive.view.ShadowRecycleView;

public final class FragmentVerticalLiveChatRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.ll_content even though it is typed as a FrameLayout.
   */
  @NonNull
  public final FrameLayout content;

  /**
   * Bound from R.id.rv_content; the lookup searches only below this binding's root, so the same id
   * in another layout does not interfere.
   */
  @NonNull
  public final ShadowRecycleView recycler;

  @NonNull
  public final CommonShapeTextView more;

  private FragmentVerticalLiveChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull ShadowRecycleView recycler,
      @NonNull CommonShapeTextView more) {
    this.rootView = rootView;
    this.content = content;
    this.recycler = recycler;
    this.more = more;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerticalLiveChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerticalLiveChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root itself is returned and then cast in bind.
    View root = inflater.inflate(R.layout.fragment_vertical_live_chat_room, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerticalLiveChatRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out with id still naming the view just sought; a layout that lacks
    // only tv_more leaves id equal to R.id.tv_more.
    missingId: {
      id = R.id.ll_content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rv_content;
      ShadowRecycleView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_more;
      CommonShapeTextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is another type.
      return new FragmentVerticalLiveChatRoomBinding((ConstraintLayout) rootView, content, recycler,
          more);
    }
    // Converts the int id into its resource name so that the exception message shows a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
