package com.torleren.util.kotlin

import android.app.Activity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 获取 ARouter 中类型为 T 的服务
 */
inline fun <reified T> ARouter.getService() = navigation(T::class.java)

/**
 * The default requestCode of -1 starts the target without asking for a result.
 */
fun Postcard.navigateForResult(
    activity: Activity,
    requestCode: Int = -1,
    callback: (Postcard) -> Unit
) =
    navigation(activity, requestCode, NavigationCallbackAdapter(callback))

fun Postcard.navigate(activity: Activity, callback: (Postcard) -> Unit) =
    navigation(activity, -1, NavigationCallbackAdapter(callback))
