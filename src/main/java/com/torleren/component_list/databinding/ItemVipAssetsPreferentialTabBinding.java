/*
 * Binds item_vip_assets_preferential_tab, a layout made of a single RadioButton, so getRoot
 * returns the whole item. Both inflate overloads lead to bind, which null-checks and casts the
 * root.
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

public final class ItemVipAssetsPreferentialTabBinding implements ViewBinding {

	@NonNull
	private final RadioButton rootView;

	private ItemVipAssetsPreferentialTabBinding(@NonNull RadioButton rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public RadioButton getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ItemVipAssetsPreferentialTabBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemVipAssetsPreferentialTabBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_vip_assets_preferential_tab, parent, false);
		// The view is added only when attachToParent is true, and then parent must be non-null;
		// either way, the inflated RadioButton is returned.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemVipAssetsPreferentialTabBinding bind(@NonNull View rootView) {
		// The explicit check covers callers that ignore the NonNull annotation, turning a null
		// into an exception labeled rootView.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new ItemVipAssetsPreferentialTabBinding((RadioButton) rootView);
	}
}
