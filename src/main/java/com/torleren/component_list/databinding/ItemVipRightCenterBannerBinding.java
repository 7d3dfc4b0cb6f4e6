/*
 * Wraps item_vip_right_center_banner, a FrameLayout root holding a cover of type
 * OutlineClipImageView, four text views and a CardView. bind finds all six children and only then
 * builds the binding; the inflate overloads just produce the root view and pass it to bind. Each
 * field is assigned once in the private constructor.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemVipRightCenterBannerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * This holds the view with id iv_cover. Because its declared type is OutlineClipImageView, a
     * layout that puts a different view class under that id fails with a ClassCastException when
     * the lookup result is assigned in bind.
     */
    @NonNull
    public final OutlineClipImageView cover;

    @NonNull
    public final TextView cardId;

    @NonNull
    public final TextView current;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView price;

    /**
     * The CardView is bound by id v_card, like the other children, and is checked last.
     */
    @NonNull
    public final CardView vCard;

    private ItemVipRightCenterBannerBinding(@NonNull FrameLayout rootView,
            @NonNull OutlineClipImageView cover, @NonNull TextView cardId,
            @NonNull TextView current, @NonNull TextView name, @NonNull TextView price,
            @NonNull CardView vCard) {
        this.rootView = rootView;
        this.cover = cover;
        this.cardId = cardId;
        this.current = current;
        this.name = name;
        this.price = price;
        this.vCard = vCard;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipRightCenterBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipRightCenterBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only for layout params; attaching follows when attachToParent
        // is true, and a null parent then throws at addView.
        View root = inflater.inflate(R.layout.item_vip_right_center_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipRightCenterBannerBinding bind(@NonNull View rootView) {
        // Required children are looked up in order; the first missing one is reported by id.
        int id;
        // Order: cover, card id, current, name, price, then the card. For example, if name is
        // missing, id stays R.id.tv_name, the price and card are never searched, and the message
        // names tv_name.
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.tv_cardId;
            TextView cardId = ViewBindings.findChildViewById(rootView, id);
            if (cardId == null) {
                break missingId;
            }

            id = R.id.tv_current;
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.v_card;
            CardView vCard = ViewBindings.findChildViewById(rootView, id);
            if (vCard == null) {
                break missingId;
            }

            // The cast to FrameLayout runs only after all six views are found.
            return new ItemVipRightCenterBannerBinding((FrameLayout) rootView, cover, cardId,
                    current, name, price, vCard);
        }
        // The failed id is turned into its resource name before the NullPointerException is
        // thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
