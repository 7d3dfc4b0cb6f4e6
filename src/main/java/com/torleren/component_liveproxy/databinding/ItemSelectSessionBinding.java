/*
 * Binds the item_select_session layout, a FrameLayout root holding a checkbox and an image exposed
 * as checkBox and sellOutImage. inflate builds the tree and hands it to bind. bind checks the two
 * children in order, cb_use then tv_sellOut, and throws naming the first one absent, so a returned
 * binding always has both fields set.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;

public final class ItemSelectSessionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Looked up from the ID tv_sellOut and typed as ImageView, so the view carrying that ID in the
   * layout must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView sellOutImage;

  private ItemSelectSessionBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView sellOutImage) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.sellOutImage = sellOutImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; the view is added to it below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSessionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_use;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_sellOut;
      ImageView sellOutImage = ViewBindings.findChildViewById(rootView, id);
      if (sellOutImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, e.g. when bind is
      // called on the root of a different layout.
      return new ItemSelectSessionBinding((FrameLayout) rootView, checkBox, sellOutImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
