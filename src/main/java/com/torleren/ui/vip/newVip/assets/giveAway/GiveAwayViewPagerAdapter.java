/*
 * Shows one page per user in a ViewPager. instantiateItem inflates a page, fills the title, end
 * time and a styled count, adds the page to the container and returns the page view itself as the
 * key. That is why isViewFromObject compares by identity and destroyItem removes that same view.
 * The list is held by reference, and getCount reads its size on each call.
 */
package com.torleren.ui.vip.newVip.assets.giveAway;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.vip.newVip.assets.User;
import com.torleren.component_list.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class GiveAwayViewPagerAdapter extends PagerAdapter {

    private final ArrayList<User> users;
    private final Context context;

    public GiveAwayViewPagerAdapter(ArrayList<User> users, Context context) {
        this.users = users;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        return view == object;
    }

    @NotNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View layout = inflater.inflate(R.layout.item_head_assets_give_away, container, false /* attachToRoot */);

        TextView tvTitle = layout.findViewById(R.id.tv_title);
        TextView endTime = layout.findViewById(R.id.tv_endTime);
        TextView frequency = layout.findViewById(R.id.tv_frequency);

        User user = users.get(position);
        tvTitle.setText(user.getTitle());
        endTime.setText(context.getString(R.string.assetsGiveAway_end_time, user.getEtime()));

        if (users.get(position).isETimeHide()) {
            // INVISIBLE rather than GONE keeps the end time's space, so pages with and without it
            // share one layout; each change is also passed to VdsAgent.
            endTime.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(endTime, View.INVISIBLE);
        } else {
            endTime.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(endTime, View.VISIBLE);
        }
        SpannableString spannableString = new SpannableString(context.getString(R.string.assetsGiveAway_num, user.getNum()));
        // The spans cover the count's decimal digits starting at character 2, so they depend on
        // the formatted string placing the number there; for a count of 35 the range is [2, 4).
        int length = Integer.toString(user.getNum()).length();
        // With dip set to true, AbsoluteSizeSpan sizes the digits at 15 dp.
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), 2, 2 + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xFFFFD87A), 2, 2 + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, 2 + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        frequency.setText(spannableString);

        container.addView(layout);
        return layout;
    }
}
