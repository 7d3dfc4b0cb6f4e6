/*
 * Overloads that start an ARouter route from a fragment by passing
 * FragmentContextActivity(fragment) as the context to Postcard.navigation. The callback forms
 * funnel into the NavigationCallback overload.
 */
package com.torleren.util.kotlin

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

// ARouters路由相关扩展方法。

/**
 * 跳转到对应路由
 */
fun Postcard.navigate(fragment: Fragment, requestCode: Int) {
    navigation(FragmentContextActivity(fragment), requestCode)
}

/**
 * 跳转到对应路由
 */
fun Postcard.navigate(fragment: Fragment, requestCode: Int, callback: NavigationCallback?) {
    navigation(FragmentContextActivity(fragment), requestCode, callback)
}

/**
 * 跳转到对应路由
 */
fun Postcard.navigate(fragment: Fragment, requestCode: Int, callback: (postcard: Postcard) -> Unit) {
    // The lambda runs only on arrival, through NavigationCallbackAdapter.
    navigate(fragment, requestCode, NavigationCallbackAdapter(callback))
}

/**
 * 跳转到对应路由
 */
fun Postcard.navigate(fragment: Fragment, callback: (postcard: Postcard) -> Unit) {
    // -1 is passed as the request code when the caller gives none.
    navigate(fragment, -1, NavigationCallbackAdapter(callback))
}
