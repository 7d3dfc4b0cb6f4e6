/*
 * Turns the item_talker_detail_video layout into a holder of four typed views under a
 * ConstraintLayout root: cover image, duration, play count and title. Both inflate overloads route
 * through bind, which fails fast with a NullPointerException naming the first id it cannot find,
 * so a half-filled binding is never returned.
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

public final class ItemTalkerDetailVideoBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final OutlineClipImageView ivCover;

	@NonNull
	public final TextView tvDuration;

	@NonNull
	public final TextView tvPlayCount;

	@NonNull
	public final TextView tvTitle;

	private ItemTalkerDetailVideoBinding(@NonNull ConstraintLayout rootView, @NonNull OutlineClipImageView ivCover,
			@NonNull TextView tvDuration, @NonNull TextView tvPlayCount, @NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.ivCover = ivCover;
		this.tvDuration = tvDuration;
		this.tvPlayCount = tvPlayCount;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ItemTalkerDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemTalkerDetailVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Attaching is left to addView so that the call returns the inflated root; when
		// attachToParent is true, the caller must pass a non-null parent.
		View root = inflater.inflate(R.layout.item_talker_detail_video, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemTalkerDetailVideoBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run in declared order; if ivCover and tvDuration resolve but tv_playCount does
		// not, id equals R.id.tv_playCount when the block breaks, and that name goes into the
		// message below.
		missingId: {
			id = R.id.iv_cover;
			OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
			if (ivCover == null) {
				break missingId;
			}

			id = R.id.tv_duration;
			TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
			if (tvDuration == null) {
				break missingId;
			}

			id = R.id.tv_playCount;
			TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
			if (tvPlayCount == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			return new ItemTalkerDetailVideoBinding((ConstraintLayout) rootView, ivCover, tvDuration, tvPlayCount,
					tvTitle);
		}
		// getResourceName returns the package:type/entry form of the id, which is more readable
		// than the bare integer.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
