/*
 * Lists live streams for one category. The fragment passes the id of a LiveAlbum built from the
 * intent extras to getLiveList, with 0 as the last argument. The activity finishes if the extras
 * yield no album and otherwise uses its "title" param as the screen title. The fragment builds its
 * own album separately, without the title.
 */
package com.torleren.ui.liveDetail.list

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.retrofitUtil.MainApi
import com.torleren.util.kotlin.extraSection
import com.torleren.util.kotlin.getStringParam
import io.reactivex.Single

/**
 * 分类下的直播列表
 */
@Route(path = "/liveList/categoryLiveList")
class LiveCategoryLiveListActivity : BaseFragmentContentActivity<LiveCategoryLiveListActivity.Fragment>() {

    class Fragment : BaseForwardListUiFragment() {

        /**
         * Built lazily, on the first fetchLiveList call. It falls back to a default LiveAlbum when
         * the extras yield nothing.
         */
        private val albumLazy = lazy { requireActivity().extraSection { LiveAlbum(it) } ?: LiveAlbum() }

        private val album: LiveAlbum by albumLazy

        override fun fetchLiveList(netApi: MainApi, page: Int): Single<NetResult<List<LiveDetailInfo>>> {
            return netApi.getLiveList(album.id, page, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This album is used only for the title; the list fragment builds its own instance.
        val album = extraSection { LiveAlbum(it, intent.getStringParam("title")) }
        if (album == null) {
            finish()
            return
        }
        // A null title leaves the activity's existing title in place.
        album.title?.let { setTitle(it) }
    }

    override fun createFragment() = Fragment()
}
