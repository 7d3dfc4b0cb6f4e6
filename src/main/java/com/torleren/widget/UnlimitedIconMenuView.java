/*
 * Icon-only menu item view for the AppCompat menu framework. initialize copies the item's icon,
 * id, visibility and enabled state onto this image view, and a click hands the item to the invoker
 * field. Title, shortcut and check state are ignored, and the view asks for no dividers and always
 * shows its icon.
 */
package com.torleren.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class UnlimitedIconMenuView extends AppCompatImageView implements MenuView.ItemView, View.OnClickListener, ActionMenuView.ActionMenuChildView {
    public MenuItemImpl itemData;

    /**
     * Must be assigned by the hosting menu; while it is null, clicks do nothing.
     */
    public MenuBuilder.ItemInvoker invoker;

    public UnlimitedIconMenuView(Context context) {
        this(context, null);
    }

    public UnlimitedIconMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnlimitedIconMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view is its own click listener, so every tap goes through onClick.
        setOnClickListener(this);
    }

    @Override
    public MenuItemImpl getItemData() {
        return itemData;
    }

    /**
     * @param menuType 预定义的菜单类型
     */
    @Override
    public void initialize(MenuItemImpl itemData, int menuType) {
        this.itemData = itemData;
        setImageDrawable(itemData.getIcon());
        // Using the item id as the view id lets lookups by menu item id find this view.
        setId(itemData.getItemId());
        // Hidden items become GONE and so take no space.
        setVisibility(itemData.isVisible() ? View.VISIBLE : View.GONE);
        setEnabled(itemData.isEnabled());
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before the item is invoked.
        VdsAgent.onClick(this, v);
        // The local copy makes the null check and the call use the same reference.
        MenuBuilder.ItemInvoker invoker = this.invoker;
        if (invoker != null) {
            invoker.invokeItem(itemData);
        }
    }

    @Override
    public void setIcon(Drawable icon) {
        setImageDrawable(icon);
    }

    @Override
    public boolean needsDividerBefore() {
        return false;
    }

    @Override
    public boolean needsDividerAfter() {
        return false;
    }

    @Override
    public boolean prefersCondensedTitle() {
        return true;
    }

    /**
     * These callbacks are empty because this view shows only the icon.
     */
    @Override
    public void setShortcut(boolean acceptsShortcut, char shortcut) {
    }

    @Override
    public void setTitle(CharSequence title) {
    }

    @Override
    public void setCheckable(boolean checkable) {
    }

    @Override
    public void setChecked(boolean checked) {
    }

    @Override
    public boolean showsIcon() {
        return true;
    }

}
