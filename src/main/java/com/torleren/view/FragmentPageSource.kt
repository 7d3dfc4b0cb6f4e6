package com.torleren.view

import androidx.fragment.app.Fragment

/**
 * A source holds ordered page descriptions. Fragments are built on demand through createFragment.
 */
interface FragmentPageSource {

    /**
     * 插入页面
     * @param position Int 插入页面的序号，默认插入到末尾
     * @param clazz Class<T> 页面Fragment的Class类型
     * @param title 页面标题
     * @param creator () -> T 页面的构造器
     */
    fun <T : Fragment> insertPage(position: Int = getItemCount(), clazz: Class<T>, title: CharSequence?, creator: () -> T)

    /**
     * 添加一个页面
     * @param clazz Class<T>
     * @param title CharSequence?
     * @param creator () -> T
     */
    fun <T : Fragment> addPage(clazz: Class<T>, title: CharSequence?, creator: () -> T)

    fun <T : Fragment> removePages(clazz: Class<T>)

    /**
     * 清空页面
     */
    fun clear()

    /**
     * 创建指定位置的页面Fragment
     * @param position Int
     * @return Fragment
     */
    fun createFragment(position: Int): Fragment

    fun <T : Fragment> indexOfPage(clazz: Class<T>): Int

    /**
     * 获取指定位置页面的Fragment类型
     * @param index Int
     */
    fun getPageClass(index: Int): Class<out Fragment>

    /**
     * Page数量
     */
    fun getItemCount(): Int

    /**
     * 获取指定Page的标题
     * @param position Int
     * @return CharSequence?
     */
    fun getPageTitle(position: Int): CharSequence?
}

/**
 * The reified T supplies the Class, so callers write addPage<SomeFragment>(title) { ... }.
 */
inline fun <reified T : Fragment> FragmentPageSource.addPage(title: CharSequence?, noinline creator: () -> T) {
    addPage(T::class.java, title, creator)
}

/**
 * The result is indexOfPage for T, so it is a position.
 */
inline fun <reified T : Fragment> FragmentPageSource.getPageCount() = indexOfPage(T::class.java)

/**
 * Removes the pages whose class is T, in the same way as removePages(clazz).
 */
inline fun <reified T : Fragment> FragmentPageSource.removePages() {
    removePages(T::class.java)
}
