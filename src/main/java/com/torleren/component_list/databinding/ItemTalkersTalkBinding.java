/*
 * Inflates item_talkers_talk and binds a clipped cover image, an info text and a name text beneath
 * a ConstraintLayout root. inflate creates the view tree and attaches it if asked; bind then
 * searches the tree once per id and either returns a complete binding or throws, naming the first
 * missing id.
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

public final class ItemTalkersTalkBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final OutlineClipImageView ivCover;

	@NonNull
	public final TextView tvInfo;

	@NonNull
	public final TextView tvName;

	private ItemTalkersTalkBinding(@NonNull ConstraintLayout rootView, @NonNull OutlineClipImageView ivCover,
			@NonNull TextView tvInfo, @NonNull TextView tvName) {
		this.rootView = rootView;
		this.ivCover = ivCover;
		this.tvInfo = tvInfo;
		this.tvName = tvName;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ItemTalkersTalkBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemTalkersTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Keeping attach false means the returned view is the item root, not the parent; the
		// addView below does the attaching when asked, and it needs a non-null parent.
		View root = inflater.inflate(R.layout.item_talkers_talk, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemTalkersTalkBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.iv_cover;
			// The lookup result is cast to the target type, so a view with this id but of another
			// type raises ClassCastException instead of yielding null.
			OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
			if (ivCover == null) {
				break missingId;
			}

			id = R.id.tv_info;
			TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
			if (tvInfo == null) {
				break missingId;
			}

			id = R.id.tv_name;
			TextView tvName = ViewBindings.findChildViewById(rootView, id);
			if (tvName == null) {
				break missingId;
			}

			return new ItemTalkersTalkBinding((ConstraintLayout) rootView, ivCover, tvInfo, tvName);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
