/*
 * Keeps one OkHttp WebSocket open to a fixed address, opening it again one second after it fails
 * or closes unless close() was called, and sending a keep-alive text every keepAliveDelay ms while
 * it is connected. Subclasses supply that text and receive each incoming message through onMessage
 * and the opened socket through onConnected. All timed work (heartbeat, delayed close, reconnect)
 * is posted on one main-looper Handler under a token per kind, so each kind can be cancelled as a
 * group. The webSocket, connected and closed fields are shared by the public calls and the
 * listener, and callbacks from a socket that is no longer current are ignored.
 */
package com.torleren.retrofitUtil

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat
import com.torleren.util.LogDispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

abstract class BaseWebSocketClient(
    private val okHttpClient: OkHttpClient,
    private val address: String,
    private val keepAliveDelay: Long
) {
    companion object {
        private const val TAG = "KW_BaseWebSocketClient"
        /**
         * Each token marks one kind of pending work for postDelayed and
         * removeCallbacksAndMessages, so one kind can be dropped without touching the others.
         */
        private const val CLOSE_TOKEN = "close"
        private const val CONNECT_TOKEN = "connect"
        const val SEND_TOKEN = "sendMsg"
    }

    abstract val keepAliveMessage: String

    private var webSocket: WebSocket? = null
    /**
     * True only from onOpen until close, onClosed or onFailure; it gates activeSocket, so nothing
     * is sent through it before the socket opens.
     */
    private var connected: Boolean = false

    /**
     * 是否关闭了连接
     */
    private var closed: Boolean = false

    /**
     * 获取一个有效的socket实例，否则为null。
     */
    val activeSocket: WebSocket?
        get() = if (connected) webSocket else null

    /**
     * Bound to the main looper, so heartbeats, delayed closes and reconnects run on the main
     * thread.
     */
    val handler = Handler(Looper.getMainLooper())

    abstract fun onMessage(text: String)
    abstract fun onConnected(webSocket: WebSocket)

    /**
     * Reposts itself on every run, so with keepAliveDelay 30000 it fires at 30 s, 60 s and so on
     * until SEND_TOKEN callbacks are removed; while not connected the send is skipped but the loop
     * goes on.
     */
    private fun sendHeartBeat() {

        HandlerCompat.postDelayed(handler, object : Runnable {
            override fun run() {
                activeSocket?.send(keepAliveMessage)
                sendHeartBeat()
            }

        }, SEND_TOKEN, keepAliveDelay)

    }

    /**
     * With delay > 0, only a later close is posted under CLOSE_TOKEN; a connect() before it runs
     * removes it, so close(5000) followed by connect() within 5 s leaves the socket open.
     */
    fun close(delay: Long = 0) {

        if (delay > 0) {

            HandlerCompat.postDelayed(handler, object : Runnable {
                override fun run() {
                    close()
                }
            }, CLOSE_TOKEN, delay)

        } else {

            LogDispatcher.info(TAG, "close ")
            // The closed socket's own callbacks are ignored, so its reconnect and heartbeat are
            // dropped here.
            handler.removeCallbacksAndMessages(CONNECT_TOKEN)
            handler.removeCallbacksAndMessages(SEND_TOKEN)
            webSocket?.close(1000, null)
            webSocket = null
            connected = false
            closed = true
        }

    }

    /**
     * The pending delayed close and the closed flag are cleared before the early return, so
     * calling this on an existing socket still cancels an earlier close(delay).
     */
    fun connect(reconnect: Boolean = true) {
        handler.removeCallbacksAndMessages(CLOSE_TOKEN)
        closed = false

        LogDispatcher.info(TAG, "connect ")

        // Only one socket is held at a time; a second call while one is opening or open creates
        // nothing.
        if (webSocket != null)
            return

        webSocket = okHttpClient.newWebSocket(
            Request.Builder().url(address).build(),
            object : WebSocketListener() {

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    super.onClosed(webSocket, code, reason)
                    LogDispatcher.info(TAG, "onClosed $code $reason")
                    // Stale sockets are ignored so that a closed or replaced socket cannot clear
                    // the current one.
                    if (this@BaseWebSocketClient.webSocket !== webSocket) return
                    this@BaseWebSocketClient.webSocket = null
                    connected = false
                    handler.removeCallbacksAndMessages(CONNECT_TOKEN)
                    handler.removeCallbacksAndMessages(CLOSE_TOKEN)
                    handler.removeCallbacksAndMessages(SEND_TOKEN)
                    // Reconnects after 1000 ms only if close() was not called and reconnect is
                    // set; the new attempt keeps the same reconnect flag.
                    if (!closed && reconnect) {
                        HandlerCompat.postDelayed(handler, { connect(reconnect) }, CONNECT_TOKEN, 1000)
                    }
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    super.onClosing(webSocket, code, reason)
                    // Answers the server's close with the normal code 1000, completing the close
                    // handshake so that onClosed follows.
                    webSocket.close(1000, null)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    LogDispatcher.error(TAG, "onFailure ", t)
                    if (this@BaseWebSocketClient.webSocket !== webSocket) return
                    this@BaseWebSocketClient.webSocket = null
                    connected = false
                    handler.removeCallbacksAndMessages(CONNECT_TOKEN)
                    handler.removeCallbacksAndMessages(CLOSE_TOKEN)
                    handler.removeCallbacksAndMessages(SEND_TOKEN)
                    if (!closed && reconnect) {
                        HandlerCompat.postDelayed(handler, { connect(reconnect) }, CONNECT_TOKEN, 1000)
                    }
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    super.onMessage(webSocket, text)
                    LogDispatcher.info(TAG, "onMessage: $text")
                    // Messages are passed on without the stale-socket check used by the other
                    // callbacks.
                    this@BaseWebSocketClient.onMessage(text)
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    if (this@BaseWebSocketClient.webSocket !== webSocket) return
                    this@BaseWebSocketClient.webSocket = webSocket
                    LogDispatcher.info(TAG, "onOpen $response")
                    // connected is set first, so what onConnected sends through activeSocket (the login) goes out.
                    connected = true
                    onConnected(webSocket)
                    // The heartbeat starts only after onConnected has run.
                    sendHeartBeat()
                }

            }
        )

    }


}
