/*
 * Builds layout params for each bean of view_type 18 sections: span 1 of the two-column grid,
 * drawn by TiktokBinder, with the inset chosen by position parity, so position 2 gets leftRect.
 */
package com.torleren.v9binding

import com.torleren.bean.main.MainSectionBean
import com.torleren.util.recyclerview.grid.TypedGridSpanRecyclerViewBinding.TypedLayoutParams

// 偶数位置左侧留白，奇数位置右侧留白
internal object TrailingGridItemFactory : (Int, MainSectionBean) -> TypedLayoutParams<MainSectionBean> {
    override fun invoke(position: Int, bean: MainSectionBean): TypedLayoutParams<MainSectionBean> {
        return TypedLayoutParams(1, if (position and 0x1 == 0) V9MainSectionAdapter.Companion.leftRect() else V9MainSectionAdapter.Companion.rightRect(), TiktokBinder::class.java)
    }
}
