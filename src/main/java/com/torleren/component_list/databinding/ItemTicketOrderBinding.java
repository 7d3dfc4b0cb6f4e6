/*
 * Binds item_ticket_order: a ConstraintLayout root with a clipped cover, a CommonShapeTextView for
 * tvDoClose, and seven plain text views for address, number, order id, success, time, title and
 * total amount. inflate builds the tree, and bind resolves the nine child ids in a fixed order,
 * returning a binding only when every one is found. Because the fields are final, a binding stays
 * tied to the one view tree it was built from.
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

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemTicketOrderBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final OutlineClipImageView ivCover;

	@NonNull
	public final TextView tvAddress;

	/**
	 * Declared as CommonShapeTextView, so the view with id tv_doClose must be of that type or bind
	 * fails with a ClassCastException.
	 */
	@NonNull
	public final CommonShapeTextView tvDoClose;

	@NonNull
	public final TextView tvNumber;

	@NonNull
	public final TextView tvOrderId;

	@NonNull
	public final TextView tvSuccess;

	@NonNull
	public final TextView tvTime;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final TextView tvTotalAmount;

	private ItemTicketOrderBinding(@NonNull ConstraintLayout rootView, @NonNull OutlineClipImageView ivCover,
			@NonNull TextView tvAddress, @NonNull CommonShapeTextView tvDoClose, @NonNull TextView tvNumber,
			@NonNull TextView tvOrderId, @NonNull TextView tvSuccess, @NonNull TextView tvTime,
			@NonNull TextView tvTitle, @NonNull TextView tvTotalAmount) {
		this.rootView = rootView;
		this.ivCover = ivCover;
		this.tvAddress = tvAddress;
		this.tvDoClose = tvDoClose;
		this.tvNumber = tvNumber;
		this.tvOrderId = tvOrderId;
		this.tvSuccess = tvSuccess;
		this.tvTime = tvTime;
		this.tvTitle = tvTitle;
		this.tvTotalAmount = tvTotalAmount;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ItemTicketOrderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemTicketOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Attach stays false so the call returns the item root for bind; when attachToParent is
		// true, the parent must be non-null for the addView below.
		View root = inflater.inflate(R.layout.item_ticket_order, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemTicketOrderBinding bind(@NonNull View rootView) {
		int id;
		// id tracks the lookup in progress: if the first eight views resolve but tv_totalAmount
		// does not, the block breaks with id equal to R.id.tv_totalAmount, and the exception names
		// that id.
		missingId: {
			id = R.id.iv_cover;
			OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
			if (ivCover == null) {
				break missingId;
			}

			id = R.id.tv_address;
			TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
			if (tvAddress == null) {
				break missingId;
			}

			id = R.id.tv_doClose;
			CommonShapeTextView tvDoClose = ViewBindings.findChildViewById(rootView, id);
			if (tvDoClose == null) {
				break missingId;
			}

			id = R.id.tv_number;
			TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
			if (tvNumber == null) {
				break missingId;
			}

			id = R.id.tv_orderId;
			TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
			if (tvOrderId == null) {
				break missingId;
			}

			id = R.id.tv_success;
			TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
			if (tvSuccess == null) {
				break missingId;
			}

			id = R.id.tv_time;
			TextView tvTime = ViewBindings.findChildViewById(rootView, id);
			if (tvTime == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			id = R.id.tv_totalAmount;
			TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
			if (tvTotalAmount == null) {
				break missingId;
			}

			// The argument order must match the constructor's parameters; seven of them share the
			// TextView type, so a swap would still compile and leave fields pointing at the wrong
			// views.
			return new ItemTicketOrderBinding((ConstraintLayout) rootView, ivCover, tvAddress, tvDoClose,
					tvNumber, tvOrderId, tvSuccess, tvTime, tvTitle, tvTotalAmount);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
