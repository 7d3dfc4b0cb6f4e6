/*
 * Keeps up to ten recent search strings in shared preferences under numbered keys, with the newest
 * at slot 0. The delegate reads the slots in order and skips missing ones, so the list has no gaps
 * even when the keys do. addSearchHistory rewrites all slots to put the new term first and drop
 * its older duplicate. removeSearchHistory clears only the slot that matches.
 */
package com.torleren.module

import android.content.Context
import com.torleren.util.sp.IntPref
import com.torleren.util.sp.PrefsStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SearchHistory(context: Context) : PrefsStore(context, "search_history") {

    var record: Int? by IntPref("preRecordTime")// 记录本地的时间
        private set

    inner class SearchHistoryDelegate(private val keyPrefix: String, private val maxSize: Int) : ReadWriteProperty<PrefsStore, List<String>?> {

        override operator fun getValue(thisRef: PrefsStore, property: KProperty<*>): List<String> {
            val key = (0 until maxSize).map { i -> "$keyPrefix$i" }
            return key.mapNotNull { k -> sp.getString(k, null) }
        }

        override operator fun setValue(thisRef: PrefsStore, property: KProperty<*>, value: List<String>?) {
            val keys = (0 until maxSize).map { i -> "$keyPrefix$i" }
            val edit = editor
            keys.forEachIndexed { index, s ->
                if (value == null) edit.remove(s) else edit.putString(s, value[index])
            }
        }
    }


    val searchHistory: List<String> by SearchHistoryDelegate(KEY_PREFIX, MAX_SIZE)


    fun addSearchHistory(value: String) {
        val editor = this.editor
        var index = 0
        // Example: with history a, b, c, adding b writes b to slot 0, a to slot 1, skips the old
        // b, and writes c to slot 2.
        editor.putString("$KEY_PREFIX${index++}", value)
        for (s in this.searchHistory) {
            if (index >= MAX_SIZE) break

            //找到相同的，跳过旧的那一条
            if (s == value) continue

            //移动到指定位置
            editor.putString("$KEY_PREFIX${index++}", s)
        }
        // Clears the remaining slots so that entries from the old, longer layout do not linger.
        while (index < MAX_SIZE) editor.remove("$KEY_PREFIX${index++}")
        apply()
    }

    fun removeSearchHistory(value: String?) {
        // 按键的位置查找：删除后的空位会被列表跳过，列表下标与键不一定对应
        val index = if (value == null) -1 else (0 until MAX_SIZE).indexOfFirst { i -> sp.getString("$KEY_PREFIX$i", null) == value }
        if (index >= 0) {
            editor.remove("$KEY_PREFIX${index}")
            apply()
        }
    }

    companion object {
        private const val KEY_PREFIX = "skKey_"
        private const val MAX_SIZE = 10
    }

}
