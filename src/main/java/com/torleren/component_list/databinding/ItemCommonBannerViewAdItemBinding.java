/*
 * Wraps the banner-with-ad list item in typed view references. inflate builds the view tree and
 * hands its root to bind, which looks up the ad container and the included banner and stores them
 * with the root. The included banner gets its own ItemCommonBannerItemBinding, so its inner views
 * are reached through includeBanner rather than through fields here. Lookups stop at the first
 * missing view, and its id becomes the exception message.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemCommonBannerViewAdItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final ItemCommonBannerItemBinding includeBanner;

    private ItemCommonBannerViewAdItemBinding(@NonNull FrameLayout root, @NonNull FrameLayout flAd,
            @NonNull ItemCommonBannerItemBinding includeBanner) {
        this.root = root;
        this.flAd = flAd;
        this.includeBanner = includeBanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCommonBannerViewAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonBannerViewAdItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the new root instead of the
        // parent, while a non-null parent still supplies LayoutParams for the root. Attaching is
        // done by hand below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_common_banner_view_ad_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonBannerViewAdItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.fl_ad;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missingId;
            }

            id = R.id.include_banner;
            View includeBanner = ViewBindings.findChildViewById(rootView, id);
            if (includeBanner == null) {
                break missingId;
            }
            // Binding the included root here means a view missing inside the included layout
            // throws from ItemCommonBannerItemBinding.bind before this constructor runs.
            ItemCommonBannerItemBinding binding_includeBanner = ItemCommonBannerItemBinding.bind(includeBanner);

            return new ItemCommonBannerViewAdItemBinding((FrameLayout) rootView, flAd, binding_includeBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
