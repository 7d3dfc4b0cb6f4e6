/*
 * Hosts a paged list of LiveAlbum entries inside a single content fragment. The fragment turns on
 * diff-based updates through IdDiffCallback and asks for pages through getLiveAlbums. Each album
 * is drawn by an anonymous LiveAlbumBinder. Tapping an album opens "/liveList/albumLiveList" with
 * the album as the "detail" extra, using a scene transition built from the views the binder passes
 * in.
 */
package com.torleren.ui.liveDetail.list

import io.reactivex.functions.Consumer
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.util.diffCallback.IdDiffCallback
import com.torleren.util.kotlin.initActivity
import com.torleren.util.makeSceneTransition
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.SingleSource
import app.lifecycle.bindUntilEvent
import com.sydara.contentlistfragment.library.PageResult

/**
 * 直播专辑列表
 */
@Route(path = "/liveList/albumList")
class LiveAlbumListActivity : BaseFragmentContentActivity<LiveAlbumListActivity.Fragment>() {

    class Fragment : BaseContentListOldApiFragment<LiveAlbum>() {
        /**
         * Supplies the comparison used for list updates once setUseDiff(true) is set in
         * initConfig.
         */
        override fun diffCallback(oldList: List<LiveAlbum>, newList: List<LiveAlbum>): IdDiffCallback<LiveAlbum> {
            return IdDiffCallback(oldList, newList)
        }

        /**
         * The page size of 5 goes only to the base list config. getLiveAlbums below receives just
         * the page number, so no size is sent with the request from here.
         */
        override fun initConfig(config: BaseContentListOldApiFragment.ListConfig): BaseContentListOldApiFragment.ListConfig {
            // Not reloaded on resume: loadOnResume stays at its default, false.
            return config.setUseDiff(true).setPageSize(5)
        }

        /**
         * Follows the same pipeline as BaseForwardListUiFragment.requestPage but calls
         * getLiveAlbums directly. The Disposable is dropped, and cancellation relies on takeUntil
         * and on binding to ON_DESTROY. refresh and offset are not used.
         */
        @SuppressLint("CheckResult")
        override fun requestPage(
            refresh: Int?,
            offset: Int?,
            page: Int,
            takeUntil: SingleSource<Boolean>,
            success: Consumer<PageResult<List<LiveAlbum>>>,
            error: Consumer<Throwable>
        ) {
            ServiceLocator
                .getMainApi()
                .getLiveAlbums(page)
                .compose(NetResultRxUtil.transformer())
                .takeUntil(takeUntil)
                .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error)
        }

        override fun createLayoutManager(): LinearLayoutManager {
            return LinearLayoutManager(requireContext())
        }

        override fun newAdapter(list: MutableList<LiveAlbum>): RecyclerView.Adapter<*> {
            return MultiTypeAdapter(list).apply {
                register(LiveAlbum::class.java, object : LiveAlbumBinder() {
                    // transformView carries the views the binder wants to share with the next
                    // screen. They are spread straight into makeSceneTransition.
                    override fun onAlbumClick(liveAlbum: LiveAlbum, vararg transformView: View) {
                        // 页面已脱离Activity时不带转场动画
                        val hostActivity = this@Fragment.activity
                        val compat = hostActivity?.makeSceneTransition(*transformView)
                        // The same nullable activity is passed to navigation, so a detached
                        // fragment navigates without an activity context as well as without a
                        // transition.
                        ARouter
                            .getInstance()
                            .build("/liveList/albumLiveList")
                            .withParcelable("detail", liveAlbum)
                            .withOptionsCompat(compat)
                            .navigation(this@Fragment.activity)
                    }
                })
            }
        }
    }

    /**
     * initActivity is a util.kotlin extension, called once the base onCreate has returned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActivity()
    }

    /**
     * Creates a new list fragment on each call, with no arguments; the fragment takes no data from
     * the intent.
     */
    override fun createFragment(): Fragment {
        return Fragment()
    }
}
