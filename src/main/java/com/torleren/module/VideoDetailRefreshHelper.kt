package com.torleren.module

import android.annotation.SuppressLint
import app.lifecycle.bindUntilEvent
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torleren.bean.event.VideoDetailRefreshEvent
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.util.CourseUtils
import com.torleren.util.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object VideoDetailRefreshHelper {

    const val refreshErrorMessage = "视频/直播详情没有被刷新！！！！！！！！！！！"

    /**
     * True only when the payload is an instance of type and has the same id as detailInfo. The
     * isInstance check is what makes the unchecked cast below hold.
     */
    private fun <T : BaseVideoDetailInfo> matchesDetailType(
        event: VideoDetailRefreshEvent<*>,
        detailInfo: T,
        type: java.lang.Class<T>
    ): Boolean {
        val eventDetailInfo = event.detailInfo
        if (!type.isInstance(eventDetailInfo)) return false
        @Suppress("UNCHECKED_CAST")
        return CourseUtils.isSameId(detailInfo, eventDetailInfo as T)
    }

    private fun <T> hasDetailType(event: VideoDetailRefreshEvent<*>, type: java.lang.Class<T>): Boolean {
        return type.isInstance(event.detailInfo)
    }

    private fun isTalkerDetailEvent(event: VideoDetailRefreshEvent<*>): Boolean {
        return hasDetailType(event, TalkerDetailSectionBean::class.java)
    }

    /**
     * Copies the event payload into each listed bean with the same id. Payloads of another type
     * change nothing. details() is called again for every event, so beans added later are still
     * reached.
     */
    private fun applyToTalkerDetails(
        details: () -> Collection<TalkerDetailSectionBean>,
        event: VideoDetailRefreshEvent<*>
    ) {
        details().forEach { detailInfo ->
            when (val eventDetailInfo = event.detailInfo) {
                is TalkerDetailSectionBean -> {
                    if (CourseUtils.isSameId(detailInfo, eventDetailInfo)) {
                        CourseUtils.updateDetail(detailInfo, event.detailInfo)
                    }
                }
            }
        }
    }

    /**
     * Only events carrying a TalkerDetailSectionBean pass the filter. Errors go to the default
     * error consumer, not to the caller.
     */
    @SuppressLint("CheckResult")
    fun observeTalkerDetailRefresh(
        owner: LifecycleOwner,
        details: () -> Collection<TalkerDetailSectionBean>
    ) {
        RxBus.getInstance()
            .observe(VideoDetailRefreshEvent::class.java)
            .filter { event -> isTalkerDetailEvent(event) }
            .bindUntilEvent(owner, Lifecycle.Event.ON_DESTROY)
            .observeOn(Schedulers.computation())
            .subscribe({ event -> applyToTalkerDetails(details, event) }, RxJavaUtil.defaultErrorConsumer())
    }

    private fun <T : BaseVideoDetailInfo> matchesDetailEvent(
        detailInfo: T,
        type: java.lang.Class<T>,
        event: VideoDetailRefreshEvent<*>
    ): Boolean {
        return matchesDetailType(event, detailInfo, type)
    }

    /**
     * The filter passes only events whose payload is a T with detailInfo's id. The cast is
     * therefore safe even though the bus is typed VideoDetailRefreshEvent<*>. Callback runs on the
     * main thread, and errors are tagged with refreshErrorMessage.
     */
    @SuppressLint("CheckResult")
    private fun <T : BaseVideoDetailInfo> subscribeDetailRefresh(
        observable: io.reactivex.Observable<VideoDetailRefreshEvent<*>>,
        lifecycleProvider: LifecycleOwner,
        type: java.lang.Class<T>,
        detailInfo: T,
        @MainThread callback: Consumer<VideoDetailRefreshEvent<T>>
    ) {
        observable.bindUntilEvent(lifecycleProvider, Lifecycle.Event.ON_DESTROY)
            .filter { event -> matchesDetailEvent(detailInfo, type, event) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                callback as Consumer<in VideoDetailRefreshEvent<*>>,
                RxJavaUtil.tagErrorConsumer(refreshErrorMessage)
            )
    }

    /**
     * Delivers only refresh events for this exact detailInfo, matched by type and id.
     */
    fun <T : BaseVideoDetailInfo> observeDetailRefresh(
        lifecycleProvider: LifecycleOwner,
        type: java.lang.Class<T>,
        detailInfo: T,
        @MainThread callback: Consumer<VideoDetailRefreshEvent<T>>
    ) {
        subscribeDetailRefresh(
            RxBus.getInstance().observe(VideoDetailRefreshEvent::class.java),
            lifecycleProvider,
            type,
            detailInfo,
            callback
        )
    }

    private fun isVideoDetailEvent(event: VideoDetailRefreshEvent<*>): Boolean {
        return hasDetailType(event, VideoDetailInfo::class.java)
    }

    private fun applyToVideoDetails(
        details: () -> Collection<VideoDetailInfo>,
        event: VideoDetailRefreshEvent<*>
    ) {
        details().forEach { detailInfo ->
            when (val eventDetailInfo = event.detailInfo) {
                is VideoDetailInfo -> {
                    if (CourseUtils.isSameId(detailInfo, eventDetailInfo)) {
                        CourseUtils.updateDetail(detailInfo, event.detailInfo)
                    }
                }
            }
        }
    }

    /**
     * Same as observeTalkerDetailRefresh, but for VideoDetailInfo beans.
     */
    @SuppressLint("CheckResult")
    fun observeVideoDetailRefresh(
        owner: LifecycleOwner,
        details: () -> Collection<VideoDetailInfo>
    ) {
        RxBus.getInstance()
            .observe(VideoDetailRefreshEvent::class.java)
            .filter { event -> isVideoDetailEvent(event) }
            .bindUntilEvent(owner, Lifecycle.Event.ON_DESTROY)
            .observeOn(Schedulers.computation())
            .subscribe({ event -> applyToVideoDetails(details, event) }, RxJavaUtil.defaultErrorConsumer())
    }


}
