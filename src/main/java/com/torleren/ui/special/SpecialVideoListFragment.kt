/*
 * Lists the videos of one special page by page and keeps the hosting activity's header in step
 * with the fetched details. The SpecialInfo comes from the fragment arguments in onCreate, and its
 * id drives every getSpecialDetail request. Each response is copied into that info and pushed to
 * the activity. Its videos are appended to the list behind the MultiTypeAdapter, which is cleared
 * first on refresh. Tapping a video routes to the video gateway.
 */
package com.torleren.ui.special

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.WrapperAdapters
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.SpecialInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.CourseUtils
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.widget.ListStateView
import kotlinx.coroutines.launch

/**
 * 专题视频详细视频列表
 */
class SpecialVideoListFragment : ContentListNewApiFragment() {

    /**
     * 专题信息
     */
    private lateinit var mSpecialInfo: SpecialInfo
    /**
     * Backing list of the MultiTypeAdapter, mutated in place by requestData.
     */
    private val videos = ArrayList<Any>()

    private var page = 1

    /**
     * The non-null assertion makes arguments from SpecialVideoListActivity.createFragment a
     * precondition; without them, creation throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取传入的专题信息
        mSpecialInfo = requireArguments().getParcelable(SpecialVideoListActivity.DETAIL_KEY)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置适配器
        recyclerView.adapter = createAdapter()
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onLoadMoreViewCreated(view: View) {
        (view as ListStateView).attach(this)
    }

    private fun createAdapter(): RecyclerView.Adapter<*> {
        return WrapperAdapters.wrap(MultiTypeAdapter(videos).apply {
            register(VideoClickHandler())
        }).apply {
            // 没有更多数据时显示的底部视图
            setNoMoreView(R.layout.item_nomore, null)
        }
    }

    override fun requestData(isRefresh: Boolean) {
        CoroutineScopes.lifecycleScope(this).launch {
            if (isRefresh) page = 1
            val call = ServiceLocator.api.getSpecialDetail(mSpecialInfo.id, page)
            val specialDetailInfo = call.awaitLocalResult()?.apply {
                // 更新已经显示中的专题信息
                CourseUtils.copy(mSpecialInfo, this)
                // 同步信息至所在Activity
                (activity as? SpecialVideoListActivity)?.bindSpecial(mSpecialInfo)
                // Because the list is cleared only on refresh, load-more pages append, so page 2
                // lands after page 1's videos.
                if (isRefresh) videos.clear()
                video?.let { videoList -> videos.addAll(videoList) }
                recyclerView.adapter?.notifyDataSetChanged()
            }
            // The page advances even after a failed request. Load-more then turns off only when a
            // non-null detail holds an empty video list, so a null video list keeps it on.
            page++
            setLoadMoreEnabled(!(specialDetailInfo != null && specialDetailInfo.video?.isEmpty() == true))
            onRefreshComplete()
        }
    }

    override fun initConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig = with(config) {
        // 禁用下拉刷新
        setSwipeEnabled(false)
    }

    /**
     * 视频点击处理器
     */
    internal class VideoClickHandler : SpecialVideoBinder() {
        /**
         * Opens the video gateway route with the tapped video under the detail key.
         */
        override fun onItemClick(info: VideoDetailInfo) {
            ARouter.getInstance().build("/video/gateway").withParcelable("detail", info).navigation()
        }
    }
}
