/*
 * Shows the user's favourite videos as a paged list built on the old-API list fragment. The base
 * class calls requestPage for each page; the request runs in a lifecycle-bound coroutine and
 * reports back through the success and error consumers. Diffing is switched on, so page updates go
 * through IdDiffCallback. A long press asks for confirmation, then sends an addFavorite call and
 * removes the row locally at once. A tap opens the video gateway route.
 */
package com.torleren.ui.my.collection

import io.reactivex.functions.Consumer
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment
import com.sydara.contentlistfragment.library.BaseDiffCallback
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.MainNavigator
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_list.R
import com.torleren.module.ApiCallback
import com.torleren.util.LogDispatcher
import com.torleren.util.diffCallback.IdDiffCallback
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.widget.ListStateButtonView
import io.reactivex.SingleSource
import kotlinx.coroutines.launch
import retrofit2.await
import com.sydara.contentlistfragment.library.PageResult
import app.analytics.StatisticsHelper

@StabilityInferred(parameters = 0)
class LikedVideoFragment : BaseContentListOldApiFragment<VideoDetailInfo>() {

    companion object {

        private const val TAG = "KW_LikedVideoFragment"
    }

    //region List
    override fun requestPage(
        refresh: Int?,
        offset: Int?,
        page: Int,
        takeUntil: SingleSource<Boolean>,
        success: Consumer<PageResult<List<VideoDetailInfo>>>,
        error: Consumer<Throwable>
    ) {
        // Each page is fetched by page number with a fixed size of 20. The coroutine belongs to
        // this fragment's lifecycle scope.
        CoroutineScopes.lifecycleScope(this).launch {
            // Any Exception thrown while building or awaiting the call is passed to error, so the
            // base class receives every failure through a single callback.
            try {
                val netResult = ServiceLocator.userApiService.fetchFavoriteVideos(page, 20)
                    .await()
                success.accept(netResult)
            } catch (e: Exception) {
                error.accept(e)
            }
        }
    }

    override fun initConfig(config: ListConfig): ListConfig {
        // The load-more footer is list_state_button_view, which onLoadMoreViewCreated casts to
        // ListStateButtonView. setUseDiff(true) makes the base class use diffCallback below.
        return config.setLoadMoreLayout(R.layout.list_state_button_view).setUseDiff(true)
    }

    override fun diffCallback(
        oldList: List<VideoDetailInfo>,
        newList: List<VideoDetailInfo>
    ): BaseDiffCallback<VideoDetailInfo> {
        return IdDiffCallback(oldList, newList)
    }

    override fun onLoadMoreViewCreated(view: View) {
        (view as ListStateButtonView).apply {
            setEmptyHint(0, "您还没有收藏视频，去看视频")
            setOnStateViewClickListener(object : ListStateButtonView.OnStateClickListener {
                override fun onNetworkErrorClick() {
                    // Tapping the network-error state starts a fresh refresh of the list.
                    showRefresh(true)
                }

                override fun onEmptyClick() {
                    // Builds the main-screen intent through the ARouter provider. CLEAR_TOP
                    // together with finish() means that going back does not return to this screen.
                    val intent = (ARouter.getInstance().build("/main/iProvider").navigation() as MainNavigator)
                        .createIntent(requireContext())
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    requireActivity().finish()
                }
            })
        }
    }

    override fun newAdapter(list: List<VideoDetailInfo>): RecyclerView.Adapter<*> {
        val adapter = MultiTypeAdapter(list)
        adapter.register(VideoDetailInfo::class.java, object : VideoCollectionBinder() {
            override fun onVideoLongClick(item: VideoDetailInfo): Boolean {
                AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.deleteConfirmTitle)
                    .setMessage(
                        getString(R.string.deleteConfirmMessage, item.title)
                    )
                    .setPositiveButton(R.string.delete) { _, _ ->
                        LogDispatcher.info(TAG, "确认删除 $item")
                        ServiceLocator.getVideoApi().addFavorite(item.id)
                            .enqueue(ApiCallback())
                        // The row is removed from items straight away, without waiting for the
                        // network call. indexOf returns the position of the first equal item.
                        val indexOf = items.indexOf(item)
                        items.removeAt(indexOf)
                        // notifyItemRemoved updates only the removed position instead of rebinding
                        // the whole list.
                        recyclerView.adapter!!.notifyItemRemoved(indexOf)
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
                // Returning true consumes the long press, so a click is not also delivered for the
                // same gesture.
                return true
            }

            override fun onItemClick(info: VideoDetailInfo) {
                StatisticsHelper.trackEventAsync("EnterVideoDetail_fromMyFavorite")
                // The whole VideoDetailInfo travels to the route as a Parcelable under the key
                // "detail".
                ARouter.getInstance().build("/video/gateway")
                    .withParcelable("detail", info)
                    .navigation()
            }
        })
        return adapter
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }
    //endregion

}
