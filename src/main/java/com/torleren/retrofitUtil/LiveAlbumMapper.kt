/*
 * Turns a NetResult of a LiveAlbum into a NetResult of its live list.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveDetailInfo

class LiveAlbumMapper {

    companion object {
        /**
         * 专辑获取详情列表
         */
        @JvmStatic
        fun toLiveDetails(netResult: NetResult<LiveAlbum>): NetResult<List<LiveDetailInfo>> {
            return mapContent(netResult) { it.live }
        }

        private fun <T, R> mapContent(
            result: NetResult<T>,
            mapper: Function1<T, R?>,
        ): NetResult<R> {
            // Status and message are kept as they are. The mapper runs only on non-null content,
            // and null content or a null mapping gives null content.
            return NetResult(
                result.status,
                result.message, result.content?.let { mapper(it) }
            )
        }
    }
}
