/*
 * Binds the item_talkers_char layout, whose root is a single TextView and so is the whole item.
 * The inflate overloads defer to bind, which checks the root for null and casts it.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemTalkersCharBinding implements ViewBinding {

	@NonNull
	private final TextView rootView;

	private ItemTalkersCharBinding(@NonNull TextView rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public TextView getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ItemTalkersCharBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root's own layout_ attributes are not turned into layout params;
		// callers that have a parent should use the three-argument form.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemTalkersCharBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_talkers_char, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemTalkersCharBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new ItemTalkersCharBinding((TextView) rootView);
	}
}
