package com.torleren.module

import android.content.Context
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.publisher.Publisher
import com.torleren.retrofitUtil.awaitSuccess
import com.torleren.util.kotlin.coroutines.AndroidContextElement
import kotlinx.coroutines.withContext

/**
 * 订阅（关注）专栏号：按当前状态关注或取消关注，成功后改写 publisher 的订阅状态。
 */
class FollowRepository {

    /**
     * A subscribed publisher is unfollowed, any other is followed. Request errors are shown in
     * context, and the publisher keeps its state then.
     */
    suspend fun toggleFollow(publisher: Publisher, context: Context) {
        val subscribed = publisher.isSubscribed()
        val call = if (subscribed) ServiceLocator.discoverApi.getPublisherList(publisher.id) else ServiceLocator.discoverApi.getPublisherListByFollow(publisher.id)
        if (withContext(AndroidContextElement(context)) { call.awaitSuccess() }) {
            publisher.setSubscribed(!subscribed)
        }
    }
}
