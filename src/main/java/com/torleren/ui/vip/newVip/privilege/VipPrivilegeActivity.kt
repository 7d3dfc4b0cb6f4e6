/*
 * Shows the VIP privileges for the id from the intent as swipeable pages with tabs, and preselects
 * the page whose id equals vipRightId. Two coroutines are launched in the lifecycle scope: one
 * loads the list and the other loads a line of text. The refresher runs only during the list load
 * and is then disabled. RichText content tagged with this activity is cleared in onDestroy.
 */
package com.torleren.ui.vip.newVip.privilege

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.viewpager2.widget.recyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.vip.VipPrivilege
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityVipPrivilegeBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.IntExtraDelegate
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.setActivityContentAndBind
import com.zzhoujay.richtext.RichText
import kotlinx.coroutines.launch
import com.torleren.util.DensityUtils

/**
 * VIP权益详情页.
 */
@Route(path = "/vip/right/summary")
class VipPrivilegeActivity : BaseActivity() {

    /**
     * 查看的id.
     */
    private val id: Int by IntExtraDelegate("id")

    /**
     * 默认选中的权益id.
     */
    private val vipRightId: Int by IntExtraDelegate("vipRightId")

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val vb = setActivityContentAndBind(R.layout.activity_vip_privilege) {
            ActivityVipPrivilegeBinding.bind(it)
        }

        // 调整缩小占比时左右两侧的位于VipPager会被裁剪的问题.
        vb.vpContent.recyclerView.apply {
            // The 22.5dp padding on each side lets neighbouring pages show at the edges. With
            // clipping off, they are drawn into that padding instead of being cut.
            clipChildren = false
            clipToPadding = false
            setPaddingRelative(
                DensityUtils.dp2px(context, 22.5f),
                paddingTop,
                DensityUtils.dp2px(context, 22.5f),
                paddingBottom
            )
        }

        //Vip权益列表.
        CoroutineScopes.lifecycleScope(this).launch {
            // 显示刷新动画.
            vb.refresher.isRefreshing = true
            // 加载Vip权益列表数据.
            val rights: List<VipPrivilege>? =
                ServiceLocator.getVipApi().getRightDetail(id).awaitLocalResult()
            // When the request yields null, no adapter or tabs are set and the pager stays empty,
            // but the refresher is still stopped below.
            rights?.also { list ->

                vb.vpContent.adapter = MultiTypeAdapter(list).apply {
                    // The activity is passed as the RichText tag, which matches the clear call in
                    // onDestroy.
                    register(VipPrivilege::class.java, VipPrivilegeBinder(this@VipPrivilegeActivity))
                }

                // 配置tabs的内容.
                vb.tabs.setViewPager(vb.vpContent, list.map { it.name })

                // 选中默认选项卡.
                val vipRightIndex = list.indexOfFirst {
                    it.id == vipRightId
                }

                // indexOfFirst returns -1 when no item has vipRightId; in that case the pager
                // keeps its first page.
                if (vipRightIndex >= 0) {
                    vb.vpContent.currentItem = vipRightIndex
                }
            }
            // 收起刷新动画.
            vb.refresher.isRefreshing = false
            //禁用冗余刷新.
            vb.refresher.isEnabled = false
        }

        //加载文案, 为空时隐藏.
        CoroutineScopes.lifecycleScope(this).launch {
            val word = ServiceLocator.getVipApi().getWord("2").awaitLocalResult()
            vb.tvInaWord.text = word
            // isNullOrEmpty hides the view for both a null word and an empty one.
            vb.tvInaWord.isVisible = !word.isNullOrEmpty()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        RichText.clear(this)
    }

}
