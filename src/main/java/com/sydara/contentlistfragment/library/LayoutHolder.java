/*
 * Holds one library-wide default layout resource id in a mutable static field.
 */
package com.sydara.contentlistfragment.library;

import androidx.annotation.LayoutRes;

/**
 * 库级别的布局配置持有者
 */
public class LayoutHolder {

    @LayoutRes
    public static int defaultLayout;
}
