/*
 * Holds item_live_detail_prologue_extra_user_icon, whose whole layout is one OutlineClipImageView.
 * inflate creates it and passes it to bind. bind needs no child lookups; it null-checks the root
 * and casts it to that type.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_liveproxy.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemLiveDetailPrologueExtraUserIconBinding implements ViewBinding {
  @NonNull
  private final OutlineClipImageView rootView;

  private ItemLiveDetailPrologueExtraUserIconBinding(@NonNull OutlineClipImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OutlineClipImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDetailPrologueExtraUserIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDetailPrologueExtraUserIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps parent's layout params. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_detail_prologue_extra_user_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDetailPrologueExtraUserIconBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so null is rejected here with the name "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException at this cast.
    return new ItemLiveDetailPrologueExtraUserIconBinding((OutlineClipImageView) rootView);
  }
}
