/*
 * Forwards every SDK player event to a LelinkPlayListener unchanged, except position updates,
 * which are scaled by 1000.
 */
package com.torleren.lib_lelink

import com.hpplay.sdk.source.api.ILelinkPlayerListener

internal class PlayerListenerAdapter(private val playListener: LelinkPlayListener) :
    ILelinkPlayerListener {
    override fun onCompletion() = playListener.onCompletion()

    override fun onError(what: Int, extra: Int) = playListener.onError(what, extra)

    override fun onInfo(what: Int, extra: Int) = playListener.onInfo(what, extra)

    override fun onInfo(what: Int, extra: String?) = playListener.onInfo(what, extra)

    override fun onLoading() = playListener.onLoading()

    override fun onPause() = playListener.onPause()

    override fun onPositionUpdate(duration: Long, position: Long) {
        // Both values are multiplied by 1000 and passed in the order received: a first value of 5
        // and a second of 60 arrive as 5000 and 60000.
        playListener.onPositionUpdate(duration * 1_000, position * 1_000)
    }

    override fun onSeekComplete(position: Int) = playListener.onSeekComplete(position)

    override fun onStart() = playListener.onStart()

    override fun onStop() = playListener.onStop()

    override fun onVolumeChanged(volume: Float) = playListener.onVolumeChanged(volume)
}
