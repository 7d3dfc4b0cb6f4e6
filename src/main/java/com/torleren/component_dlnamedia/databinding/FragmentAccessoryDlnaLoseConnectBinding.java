/*
 * Holds typed views of the fragment_accessory_dlna_lose_connect layout. inflate builds the tree,
 * then bind finds two shape text views and a title text view under the ConstraintLayout root.
 * Callers keep the returned holder and use its fields. A missing child makes bind throw a
 * NullPointerException with that child's resource name.
 */
package com.torleren.component_dlnamedia.databinding;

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
import com.torleren.component_dlnamedia.R;

public final class FragmentAccessoryDlnaLoseConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonShapeTextView tvChangeDevice;

  @NonNull
  public final CommonShapeTextView tvExit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only path that builds a holder, and only after all three lookups succeed.
   */
  private FragmentAccessoryDlnaLoseConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonShapeTextView tvChangeDevice, @NonNull CommonShapeTextView tvExit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvChangeDevice = tvChangeDevice;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryDlnaLoseConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryDlnaLoseConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root instead of the parent. Attachment
    // happens through addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accessory_dlna_lose_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryDlnaLoseConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if tv_changeDevice and tv_exit exist but tv_title does not, id ends as
      // R.id.tv_title, and only that name reaches the exception.
      id = R.id.tv_changeDevice;
      CommonShapeTextView tvChangeDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDevice == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      CommonShapeTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAccessoryDlnaLoseConnectBinding((ConstraintLayout) rootView,
          tvChangeDevice, tvExit, tvTitle);
    }
    // Resolves the int id to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
