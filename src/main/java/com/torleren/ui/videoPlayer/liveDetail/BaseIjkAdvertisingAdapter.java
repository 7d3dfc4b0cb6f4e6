/*
 * Shows adverts in a ViewPager as rounded, center-cropped cover images, repeating the list across
 * a large fixed page count. Each page index is mapped onto the list by position modulo list size,
 * both when the cover is loaded and when a click is reported. As a result, subclasses get an index
 * into the list through onAdvertSelected.
 */
package com.torleren.ui.videoPlayer.liveDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.live.LiveAdvertisingModel;
import com.torleren.component_live.R;
import com.torleren.viewModel.ImageViewBindingKt;
import com.torleren.widget.OutlineClipImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseIjkAdvertisingAdapter extends PagerAdapter {

    private final ViewPager viewPager;
    private final List<LiveAdvertisingModel> adverts;
    private final Context context;

    public BaseIjkAdvertisingAdapter(List<LiveAdvertisingModel> adverts, ViewPager viewPager, Context context) {
        this.adverts = adverts;
        this.viewPager = viewPager;
        this.context = context;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    /**
     * Called on a page click, with the page position already reduced modulo the list size to a
     * valid list index.
     */
    public abstract void onAdvertSelected(int adapterPosition);

    private void onAdvertClick(int position, View v) {
        VdsAgent.lambdaOnClick(v);
        onAdvertSelected(position % adverts.size());
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NotNull Object object) {
        container.removeView((View) object);
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        OutlineClipImageView view = new OutlineClipImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setCornerRadius(20.0F);
        // The page index wraps onto the list: with 3 adverts, page 7 shows advert 7 % 3 = 1. The
        // list must not be empty, since a zero size makes the modulo throw ArithmeticException.
        ImageViewBindingKt.setImageUrl(view, adverts.get(position % adverts.size()).getCover(), R.drawable.default_detail_recommend_1);

        viewPager.addView(view);

        view.setOnClickListener(v -> onAdvertClick(position, v));

        return view;
    }

    @Override
    public int getCount() {
        // A fixed large count lets the pager keep scrolling through repeats of the adverts,
        // whatever the list size.
        return 32767;
    }
}
