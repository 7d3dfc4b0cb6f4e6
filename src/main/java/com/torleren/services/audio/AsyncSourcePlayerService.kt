/*
 * Audio player base that turns a playable detail into a stream URL on the IO dispatcher, then
 * hands it to the player and starts playback. bind launches this work in a coroutine scope
 * obtained from the given lifecycle owner, and subclasses only supply resolveAudioUrl.
 */
package com.torleren.services.audio

import androidx.annotation.WorkerThread
import androidx.lifecycle.LifecycleOwner
import com.torleren.bean.MediaPlayable
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**音频播放服务。*/
abstract class AsyncSourcePlayerService<PlayableDetail : MediaPlayable> : IjkAudioPlayer<PlayableDetail>(),
    AudioPlayerService.AudioPresenter<PlayableDetail> {

    @WorkerThread
    abstract suspend fun resolveAudioUrl(playableDetail: PlayableDetail): String?

    override fun bind(
        lifecycleOwner: LifecycleOwner,
        detail: PlayableDetail,
        currentPosition: Int
    ) {
        CoroutineScopes.lifecycleScope(lifecycleOwner).launch {
            try {
                val url = withContext(Dispatchers.IO) {
                    resolveAudioUrl(detail)
                }
                setDataSource(url, currentPosition)
                start()
            } catch (e: CancellationException) {
                // CancellationException is itself an Exception, so it is rethrown here; otherwise
                // the general catch below would report a cancelled bind as a playback error.
                throw e
            } catch (e: Exception) {
                notifyEvent(e.message)
                RxJavaUtil.defaultErrorConsumer().accept(e)
            }
        }
    }

}
