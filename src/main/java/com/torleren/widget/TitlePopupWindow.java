/*
 * Shows a two-entry popup menu below an anchor view, near the right edge of the screen. Titles are
 * queued with addItem and copied into the two text views only when the popup is shown, guarded by
 * a dirty flag. Clicking either entry reports the click to VdsAgent, calls the matching listener
 * method and dismisses the popup.
 */
package com.torleren.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.component_list.R;
import com.torleren.util.ScreenUtil;

import java.util.ArrayList;

public class TitlePopupWindow extends PopupWindow {
    private final Rect anchorRect = new Rect();
    private final int[] anchorLocation = new int[2];
    private final int padding = 0;
    private final OnMenuItemClickListener listener;
    private final Context context;
    private final int screenWidth;
    private final int screenHeight;
    private final ArrayList<String> items = new ArrayList<>();

    /**
     * Set when items change after the last refresh, so showAtAnchor copies the titles only when
     * needed.
     */
    private boolean dirty;
    private TextView menu1View;
    private TextView menu2View;

    public TitlePopupWindow(Context context, OnMenuItemClickListener listener, int width, int height) {
        super();
        this.context = context;
        this.listener = listener;
        setFocusable(true);
        //同意了焦点，就一定要同意透摸
        setTouchable(true);
        setOutsideTouchable(true);
        // The screen width is captured once at construction and later used to place the popup.
        this.screenWidth = ScreenUtil.getScreenWidth(context);
        this.screenHeight = ScreenUtil.getScreenHeight(context);
        //设置宽高
        setWidth(width);
        setHeight(height);
        // 设置透明背景
        setBackgroundDrawable(new BitmapDrawable());

        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_title_popup, null));

        initViews();
    }

    private void initViews() {
        this.menu1View = getContentView().findViewById(R.id.tv_menu1);
        this.menu2View = getContentView().findViewById(R.id.tv_menu2);

        this.menu1View.setOnClickListener(v -> onMenu1Click(v));
        this.menu2View.setOnClickListener(v -> onMenu2Click(v));
    }

    private void onMenu1Click(View v) {
        VdsAgent.lambdaOnClick(v);
        this.listener.onMenu1Click();
        dismiss();
    }

    private void onMenu2Click(View v) {
        VdsAgent.lambdaOnClick(v);
        this.listener.onMenu2Click();
        dismiss();
    }

    /**
     * 刷新菜单标题
     */
    private void refreshMenuTexts() {
        // Only the first two items are shown, and at least two must have been added, because
        // items.get(1) is always read.
        dirty = false;
        this.menu1View.setText(items.get(0));
        this.menu2View.setText(items.get(1));
    }

    /**
     * 添加菜单项
     *
     * @param item 项目名称
     */
    public void addItem(String item) {
        if (item != null) {
            // Null titles are ignored; duplicate titles are kept.
            items.add(item);
            dirty = true;
        }
    }

    /**
     * 获取菜单项目
     *
     * @param index 项目序号
     * @return 项目名称
     */
    public String getItem(int index) {
        // An index out of range returns null instead of throwing.
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    /**
     * 在view的下放显示
     */
    public void showAtAnchor(View anchor) {
        // The anchor bounds are taken in screen coordinates, and only the bottom edge is used, as
        // the popup's top.
        anchor.getLocationOnScreen(anchorLocation);
        anchorRect.set(anchorLocation[0], anchorLocation[1], anchorLocation[0] + anchor.getWidth(),
                anchorLocation[1] + anchor.getHeight());

        if (dirty) {
            refreshMenuTexts();
        }

        // Division binds before subtraction: with a 1080 px screen, margin 10 and popup width 400,
        // startX is 1080 − 10 − 200 = 870.
        int startX = screenWidth - margin - (getWidth()) / 2;
        int startY = anchorRect.bottom;
        showAtLocation(anchor, Gravity.NO_GRAVITY, startX, startY);
        // The same placement is also reported to VdsAgent after the window is shown.
        VdsAgent.showAtLocation(this, anchor, Gravity.NO_GRAVITY, startX, startY);
    }

    //设置右对齐
    public final int margin = 10;

    public interface OnMenuItemClickListener {
        void onMenu1Click();

        void onMenu2Click();
    }
}
