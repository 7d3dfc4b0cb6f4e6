/*
 * Builds ViewBinding objects by reflection: for each binding class it finds the static bind(View)
 * and inflate(LayoutInflater, ViewGroup, Boolean) methods once, caches them, and wraps them as
 * typed lambdas. The Activity and Dialog helpers set a layout resource as content, then pass the
 * single root view found in the content frame to such a bind lambda. The reified bindActivity and
 * bindDialog variants build that lambda from the type argument alone.
 */
package com.torleren.util.kotlin

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.collection.LruCache
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

/**
 * Holds up to 16 binding classes; on a miss create() reflects bind(View), and getMethod throws if
 * the class has no such public method.
 */
private val bindFuncCache = object : LruCache<Class<out ViewBinding>, Method>(16) {
    override fun create(key: Class<out ViewBinding>): Method =
            key.getMethod("bind", View::class.java)
}

/**
 * Boolean::class.java is the primitive boolean type, which is what the lookup needs to match
 * inflate's third parameter.
 */
private val inflateFuncCache = object : LruCache<Class<out ViewBinding>, Method>(16) {
    override fun create(key: Class<out ViewBinding>): Method =
            key.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
}

/**
 * The method is invoked with a null receiver because bind is static; the cast to the erased T is
 * unchecked, so a wrong result fails only where it is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> Class<T>.bindFunc() =
        { view: View ->
            bindFuncCache.get(this)!!.run {
                invoke(null, view) as T
            }
        }

/**
 * Works like bindFunc; parent may be null, and attachToParent is passed straight through to the
 * static inflate method.
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> Class<T>.inflateFunc() =
        { inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
            inflateFuncCache.get(this)!!.run {
                invoke(null, inflater, parent, attachToParent) as T
            }
        }

/**
 * Binds the views that were added to parent from index startChildren on; for example, with
 * childCount 3 and startChildren 2 the size is 1, so the child at index 2 is passed to bindBlock.
 */
private fun <T : ViewBinding> bindChildren(parent: ViewGroup, startChildren: Int, bindBlock: (view: View) -> T): T {
    val childCount = parent.childCount
    val size = childCount - startChildren
    if (size == 1)
        return bindBlock(parent.getChildAt(childCount - 1))
    val views = Array(size) { parent.getChildAt(it + startChildren) }
    // 多个根View的绑定尚未实现
    TODO()
}

/**
 * 设置Activity的布局并绑定
 */
fun <T : ViewBinding> Activity.setActivityContentAndBind(
        @LayoutRes layoutId: Int,
        bindBlock: (view: View) -> T
): T {
    // setContentView replaces the content frame's children with the inflated layout, so
    // startChildren is 0 and a single root is child 0.
    setContentView(layoutId)
    return bindChildren(window.decorView.findViewById<View>(android.R.id.content) as ViewGroup, 0, bindBlock)
}

/**
 * 绑定Activity的layoutId资源
 */
inline fun <reified T : ViewBinding> Activity.bindActivity(@LayoutRes layoutId: Int) =
        setActivityContentAndBind(layoutId, T::class.java.bindFunc())

/**
 * 设置Dialog的布局并绑定
 */
fun <T : ViewBinding> Dialog.setDialogContentAndBind(
        @LayoutRes layoutId: Int,
        bindBlock: (view: View) -> T
): T {
    setContentView(layoutId)
    // Dialog.window is nullable, so the !! throws when the dialog has no window.
    val window = this.window!!
    return bindChildren(window.decorView.findViewById<View>(android.R.id.content) as ViewGroup, 0, bindBlock)
}

/**
 * 绑定Dialog的layoutId资源
 */
inline fun <reified T : ViewBinding> Dialog.bindDialog(@LayoutRes layoutId: Int) =
        setDialogContentAndBind(layoutId, T::class.java.bindFunc())
