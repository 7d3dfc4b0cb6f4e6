package com.torleren.lib_polyv.util

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * The Polyv live account that the app plays and chats with, and the viewer that it shows there.
 * [configure] is called once when the app starts; [setUserInfo] names the signed-in user as the
 * viewer, and until then the viewer is the id that the app gives.
 */
object PolyvServer {
    private const val DEFAULT_NICKNAME = "游客"

    private var application: Application? = null
    private var idProvider: () -> String = { "" }

    /** The Polyv account's user id. */
    @JvmStatic
    var userId: String = ""
        private set

    @JvmStatic
    var appId: String = ""
        private set

    @JvmStatic
    var appSecret: String = ""
        private set

    private var viewerUid: Int = 0
    private var avatar: String? = null

    @JvmStatic
    var nickname: String = DEFAULT_NICKNAME
        private set

    /** The signed-in user's uid, or else the id that the app gives. */
    @JvmStatic
    val viewerId: String
        get() = if (viewerUid > 0) viewerUid.toString() else idProvider()

    /** The channel whose chat the app talks to. */
    @JvmStatic
    var chatDomain: String = ""
        private set

    @JvmStatic
    fun configure(app: Application, apiCode: String, apiKey: String, apiSecret: String, idProvider: () -> String) {
        application = app
        userId = apiCode
        appId = apiKey
        appSecret = apiSecret
        this.idProvider = idProvider
    }

    /** Keeps the application of [context], for the Polyv views made later. */
    @JvmStatic
    fun init(context: Context) {
        if (application == null) application = context.applicationContext as? Application
    }

    @JvmStatic
    fun getUserType(): String = "student"

    @JvmStatic
    fun setChatDomainOrEmpty(channel: String?) {
        chatDomain = channel.orEmpty()
    }

    @JvmStatic
    fun setUserInfo(uid: Int, mid: Int, username: String?, avatar: String?) {
        viewerUid = uid
        nickname = if (username.isNullOrEmpty()) DEFAULT_NICKNAME else username
        this.avatar = avatar
    }

    /** Sets the chat domain to [channel] and then runs [onReady] on the main thread. */
    @JvmStatic
    fun loginAndFetchChatDomain(channel: String?, onReady: () -> Unit) {
        setChatDomainOrEmpty(channel)
        Handler(Looper.getMainLooper()).post(onReady)
    }
}
