/*
 * Inflates item_talker_detail_tiktok_item and hands it to bind, which looks up the cover image and
 * the title by id under a ConstraintLayout root and stores them as final fields. The views are
 * found once here, so holders can read ivCover and tvTitle without searching again.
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

public final class ItemTalkerDetailTiktokItemBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final OutlineClipImageView ivCover;

	@NonNull
	public final TextView tvTitle;

	private ItemTalkerDetailTiktokItemBinding(@NonNull ConstraintLayout rootView,
			@NonNull OutlineClipImageView ivCover, @NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.ivCover = ivCover;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ItemTalkerDetailTiktokItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemTalkerDetailTiktokItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_talker_detail_tiktok_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemTalkerDetailTiktokItemBinding bind(@NonNull View rootView) {
		int id;
		// The labeled block exits at the first child that is not found, and id still holds that
		// child's resource id, so the exception names it; for example, a layout without tv_title
		// gives a message ending in id/tv_title.
		missingId: {
			id = R.id.iv_cover;
			OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
			if (ivCover == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			// The root cast throws ClassCastException if the layout root is not a
			// ConstraintLayout.
			return new ItemTalkerDetailTiktokItemBinding((ConstraintLayout) rootView, ivCover, tvTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
