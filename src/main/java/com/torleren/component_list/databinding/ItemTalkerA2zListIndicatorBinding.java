/*
 * Wraps the inflated item_talker_a2z_list_indicator layout, whose root view is itself a
 * RadioButton, so the binding holds no child references. Callers go through either inflate
 * overload or call bind directly; every path ends in bind, which casts the root and stores it.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemTalkerA2zListIndicatorBinding implements ViewBinding {

	@NonNull
	private final RadioButton rootView;

	private ItemTalkerA2zListIndicatorBinding(@NonNull RadioButton rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public RadioButton getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ItemTalkerA2zListIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemTalkerA2zListIndicatorBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attach set to false returns the new RadioButton rather than the parent,
		// while the parent still supplies its layout params; attaching is done separately below.
		View root = inflater.inflate(R.layout.item_talker_a2z_list_indicator, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemTalkerA2zListIndicatorBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new ItemTalkerA2zListIndicatorBinding((RadioButton) rootView);
	}
}
