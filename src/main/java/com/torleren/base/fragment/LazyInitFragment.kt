/*
 * Builds the fragment's content view on demand inside its root FrameLayout, either on the main
 * thread or through AsyncLayoutInflater, then hands it to the subclass through onLazyViewCreated.
 * onLazyInit picks the path, and isLazyInitialized treats any child in that FrameLayout as done,
 * which both paths rely on to avoid adding content twice. The saved Bundle is passed to
 * createLazyView and onLazyViewCreated, then cleared once the view is attached.
 */
package com.torleren.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torleren.view.asyncinflater.AsyncLayoutInflater

/**
 * 视图延迟加载初始化 Fragment
 * 1. 对于本身不需要显示内容的父容器：重写 [isLazyInitialized] 方法返回true和空实现 [onLazyViewCreated] 避免触发延迟初始化。
 * 2. 主线程执行的场景：构造参数 [loadInMainThread] 传入true。
 *
 * 3. 在[createLazyView]中创建需要懒加载的内容的视图。
 * 4. 在[onLazyViewCreated] 中对UI内容进行初始化显示，例如：
 * ```
 *     override fun onLazyViewCreated(view: View, savedInstanceState: Bundle?) {
 *         view.setBackgroundColor(0xff88EE88.toInt())
 *       }
 *```
 */
abstract class LazyInitFragment(
    /**
     * 视图加载是否在主线程执行。
     */
    private val loadInMainThread: Boolean = false
) : BaseDoubleCheckLazyInitFragment() {

    /**
     * 视图初始映射完毕。
     */
    abstract fun onLazyViewCreated(view: View, savedInstanceState: Bundle?)

    /**
     * 布局初始化，默认通过[AsyncLayoutInflater]在子线程执行；
     * 若[loadInMainThread]为true则在主线程执行。
     */
    abstract fun createLazyView(inflater: LayoutInflater, layout: ViewGroup?, savedInstanceState: Bundle?): View?

    @Volatile
    private var loaded = false

    /**
     * Called when the async inflate delivers a view; it attaches nothing if the fragment is
     * destroyed by then or the layout already has a child, so a late result never adds a second
     * content view.
     */
    private fun attachLazyView(fragment: LazyInitFragment, layout: FrameLayout, view: View) {
        if (!fragment.isDestroyed() && !fragment.isLazyInitialized()) {
            layout.addView(view)
            fragment.onLazyViewCreated(view, fragment.savedState)
            fragment.savedState = null
        }
    }

    final override fun onLazyInit() {
        val layout = view as? FrameLayout
        // A root that is not a FrameLayout, or one that already has a child, makes the call a
        // no-op.
        if (layout != null && layout.childCount == 0) {
            if (loadInMainThread) {
                val lazyView = createLazyView(layoutInflater, layout, savedState)
                // When createLazyView returns null, the layout stays empty, so a later onLazyInit
                // call tries again.
                if (lazyView != null) {
                    layout.addView(lazyView)
                    onLazyViewCreated(lazyView, savedState)
                    savedState = null
                }
            } else if (!loaded) {
                // While an inflate is pending, loaded stays true, so repeated onLazyInit calls
                // start only one inflate. The callback resets loaded before attaching the view.
                AsyncLayoutInflater(layout.context).inflate({ inflater, parent ->
                    createLazyView(inflater, parent, savedState)
                }, layout) {
                    loaded = false
                    attachLazyView(fragment = this, layout = layout, view = it)
                }
                loaded = true
            }
        }
    }

    /**
     * Returns true only once a view has been added to the root FrameLayout; a missing or
     * non-FrameLayout root reads as not initialized.
     */
    override fun isLazyInitialized(): Boolean {
        val layout = view as? FrameLayout
        return layout != null && layout.childCount != 0
    }
}
