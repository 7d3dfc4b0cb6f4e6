/*
 * Stores pages in an ordered mutable list of PageInfo records, each holding a fragment class, a
 * title and a factory, and serves them by position. A factory runs only in createFragment, which
 * saves the new fragment's arguments on the record so that a pager can later recognise that
 * fragment as this page. Lookups by index throw when the position is out of range.
 */
package com.torleren.view

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentPageList : FragmentPageSource {
    /**
     * Public so that adapters can walk and edit the list directly; the list index equals the pager
     * position.
     */
    val pages = mutableListOf<FragmentPageList.PageInfo<*>>()

    /**
     * @param position Int
     * @param clazz Class<T>
     * @param title CharSequence?
     * @param creator () -> T
     */
    override fun <T : Fragment> insertPage(position: Int, clazz: Class<T>, title: CharSequence?, creator: () -> T) {
        // position must be between 0 and size inclusive, or add throws.
        pages.add(position, PageInfo(clazz, title, creator))
    }

    /**
     * @param clazz Class<T>
     * @param title CharSequence?
     * @param creator () -> T
     */
    override fun <T : Fragment> addPage(clazz: Class<T>, title: CharSequence?, creator: () -> T) {
        // Appending is the same as inserting at index size.
        insertPage(getItemCount(), clazz, title, creator)
    }

    /**
     * @param clazz Class<T>
     */
    override fun <T : Fragment> removePages(clazz: Class<T>) {
        // Uses exact class equality, so pages whose class is a subclass of clazz are kept.
        pages.removeAll { it.pageClass == clazz }
    }

    /**
     * 清空页面
     */
    override fun clear() {
        pages.clear()
    }

    /**
     * 创建指定位置的页面Fragment，并记录其参数
     * @param position Int
     * @return Fragment
     */
    override fun createFragment(position: Int): Fragment {
        val pageInfo = pages[position]
        val fragment = pageInfo.creator.invoke()
        // Each creation overwrites the recorded arguments, so only the latest instance's Bundle is
        // kept for matching.
        pageInfo.arguments = fragment.arguments
        return fragment
    }

    override fun <T : Fragment> indexOfPage(clazz: Class<T>): Int {
        // Returns -1 when no page has that class; when several do, returns the first.
        return pages.indexOfFirst { it.pageClass == clazz }
    }

    /**
     * 获取指定位置页面的Fragment类型
     * @param index Int
     */
    override fun getPageClass(index: Int): Class<out Fragment> {
        return pages[index].pageClass
    }

    override fun getItemCount() = pages.size

    override fun getPageTitle(position: Int): CharSequence? {
        return pages[position].title
    }

    /**
     * arguments stays null until createFragment runs for this page.
     */
    class PageInfo<T : Fragment>(
            val pageClass: Class<T>,
            val title: CharSequence?,
            val creator: () -> T,
            var arguments: Bundle? = null,
    )
}
