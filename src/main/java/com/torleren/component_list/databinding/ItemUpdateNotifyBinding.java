/*
 * Binds item_update_notify, whose root is an AppCompatTextView and the only view the binding
 * holds. Every path reaches bind, which rejects a null root and casts it.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemUpdateNotifyBinding implements ViewBinding {

	@NonNull
	private final AppCompatTextView rootView;

	private ItemUpdateNotifyBinding(@NonNull AppCompatTextView rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public AppCompatTextView getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ItemUpdateNotifyBinding inflate(@NonNull LayoutInflater inflater) {
		// Without a parent, layout_ attributes on the root view are not applied.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemUpdateNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_update_notify, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemUpdateNotifyBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// The cast throws ClassCastException if the layout's root view is not an
		// AppCompatTextView.
		return new ItemUpdateNotifyBinding((AppCompatTextView) rootView);
	}
}
