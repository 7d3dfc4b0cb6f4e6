/*
 * Picks a Glide request manager tied to a Context, View or Fragment. For an Activity that is
 * already destroyed, it falls back to the application context. It also gives request builders a
 * transition that shows the resource at once.
 */
@file:JvmName("GlideExtensionsKt")

package com.torleren.util.glide

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.GenericTransitionOptions
import com.torleren.util.kotlin.hasAliveActivity

/**
 * 延时时长(毫秒)
 */
const val DELAY_MS = 500

/**
 * Activity已销毁时使用ApplicationContext。
 */
fun Context.requestManagerFor(): GlideRequestManager = if (this !is Activity) GlideHelper.withContext(this) else when {
    // isDestroyed exists only from API 17, so older versions always take the Activity-bound
    // manager. A FragmentActivity gets its own variant.
    Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed -> if (this is FragmentActivity) GlideHelper.withFragmentActivity(this) else GlideHelper.withActivity(this)
    else -> GlideHelper.withContext(applicationContext)
}

fun View.requestManagerFor(): GlideRequestManager =
    if (hasAliveActivity()) GlideHelper.withContext(context.applicationContext) else GlideHelper.withView(this)

fun Fragment.requestManagerFor(): GlideRequestManager = GlideHelper.withSupportFragment(this)

/**
 * dontTransition makes the loaded resource appear immediately, with no animation.
 */
fun <T> GlideRequestBuilder<T>.withDefaultTransition(): GlideRequestBuilder<T> = transition(GenericTransitionOptions<T>().dontTransition())
