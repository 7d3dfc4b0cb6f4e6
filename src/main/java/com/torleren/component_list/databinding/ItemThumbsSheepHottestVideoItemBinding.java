/*
 * Wraps item_thumbs_sheep_hottest_video_item: a ConstraintLayout root that holds a clipped cover,
 * a name, a people count and a title. The inflate overloads build the view tree, and bind maps
 * each id to a final public field, so after a successful bind every field is non-null for the life
 * of the binding.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemThumbsSheepHottestVideoItemBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final OutlineClipImageView ivCover;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final TextView tvPeopleNumber;

	@NonNull
	public final TextView tvTitle;

	private ItemThumbsSheepHottestVideoItemBinding(@NonNull ConstraintLayout rootView,
			@NonNull OutlineClipImageView ivCover, @NonNull TextView tvName, @NonNull TextView tvPeopleNumber,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.ivCover = ivCover;
		this.tvName = tvName;
		this.tvPeopleNumber = tvPeopleNumber;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ItemThumbsSheepHottestVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemThumbsSheepHottestVideoItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing the parent while attach is false lets the parent's layout params apply to the
		// root; the result is the root itself, so bind receives the item view.
		View root = inflater.inflate(R.layout.item_thumbs_sheep_hottest_video_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemThumbsSheepHottestVideoItemBinding bind(@NonNull View rootView) {
		int id;
		// Checks run iv_cover, tv_name, tv_peopleNumber, tv_title; when two ids are missing, only
		// the earlier one is reported (tv_name before tv_title, for example), because the block
		// breaks at the first null.
		missingId: {
			id = R.id.iv_cover;
			OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
			if (ivCover == null) {
				break missingId;
			}

			id = R.id.tv_name;
			TextView tvName = ViewBindings.findChildViewById(rootView, id);
			if (tvName == null) {
				break missingId;
			}

			id = R.id.tv_peopleNumber;
			TextView tvPeopleNumber = ViewBindings.findChildViewById(rootView, id);
			if (tvPeopleNumber == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			return new ItemThumbsSheepHottestVideoItemBinding((ConstraintLayout) rootView, ivCover, tvName,
					tvPeopleNumber, tvTitle);
		}
		// The resource name lets the message show which layout id was absent rather than a bare
		// integer.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
