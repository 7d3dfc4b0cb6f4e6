/*
 * Diffs VIP renewal records by order number. Either list may be null, and two records with null
 * order numbers still count as the same item.
 */
package com.torleren.util.diffCallback

import com.sydara.contentlistfragment.library.BaseDiffCallback
import com.torleren.bean.vip.VipRenewalRecord

class VipRenewalRecordDiffCallback(
    oldList: List<VipRenewalRecord>?,
    newList: List<VipRenewalRecord>?
) : BaseDiffCallback<VipRenewalRecord>(oldList, newList) {

    override fun isSameItem(oldItem: VipRenewalRecord?, newItem: VipRenewalRecord?): Boolean = oldItem?.orderNum == newItem?.orderNum
}
