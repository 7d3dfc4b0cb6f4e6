/*
 * Keeps lists of live details in step with enrollment changes. observeEnrollEvents subscribes to
 * LiveEnrollEvent on RxBus until the owner is destroyed. On the main thread, each event flags the
 * matching items and reports them back by index.
 */
package com.torleren.module

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torleren.bean.event.LiveEnrollEvent
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.util.LogDispatcher
import com.torleren.util.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import app.lifecycle.bindUntilEvent

object LiveEnrollModule {

    private const val LOG_TAG = "KW_LiveEnrollModule"

    private fun updateEnrollment(
        listProvider: () -> List<LiveDetailInfo>,
        onUpdated: (Int, LiveDetailInfo) -> Unit,
        it: LiveEnrollEvent
    ){
        LogDispatcher.info(LOG_TAG, "regLiveDetailEnrollEvent: $it")
        // The provider is called for every event, so the current list is scanned; every item whose
        // id matches is updated and reported, and nothing happens when no id matches.
        listProvider.invoke().forEachIndexed { index, liveDetail ->
            if (liveDetail.id == it.id) {
                LogDispatcher.info(LOG_TAG, "regLiveDetailEnrollEvent: find $liveDetail")
                liveDetail.setIs_reservation(it.enrolled)
                onUpdated.invoke(index, liveDetail)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun observeEnrollEvents(
        owner: LifecycleOwner,
        listProvider: () -> List<LiveDetailInfo>,
        onUpdated: (Int, LiveDetailInfo) -> Unit
    ) {
        // Binding to ON_DESTROY disposes the subscription together with the owner, so the returned
        // disposable is not kept.
        RxBus.getInstance().observe(LiveEnrollEvent::class.java).bindUntilEvent(
            owner,
            Lifecycle.Event.ON_DESTROY
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { updateEnrollment(listProvider, onUpdated, it) },
            RxJavaUtil.defaultErrorConsumer()
        )
    }
}
