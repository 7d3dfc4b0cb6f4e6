/*
 * Small View helpers that walk view and fragment hierarchies, cache objects in keyed tags, and
 * adjust views. To find the fragment that owns a view, the code maps every fragment root view to
 * its fragment recursively. It then climbs from the view through its parents and returns the first
 * match.
 */
package com.torleren.util.kotlin

import android.os.Build
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/// 获取View显示的Activity是否存活。
inline fun View.hasAliveActivity(): Boolean = context.isContextDestroyed

/**
 * 递归收集 [Fragment] 和他的子 [Fragment] 中的 [View]。
 */
private fun collectFragmentViews(fragments: Collection<Fragment?>?, result: MutableMap<View, Fragment>) {
    fragments?.forEach {
        if (it == null) return@forEach
        // A fragment without a view is skipped together with all of its child fragments.
        val view = it.view ?: return@forEach
        result[view] = it
        collectFragmentViews(it.childFragmentManager.fragments, result)
    }
}

/**
 * 从 [ViewGroup] 中根据资源 [id] 找到 [View].
 */
@Suppress("UNCHECKED_CAST")
inline fun <T : View> ViewGroup.findChildById(id: Int): T? {
    // Only direct children are checked, and the first match wins. With three children, indexes 0,
    // 1 and 2 are tested; then index 3 >= 3 returns null.
    val childCount = childCount
    if (childCount > 0) {
        var index = 0
        while (true) {
            val child = getChildAt(index++)
            if (child.id == id) {
                // The cast is unchecked, so a wrong T shows up as a ClassCastException only where
                // the caller uses the result.
                return child as T
            }
            if (index >= childCount) {
                return null
            }
        }
    }
    return null
}

/**
 * 获取当前View 所归属的 [Fragment].
 */
val View.containingFragment: Fragment?
    get() {
        val activity = context.activity
        if (activity is FragmentActivity) {
            val fragmentViewMap = mutableMapOf<View, Fragment>()
            // The map is rebuilt on every access, so the cost grows with the number of fragments.
            collectFragmentViews(activity.supportFragmentManager.fragments, fragmentViewMap)
            val contentView: View? = activity.findViewById(android.R.id.content)
            var child: View? = this
            // The climb stops at the content root or at a non-View parent. Because it climbs
            // upward, a child fragment wins over its parent.
            while (child != null && child != contentView) {
                fragmentViewMap[child]?.let {
                    return it
                }
                child = child.parent as? View
            }
        }
        return null
    }

/**
 * 获取存放在 [View] 上的数据。再根据 [id] 找到他的资源值。
 * 若不存在，则调用 [creator] 方法来创建，并且设置到 [View] 上。
 */
@Suppress("UNCHECKED_CAST")
inline fun <R> View.getOrCreateTag(id: Int, crossinline creator: View.() -> R): R {
    // The creator runs only when the tag is null, so a creator that returns null runs again on the
    // next call. The id must be a resource id, as setTag with a key requires.
    return (getTag(id) ?: creator(this).apply {
        setTag(id, this)
    }) as R
}

/**
 * 添加帧回调
 * @param delayMillis 延迟时长。毫秒时间戳。
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
inline fun Choreographer.postFrameCallback(delayMillis: Long, crossinline onFrame: (Long) -> Unit) {
    // The frame time passed to onFrame is in nanoseconds.
    postFrameCallbackDelayed({
        onFrame(it)
    }, delayMillis)
}

/**
 * 从父View里移除View。
 */
fun View?.removeFromParent() {
    (this?.parent as? ViewGroup)?.removeView(this)
}

/**
 * 转换 [View.translationY].
 */
inline fun View.transformTranslationY(transform: (Float) -> Float) {
    val translationY = this.translationY
    val newTranslationY = transform(translationY)
    // For example, transform { it + 10f } applied to 5f sets 15f, while transform { it } writes
    // nothing.
    if (translationY != newTranslationY) {
        this.translationY = newTranslationY
    }
}
