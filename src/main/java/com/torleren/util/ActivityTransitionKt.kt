/*
 * Builds shared-element scene transition options and starts activities with them. Given views
 * become view/transition-name pairs, skipping nulls and views without a transition name. The
 * window's status bar background, navigation bar background and a view with the toolbar id are
 * then appended the same way. Below API 21, in power save mode, or with no shared elements, no
 * pairs or options are produced and the activity starts without a transition. Both public starters
 * filter out nulls first, build options from the pairs, and pass the resulting bundle to the start
 * call.
 */
@file:JvmName("ActivityTransitionKt")

package com.torleren.util

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import com.torleren.lib_base.R

/**
 * 获取共享元素以及系统栏的pair
 */
fun Activity.getSharedElementPairs(
    includeStatusBar: Boolean,
    vararg sharedElements: View?
): Array<Pair<View?, String?>> = getSharedElementPairsFor(includeStatusBar, *sharedElements)

/**
 * 获取共享元素以及系统栏的转场参数
 */
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
private inline fun Activity.transitionWith(
    includeStatusBar: Boolean = true,
    sharedElements: Array<View?>,
    transition: (pairs: Array<Pair<View?, String?>>) -> ActivityOptionsCompat
) = transition(getSharedElementPairs(includeStatusBar, *sharedElements))

/**
 * 获取场景过渡动画参数.(完美状态栏/自动添加导航栏与toolbar)
 */
fun Activity.makeSceneTransition(vararg sharedElements: View?): ActivityOptionsCompat =
    ActivityOptionsCompat.makeSceneTransitionAnimation(
        this,
        *getSharedElementPairs(includeStatusBar = true, sharedElements = sharedElements)
    )

/**
 * 获取场景过渡动画参数.(完美状态栏/自动添加导航栏与toolbar)
 */
fun Fragment.makeSceneTransition(vararg sharedElements: View?): ActivityOptionsCompat =
    requireActivity().makeSceneTransition(* sharedElements)

/**
 * [getSharedElementPairsFor]
 *
 * @param activity applicable to Activity window.
 * @param includeStatusBar false excludes the statusBarBackground from the transition.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
private fun collectSystemBarPairs(
    activity: Activity,
    includeStatusBar: Boolean,
    otherParticipants: List<Pair<View?, String?>>
): Array<Pair<View?, String?>> =
    activity.window.decorView.let { view ->
        val statusBar = if (includeStatusBar) view.findViewById<View>(android.R.id.statusBarBackground) else null
        // The navigation bar is always looked up, unlike the status bar. Each of the three lookups
        // may be null, and addTransitionPair then skips it.
        val navigationBar = view.findViewById<View?>(android.R.id.navigationBarBackground)
        // This lookup goes through the activity rather than the decor view, so any view with this
        // id in the content hierarchy joins the transition if it has a transition name.
        val screenChildView = activity.findViewById<View?>(R.id.toolbar) //尝试添加toolbar

        // The capacity leaves room for the three system views. Caller pairs come first, then the
        // status bar, navigation bar and toolbar. Example: two named shared elements plus both
        // bars give four pairs, with the toolbar dropped if it has no transition name.
        ArrayList<Pair<View?, String?>>(otherParticipants.size + 3).apply {
            addAll(otherParticipants)
            addTransitionPair(statusBar, this)
            addTransitionPair(navigationBar, this)
            addTransitionPair(screenChildView, this)
        }.toTypedArray()
    }

/**
 * 获取共享元素以及系统栏的pair
 */
private fun Activity.getSharedElementPairsFor(
    includeStatusBar: Boolean = true,
    vararg sharedElements: View?
): Array<Pair<View?, String?>> = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ||
    PowerSaveModeHelper.isPowerSaveMode(this) ||
    sharedElements.isEmpty()
) {
    // Whenever any guard holds, there are no pairs at all, not even the system bars.
    emptyArray<Pair<View?, String?>>()
} else {
    // Null views and views without a transition name are skipped, so the list can be shorter than
    // the input or even empty.
    ArrayList<Pair<View?, String?>>(sharedElements.size).apply {
        sharedElements.forEach { addTransitionPair(it, this) }
    }.let { collectSystemBarPairs(this, includeStatusBar, it) }
}

//起activity
fun Activity.startActivityWithTransition(intent: Intent, vararg sharedElements: View?) {
    // Nulls are removed before the emptiness check, so a call with only nulls, such as (null,
    // null), starts without transition options.
    val nonNullElements = sharedElements.filterNotNull().toTypedArray()
    //兼容API21以下、省电模式或者未传入共享元素的情况.
    val optionsBundle =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || PowerSaveModeHelper.isPowerSaveMode(this) || nonNullElements.isEmpty()) {
            null
        } else {
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                * getSharedElementPairs(includeStatusBar = true, sharedElements = nonNullElements)
            ).toBundle()
        }
    // A null bundle starts the activity without any scene transition.
    ContextCompat.startActivity(this, intent, optionsBundle)
}

//fragment 跳转activity
fun Fragment.startActivityWithTransition(intent: Intent, vararg sharedElements: View?) {
    // requireActivity throws if the fragment is not attached, so this must only be called while
    // the fragment is attached.
    val context = requireActivity()
    val nonNullElements = sharedElements.filterNotNull().toTypedArray()
    //兼容API21以下、省电模式或者未传入共享元素的情况.
    val optionsBundle =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || PowerSaveModeHelper.isPowerSaveMode(context) || nonNullElements.isEmpty()) {
            null
        } else {
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),
                * context.getSharedElementPairs(includeStatusBar = true, sharedElements = nonNullElements)
            ).toBundle()
        }
    // The activity is started through the fragment itself, with the same options bundle.
    startActivity(intent, optionsBundle)
}

/**
 * This is the generic form of the starters: the caller supplies how options are built from the
 * pairs and how the intent is launched. Its emptiness check counts null entries, which are dropped
 * only later, when the pairs are built.
 */
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
private fun startWithTransitions(
    context: Activity,
    startActivityWithBundle: (Intent, Bundle?) -> Unit,
    intent: Intent,
    sharedElements: Array<View?>,
    transition: (pairs: Array<Pair<View?, String?>>) -> ActivityOptionsCompat
) {
    //兼容API21以下、省电模式或者未传入共享元素的情况.
    val options =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || PowerSaveModeHelper.isPowerSaveMode(context) || sharedElements.isEmpty()) {
            null
        } else {
            transition(
                context.getSharedElementPairs(includeStatusBar = true, sharedElements = sharedElements)
            )
        }
    // options is null whenever a guard holds, so the launcher then receives a null bundle.
    startActivityWithBundle(intent, options?.toBundle())
}

/**
 * A pair is added only for a non-null view with a non-empty transition name. transitionName is an
 * API 21 property, hence the annotation.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
private fun addTransitionPair(
    view: View?,
    collection: MutableCollection<Pair<View?, String?>>
) {
    val name = view?.transitionName
    if (view != null && !name.isNullOrEmpty()) collection.add(Pair(view, view.transitionName))
}
