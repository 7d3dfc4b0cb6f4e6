/*
 * Splits a section's data into pages of nine beans, one array per page.
 */
package com.torleren.v9binding

import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection

internal class SectionRows(val rows: List<Array<MainSectionBean>>) {
    // 每 9 个条目一页, 不足一页的部分舍去
    constructor(section: V9MainSection) : this(
        section.data.let { data ->
            if (data.size == 9) {
                listOf(data.toTypedArray())
            } else {
                // For example, 20 beans give 20 / 9 = 2 pages (indexes 0–8 and 9–17); fewer than
                // nine beans give an empty list.
                List(data.size / 9) { data.subList(it * 9, (it + 1) * 9).toTypedArray() }
            }
        }
    )
}
