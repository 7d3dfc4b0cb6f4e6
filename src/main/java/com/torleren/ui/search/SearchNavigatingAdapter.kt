/*
 * Turns clicks on search rows into ARouter navigations, each passing the clicked item's id as the
 * int extra "id". Live speech items pick a route from their action string and scene flags. Result
 * details pick a route from which part of the row was clicked. Subclasses build the list rows, and
 * these handlers are the click callbacks they inherit.
 */
package com.torleren.ui.search

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.bean.search.SearchResultDetail
import com.torleren.bean.video.LiveSpeechInfo

/**
 * 带跳转的adapter.
 */
abstract class SearchNavigatingAdapter(
    context: Context,
    contentView: RecyclerView
) : SearchResultGridAdapter(context, contentView) {
    /**
     * The checks run in order and each matching branch returns. An action that is not "timing",
     * "live", "record" or "clipped" makes no navigation.
     */
    override fun onLiveSpeechClick(info: LiveSpeechInfo) {
        if (info.action == "timing") {
            // For "timing", scene items go to the scene detail route and all others go to the live
            // proxy gateway, whatever isOnlySale is.
            if (info.isScene) {
                ARouter.getInstance().build("/sceneDetail/detail").withInt("id", info.id).navigation()
            } else {
                ARouter.getInstance().build("/liveProxy/gateway").withInt("id", info.id).navigation()
            }
            return
        }
        if (info.action == "live" || info.action == "record") {
            // For "live" or "record", only a scene item that is also isOnlySale goes to the scene
            // detail. For example, a scene item with isOnlySale false goes to the live proxy
            // gateway, just as a non-scene item does.
            if (info.isScene) {
                if (info.isOnlySale) {
                    ARouter.getInstance().build("/sceneDetail/detail").withInt("id", info.id).navigation()
                } else {
                    ARouter.getInstance().build("/liveProxy/gateway").withInt("id", info.id).navigation()
                }
            } else {
                ARouter.getInstance().build("/liveProxy/gateway").withInt("id", info.id).navigation()
            }
            return
        }
        if (info.action == "clipped") {
            ARouter.getInstance().build("/live/speech").withInt("id", info.id).navigation()
            return
        }
    }

    override fun onDetailClick(detail: SearchResultDetail) {
        ARouter.getInstance().build("/courseDetail/gateway").withInt("id", detail.id).navigation()
    }

    override fun onDetailFollowClick(detail: SearchResultDetail) {
        // Only the action "clipped" opens the speech page; any other action, including null, goes
        // to the live proxy gateway.
        if ("clipped" == detail.action) {
            ARouter.getInstance().build("/live/speech").withInt("id", detail.id).navigation()
        } else {
            ARouter.getInstance().build("/liveProxy/gateway").withInt("id", detail.id).navigation()
        }
    }

    override fun onDetailCoverClick(detail: SearchResultDetail) {
        ARouter.getInstance().build("/publisher/videos").withInt("id", detail.id).navigation()
    }

    override fun onDetailTalkerClick(detail: SearchResultDetail) {
        ARouter.getInstance().build("/talker/detail").withInt("id", detail.id).navigation()
    }

    override fun onDetailShareClick(detail: SearchResultDetail) {
        ARouter.getInstance().build("/tiktok/detail").withInt("id", detail.id).navigation()
    }

    override fun onDetailTitleClick(detail: SearchResultDetail) {
        ARouter.getInstance().build("/video/gateway").withInt("id", detail.id).navigation()
    }

}
