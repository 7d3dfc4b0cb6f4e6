/*
 * Reports which property of an AbsSpSaver changed. The property cache is preloaded for the saver,
 * then each changed key from the saver's preferences is resolved to a property inside a coroutine
 * in the owner's lifecycle scope. The callback receives that property. Keys with no matching
 * property are only logged.
 */
package com.torleren.util.sp

import androidx.lifecycle.LifecycleOwner
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.observe
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlin.reflect.KProperty1
import kotlinx.coroutines.launch

private const val TAG = "KW_AbsSpSaverWatcher"

/**
 * 监听SpSaver中各属性对应的SharedPreferences值变化，在owner的生命周期内回调发生变化的属性。
 * 找不到key对应的属性时只打印日志，不回调。
 */
fun <S : AbsSpSaver> S.watchChanges(
    owner: LifecycleOwner,
    callback: (KProperty1<S, *>) -> Unit,
) {
    KPropertyCache.preload(owner, this@watchChanges)
    // The listener gives only the changed key, and findProperty maps it back to a property of this
    // saver's class.
    AbsSpSaver.spOf(this@watchChanges).observe(owner) { _, valueKey ->
        CoroutineScopes.lifecycleScope(owner).launch {
            val findProperty = KPropertyCache.findProperty(this@watchChanges, valueKey)
            if (findProperty == null) {
                LogDispatcher.debug(
                    TAG,
                    "registerOnSharedPreferenceChangeListener: cannot found property of the key($valueKey) in class ${this@watchChanges.javaClass.simpleName}"
                )
            } else {
                callback(findProperty)
            }
        }
    }
}
