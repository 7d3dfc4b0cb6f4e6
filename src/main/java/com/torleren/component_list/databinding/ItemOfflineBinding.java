package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torleren.component_list.R;

/** View binding for item_offline, a row of the offline video list. */
public final class ItemOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStateIcon;

  private ItemOfflineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.cbDelete = rootView.findViewById(R.id.cbDelete);
    this.ivCover = rootView.findViewById(R.id.ivCover);
    this.tvTitle = rootView.findViewById(R.id.tvTitle);
    this.tvProgress = rootView.findViewById(R.id.tvProgress);
    this.pbProgressBar = rootView.findViewById(R.id.pbProgressBar);
    this.tvSpeed = rootView.findViewById(R.id.tvSpeed);
    this.tvStateIcon = rootView.findViewById(R.id.tvStateIcon);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_offline, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemOfflineBinding bind(@NonNull View rootView) {
    return new ItemOfflineBinding((LinearLayout) rootView);
  }
}
