/*
 * Lists the user's coupons for one status value and handles taps on them. newInstance passes the
 * status in through the fragment arguments, onCreate reads it back, and fetchCoupons sends it with
 * every page request. Tapping a coupon tied to another app offers its app-store page when that app
 * is missing. When the app is installed, the coupon code is copied before moving to the coupon's
 * page.
 */
package com.torleren.ui.liveEvents.coupon;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.base.activity.FabTabPagerUtil;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.ticket.Coupon;
import com.torleren.component_list.R;
import com.torleren.util.PageNavigator;
import com.torleren.util.ToastUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

/**
 * 优惠券列表
 */

public class CouponListFragment extends BaseCouponListV2Fragment {
    /**
     * Argument key shared by newInstance, which writes the status, and onCreate, which reads it.
     */
    private static final String STATUS_ARG = "status";

    public int status;

    /**
     * Opens the app-store details page for the package named by thirdName. When no installed
     * activity can handle the market URI, a toast is shown and nothing is started.
     */
    private void openMarket(String thirdName,Context context, DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + thirdName));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtil.show(this, R.string.mainMy_gotoPlayStoreFeedback_notFound);
        }
    }

    public static CouponListFragment newInstance(int status) {
        final CouponListFragment fragment = new CouponListFragment();
        final Bundle args = new Bundle();
        args.putInt(STATUS_ARG, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCouponClick(@NotNull Context context, @NotNull Coupon coupon) {
        String thirdName = coupon.getThirdName();
        if (!TextUtils.isEmpty(thirdName)) {
            try {
                // Throws NameNotFoundException when the package is not installed, which is how
                // this branch detects a missing app.
                context.getPackageManager().getPackageInfo(thirdName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                new AlertDialog.Builder(context).setTitle(android.R.string.dialog_alert_title)
                        .setMessage(R.string.coupon_noThirdApp)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> openMarket(thirdName, context, dialog, which))
                        .setNegativeButton(android.R.string.cancel, null).show();
                // Returning here means a missing app never leads to navigation; the user only gets
                // the install prompt.
                return;
            }
            if(!TextUtils.isEmpty(coupon.getCode())){
                final ClipboardManager component = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if(component != null){
                    component.setPrimaryClip(ClipData.newPlainText("CouponCode",coupon.getCode()));
                    ToastUtil.show(this,R.string.coupon_codeCopied);
                }
            }
        }
        // Reached for every coupon with an empty thirdName, and for installed apps after the
        // optional code copy.
        PageNavigator.navigate(context, coupon.getName(), "", coupon.getPage());
    }

    @NotNull
    @Override
    public Call<NetResult<List<Coupon>>> fetchCoupons(int page) {
        return ServiceLocator.getUserApiService().fetchCoupons(page, status);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was built by newInstance, in which case this
        // line throws; status must be set here before fetchCoupons runs.
        status = getArguments().getInt(STATUS_ARG);

    }

    private ImageView fabView;

    /**
     * Must be called before onViewCreated, because the view stored here is the one bound to the
     * list's scrolling at that point.
     */
    public void setFabView(ImageView fabView) {
        this.fabView = fabView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FabTabPagerUtil.bindScrollToFab(getRecyclerView(), fabView);
    }
}
