/*
 * Acts as a routing target that turns a live id into the right detail screen. onCreate resolves a
 * LiveDetailInfo that holds just the id. createDialog hands it to a LiveDetailProxyDialog, whose
 * callback starts whatever intent the dialog built.
 */
package com.torleren.ui.liveDetail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torleren.base.activity.DataProxyActivity;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.util.kotlin.ActivityExtKt;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

@Route(path = "/liveProxy/gateway")
public class LiveDetailProxyActivity extends DataProxyActivity {
    /**
     * Set in initDetail. If it is still null when createDialog runs, the dialog's onCreate returns
     * early and loads nothing.
     */
    private LiveDetailInfo detail;

    private static LiveDetailInfo createDetail(Integer it) {
        LiveDetailInfo detail = new LiveDetailInfo();
        detail.setId(it);
        return detail;
    }

    @Override
    @NotNull
    public Dialog createDialog() {
        // The callback ignores info and only starts the intent; it returns Unit because the dialog
        // expects a Kotlin function type.
        return new LiveDetailProxyDialog(this, this.detail, (info, intent) -> {
            launchDetail(info, intent);
            return Unit.INSTANCE;
        });
    }

    private final Unit launchDetail(LiveDetailInfo info, Intent intent) {
        startActivity(intent);
        return Unit.INSTANCE;
    }

    @CallSuper
    public void initDetail(@NotNull Intent intent, Uri intentUri, @Nullable Bundle savedInstanceState) {
        // resolveDetail is given a factory that builds a detail from an Integer id, with only the
        // id filled in.
        this.detail = ActivityExtKt.resolveDetail(this, it -> createDetail(it));
    }

    @Override
    @SuppressLint("CheckResult")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveDetailProxyActivity activity = this;
        activity.initDetail(activity.getIntent(), activity.getIntent().getData(), savedInstanceState);
    }

    /**
     * Uses the same "detail" extra key as the ARouter call in the live index list, so both entry
     * points put the detail under one name.
     */
    public static Intent createIntent(Context context, LiveDetailInfo detail) {
        Intent intent = new Intent(context, LiveDetailProxyActivity.class);
        intent.putExtra("detail", detail);
        return intent;
    }
}
