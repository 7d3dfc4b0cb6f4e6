/*
 * Inflates item_talkers_index_banner_item and resolves a plain ImageView cover plus name and title
 * text views under a ConstraintLayout root. Instances are built only in bind: each inflate
 * overload ends there, and the private constructor just stores the views it is handed.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemTalkersIndexBannerItemBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Typed as ImageView, so the view with id iv_cover may be any ImageView subclass and still
	 * bind.
	 */
	@NonNull
	public final ImageView ivCover;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final TextView tvTitle;

	private ItemTalkersIndexBannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
			@NonNull TextView tvName, @NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.ivCover = ivCover;
		this.tvName = tvName;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ItemTalkersIndexBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemTalkersIndexBannerItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_talkers_index_banner_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemTalkersIndexBannerItemBinding bind(@NonNull View rootView) {
		int id;
		// id is reassigned before each lookup so that after a break it names the missing child;
		// when all three views are present the block returns and the throw below is never reached.
		missingId: {
			id = R.id.iv_cover;
			ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
			if (ivCover == null) {
				break missingId;
			}

			id = R.id.tv_name;
			TextView tvName = ViewBindings.findChildViewById(rootView, id);
			if (tvName == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			// The root cast requires the layout root to be a ConstraintLayout.
			return new ItemTalkersIndexBannerItemBinding((ConstraintLayout) rootView, ivCover, tvName, tvTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
