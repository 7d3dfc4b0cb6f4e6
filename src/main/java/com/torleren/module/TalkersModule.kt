/*
 * Loads the talker list grouped by a Char key, preferring the local parcel cache
 * "talkersList.parcel" over the talker API, and hands it out keyed by TalkerPinyin. loadLetterMap
 * runs on the Default dispatcher and calls loadTalkers. loadTalkers reads the cache unless
 * ignoreCache is set; otherwise it fetches from the network and writes a non-null result back
 * through cacheTalkers.
 */
package com.torleren.module

import android.content.Context
import android.os.Parcelable
import com.torleren.base.app.EsApplication
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.user.Talker
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.talker.a2z.TalkerPinyin
import com.torleren.util.PropertyCache
import com.torleren.util.kotlin.getVersionCodeLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

object TalkersModule :
    LocalJsonCache<TalkersModule.Mapper>(ParcelableCreators.TALKERS_MAPPER_CREATOR.cachedParcelable(getVersionCodeLong(EsApplication.getEsInstance())), "talkersList.parcel", true) {

    /**
     * 为 true 时跳过本地缓存，直接请求网络
     */
    private var ignoreCache by PropertyCache<Boolean>()

    @Parcelize
    data class Mapper(
        val map: Map<Char, List<Talker>>
    ) : Parcelable

    suspend fun loadLetterMap(context: Context): Map<TalkerPinyin, List<Talker>>? {
        return withContext(Dispatchers.Default) {
            // LinkedHashMap keeps the iteration order of the loaded map, so the letters come out
            // in the same order the source map yields them.
            loadTalkers(context)?.let { map ->
                LinkedHashMap<TalkerPinyin, List<Talker>>().apply {
                    map.forEach { (i, v) ->
                        put(TalkerPinyin(i), v)
                    }
                }
            }
        }
    }

    /**
     * 加载链表
     */
    private suspend fun loadTalkers(context: Context): Map<Char, List<Talker>>? {
        if (!ignoreCache) {
            // A cache hit returns early; when load gives null, control falls through to the
            // network request.
            readCachedTalkers(context)?.let { return it }
        }
        // A null network result is returned as is and leaves the cache untouched, because also
        // runs only on a non-null map.
        return ServiceLocator.talkerApi.getTalkerMap().awaitLocalResult()?.also { cacheTalkers(context, it) }
    }

    /**
     * 读取缓存中的导师链表
     */
    private fun readCachedTalkers(context: Context): Map<Char, List<Talker>>? {
        val mapper = load(context) ?: return null
        return mapper.map
    }

    /**
     * 缓存导师链表，链表为空时清除缓存
     */
    private fun cacheTalkers(context: Context, map: Map<Char, List<Talker>>?) {
        if (map.isNullOrEmpty()) {
            clear(context)
        } else {
            save(context, Mapper(map))
        }
    }
}
