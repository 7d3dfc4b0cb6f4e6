/*
 * Maps each AbsSpSaver class's SharedPreferences keys to the properties that use NamedSpDelegate,
 * caching one map per class in a concurrent map. findProperty resolves a key through
 * findCachedFields. That function returns a cached map directly or builds one by reflection on
 * Dispatchers.IO. preload fills the cache ahead of time.
 */
package com.torleren.util.sp

import androidx.annotation.WorkerThread
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.sp.AbsSpSaver.NamedSpDelegate
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * [AbsSpSaver] [KProperty1]全局缓存.
 */
internal object KPropertyCache {

    /**
     * [KProperty1]基础信息缓存，使用[AbsSpSaver.NamedSpDelegate]作为委托.
     */
    private val cache = ConcurrentHashMap<Class<out AbsSpSaver>, Map<String, KProperty1<out AbsSpSaver, *>>>()

    /**
     * 尝试扫描[AbsSpSaver]所有[KProperty1]信息.
     */
    @WorkerThread
    private fun <SpSaver : AbsSpSaver> buildFieldMap(saver: SpSaver): Map<String, KProperty1<SpSaver, *>> {
        val propertyMap = ArrayMap<String, KProperty1<SpSaver, *>>()
        saver.javaClass.kotlin.memberProperties.forEach {
            // isAccessible lets getDelegate read private delegate fields. Properties with no
            // delegate, or a different kind of delegate, are skipped. If two properties share a
            // key, the later one in iteration order replaces the earlier.
            it.isAccessible = true
            val delegate = it.getDelegate(saver)
            if (delegate is NamedSpDelegate<*>) {
                val propertyKey = delegate.keyOf(it)
                propertyMap[propertyKey] = it
            }
        }
        return propertyMap
    }

    /**
     * 尝试查找[AbsSpSaver]对应[KProperty1]信息.
     * @param key [SharedPreferences]使用的键值
     */
    suspend fun <SpSaver : AbsSpSaver> findProperty(
        saver: SpSaver,
        key: String
    ): KProperty1<SpSaver, *>? {
        // Returns null when no NamedSpDelegate property on this class uses the key.
        return findCachedFields(saver)[key]
    }

    /**
     * 读取缓存中[AbsSpSaver]属性对应的`key`值，未缓存时在后台线程扫描.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <SpSaver : AbsSpSaver> findCachedFields(saver: SpSaver): Map<String, KProperty1<SpSaver, *>> {
        val clazz = saver.javaClass
        // This fast path skips the dispatcher switch once the class has been scanned.
        if (cache.containsKey(clazz)) {
            return cache[clazz] as Map<String, KProperty1<SpSaver, *>>
        }
        return withContext(Dispatchers.IO) {
            // Locking on the class object means concurrent first lookups for the same class scan
            // only once. The second caller waits, then finds the entry that getOrPut stored.
            synchronized(clazz) {
                cache.getOrPut(clazz) { buildFieldMap(saver) } as Map<String, KProperty1<SpSaver, *>>
            }
        }
    }

    fun <SpSaver : AbsSpSaver> preload(owner: LifecycleOwner, saver: SpSaver) {
        CoroutineScopes.lifecycleScope(owner).launch {
            // The returned map is discarded, because only filling the cache matters here.
            findCachedFields(saver)
        }
    }
}
