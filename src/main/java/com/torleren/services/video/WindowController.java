package com.torleren.services.video;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.component_media.databinding.WindowControllerBinding;

/**
 * The floating video window's buttons, shown over its right side on a tap: close, and back to
 * the page.
 */
class WindowController extends LinearLayout {
    private final WindowControllerBinding binding;

    WindowController(@NonNull Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        binding = WindowControllerBinding.inflate(LayoutInflater.from(context), this);
    }

    void show() {
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
    }

    void hide() {
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
    }

    void setOnRestoreClickListener(View.OnClickListener listener) {
        binding.enterButton.setOnClickListener(listener);
    }

    void setOnCloseClickListener(View.OnClickListener listener) {
        binding.closeButton.setOnClickListener(listener);
    }
}
