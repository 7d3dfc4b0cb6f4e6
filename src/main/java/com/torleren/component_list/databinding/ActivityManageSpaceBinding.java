/*
 * Gives typed access to the activity_manage_space layout: a toolbar, three buttons and two text
 * views under a LinearLayout root. The inflate overloads create the tree and defer to bind, which
 * resolves each of the six views by id before building the binding through the private
 * constructor. Unlike the ConstraintLayout-rooted bindings beside it, bind here casts the root to
 * LinearLayout, so the XML root must be that type.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ActivityManageSpaceBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns it without a cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCleanAllDataClean;

  @NonNull
  public final Button btnOfflineVideoManage;

  @NonNull
  public final Button btnSohuVideoCacheClean;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOfflineVideoSize;

  @NonNull
  public final TextView tvSohuVideoCacheSize;

  /**
   * Three Button and two TextView parameters share types, so only the argument order in bind keeps
   * each field on the right view.
   */
  private ActivityManageSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCleanAllDataClean, @NonNull Button btnOfflineVideoManage,
      @NonNull Button btnSohuVideoCacheClean, @NonNull Toolbar toolbar,
      @NonNull TextView tvOfflineVideoSize, @NonNull TextView tvSohuVideoCacheSize) {
    this.rootView = rootView;
    this.btnCleanAllDataClean = btnCleanAllDataClean;
    this.btnOfflineVideoManage = btnOfflineVideoManage;
    this.btnSohuVideoCacheClean = btnSohuVideoCacheClean;
    this.toolbar = toolbar;
    this.tvOfflineVideoSize = tvOfflineVideoSize;
    this.tvSohuVideoCacheSize = tvSohuVideoCacheSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attachment is done by hand below. The returned root is always the
    // layout root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manage_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageSpaceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Six lookups run in declared order. If btn_offlineVideoManage and toolbar were both absent,
    // id would still hold the btn_offlineVideoManage id when the block exits, because toolbar is
    // never looked up.
    missingId: {
      id = R.id.btn_cleanAllDataClean;
      Button btnCleanAllDataClean = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanAllDataClean == null) {
        break missingId;
      }

      id = R.id.btn_offlineVideoManage;
      Button btnOfflineVideoManage = ViewBindings.findChildViewById(rootView, id);
      if (btnOfflineVideoManage == null) {
        break missingId;
      }

      id = R.id.btn_sohuVideoCacheClean;
      Button btnSohuVideoCacheClean = ViewBindings.findChildViewById(rootView, id);
      if (btnSohuVideoCacheClean == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_offlineVideoSize;
      TextView tvOfflineVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineVideoSize == null) {
        break missingId;
      }

      id = R.id.tv_sohuVideoCacheSize;
      TextView tvSohuVideoCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSohuVideoCacheSize == null) {
        break missingId;
      }

      // The cast succeeds only if the inflated root is a LinearLayout. Any other root throws
      // ClassCastException here, after all children were found.
      return new ActivityManageSpaceBinding((LinearLayout) rootView, btnCleanAllDataClean,
          btnOfflineVideoManage, btnSohuVideoCacheClean, toolbar, tvOfflineVideoSize,
          tvSohuVideoCacheSize);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
