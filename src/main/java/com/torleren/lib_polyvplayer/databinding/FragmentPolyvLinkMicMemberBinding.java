package com.torleren.lib_polyvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torleren.lib_polyvplayer.R;

/** View binding for fragment_polyv_link_mic_member. */
public final class FragmentPolyvLinkMicMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout memberContainer;

  private FragmentPolyvLinkMicMemberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout memberContainer) {
    this.rootView = rootView;
    this.memberContainer = memberContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolyvLinkMicMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolyvLinkMicMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_polyv_link_mic_member, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentPolyvLinkMicMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.memberContainer;
      LinearLayout memberContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberContainer == null) {
        break missingId;
      }

      return new FragmentPolyvLinkMicMemberBinding((LinearLayout) rootView, memberContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
