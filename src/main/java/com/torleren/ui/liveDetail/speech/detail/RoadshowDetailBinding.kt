/*
 * Turns a LiveSpeechInfo into one flat two-column RecyclerView list of titles, talker rows, talker
 * video grids, Int divider rows and short-video cards. The constructor registers one binder per
 * item class, and each binder's clicks go to the three abstract hooks a subclass must supply.
 * bindSpeechInfo is the only way data gets in: it clears the list, appends every item with grid
 * layout params, then refreshes the adapter once. All margins come from shared companion rects
 * built from a 12.5dp gap.
 */
package com.torleren.ui.liveDetail.speech.detail

import com.torleren.util.DensityUtils
import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.EsApplication
import com.torleren.bean.TitleInfo
import com.torleren.bean.user.LiveSpeechTalker
import com.torleren.bean.user.Talker
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.bean.video.LiveSpeechVideoInfo
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.component_liveproxy.R
import com.torleren.ui.liveDetail.speech.detail.binder.DividerBinder
import com.torleren.ui.liveDetail.speech.detail.binder.TalkerBinder
import com.torleren.ui.liveDetail.speech.detail.binder.TalkerVideoBinder
import com.torleren.ui.liveDetail.speech.detail.binder.TikTokBinder
import com.torleren.ui.liveDetail.speech.detail.binder.TitleBinder
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding.GridLayoutParams

/**
 * @see SpeechDetailBinding
 */
abstract class RoadshowDetailBinding(
    private val context: Context,
    contentView: RecyclerView,
) :
    AbsGridSpanRecyclerViewBinding<GridLayoutParams>(contentView, SPAN_COUNT) {

    abstract fun onTalkerClick(talker: LiveSpeechTalker)

    abstract fun onTikTokClick(tikToKVideoInfo: TikTokVideoInfo)

    abstract fun onVideoClick(videoInfo: LiveSpeechVideoInfo)

    /**
     * Binders are keyed by the item's runtime class, so every item added later must be one of
     * these five registered classes.
     */
    init {
        adapter.register(
            TitleInfo::class.java,
            TitleBinder()
        )
        adapter.register(
            LiveSpeechTalker::class.java,
            object : TalkerBinder() {

                // Navigates to the talker detail route with a new Talker that carries only the
                // clicked row's id; no other field is copied.
                override fun onTalkerSelected(talker: LiveSpeechTalker) {
                    val detail = Talker().apply {
                        id = talker.id
                    }
                    ARouter.getInstance().build("/talker/detail")
                        .withParcelable("detail", detail)
                        .navigation()
                }

                override fun accept(talker: LiveSpeechTalker) {
                    this@RoadshowDetailBinding.onTalkerClick(talker)
                }
            })
        adapter.register(LiveSpeechVideoInfo::class.java, object : TalkerVideoBinder() {
            override fun accept(videoInfo: LiveSpeechVideoInfo) {
                this@RoadshowDetailBinding.onVideoClick(videoInfo)
            }
        })
        // Divider rows are Int items that get boxed when stored, so the boxed Integer class is
        // registered, not the primitive int.
        adapter.register(Int::class.javaObjectType, DividerBinder())
        adapter.register(TikTokVideoInfo::class.java, object : TikTokBinder() {
            override fun accept(tikToKVideoInfo: TikTokVideoInfo) {
                this@RoadshowDetailBinding.onTikTokClick(tikToKVideoInfo)
            }
        })
    }

    /**
     * Lays out one talker's videos two per row; with an odd count the first video fills a whole
     * row. Example, 3 videos: index 0 gets spanSize 2 and middleRect, and indexes 1 and 2 map to
     * positions 0 and 1, giving startRect then endRect. With 4 videos the result is start, end,
     * start, end.
     */
    private fun addVideoGrid(videoInfos: List<LiveSpeechVideoInfo>) {
        //分割出用于适配一个整体的一个TalkerVideoBinder，作为第一个内容的列数
        val isOdd = (videoInfos.size % SPAN_COUNT) == 1
        addListItemsWithLp(list = videoInfos) { index, _ ->
            GridLayoutParams(
                /** 根据奇偶决定首个的数量，如果是奇数，首个占满一行*/
                spanSize = if (isOdd && index == 0) SPAN_COUNT else 1,
                marginInfo = when (val position = (if (isOdd) (index - 1) else index)) {
                    -1 -> middleRect
                    else -> when (position and 1) {
                        0 -> startRect
                        else -> endRect
                    }
                }
            )

        }

    }

    /**
     * Rebuilds the whole list on every call. A null talkers list also drops the talker title, but
     * an empty list still shows the title with no rows.
     */
    fun bindSpeechInfo(talkerList: LiveSpeechInfo) {
        //重置
        clear()
        //加载
        talkerList.talkers?.let {
            addSingleItemWithLp(item =
                TitleInfo(
                    SpannableString(
                        context.getString(
                            R.string.liveSpeech_roadshowTitle,
                            talkerList.videoNum
                        )
                    ).apply {
                        // Characters from index 3 to the end are drawn at 80% size, so the
                        // formatted title must be at least three characters long or setSpan
                        // rejects the range.
                        setSpan(RelativeSizeSpan(0.80f), 3, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    },
                    DensityUtils.dp2px(context, 16f),
                    0
                )
            )
            for (item in it) {
                addSingleItemWithLp(item = item)
                item.talker_video?.let {
                    addVideoGrid(it)
                }
                // Each talker block ends with an 11dp Int divider item, even when the talker has
                // no videos.
                addSingleItemWithLp(item = DensityUtils.dp2px(context, 11f))
            }
        }
        // An empty short-video list gets no title. Cards are paired strictly by index with no
        // full-width first item, so an odd count leaves the last card alone in the left column.
        talkerList.video_j?.let { videoJ ->
            if (videoJ.isNotEmpty()) {
                addSingleItemWithLp(item =
                    TitleInfo(
                        SpannableString(
                            context.getString(
                                R.string.liveSpeech_tiktokTitle,
                                videoJ.size
                            )
                        ).apply {
                            setSpan(RelativeSizeSpan(0.80f), 3, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        },
                        DensityUtils.dp2px(context, 16f),
                        DensityUtils.dp2px(context, 20f)
                    )
                )
            }
            addListItemsWithLp(list = videoJ) { index, _ ->
                GridLayoutParams(
                    1, marginInfo = when (index and 1) {
                        0 -> startRect
                        else -> endRect
                    }
                )
            }
        }
        adapter.notifyDataSetChanged()
    }

    private companion object {

        private const val SPAN_COUNT = 2
        /**
         * Computed once from the application instance when the companion is first initialized:
         * 25/2 gives 12.5dp, converted to pixels.
         */
        private val itemGap = DensityUtils.dp2px(EsApplication.getEsInstance(), 25f / 2f)
        /**
         * Shared by all items: start pads the left edge, end the right edge and middle both edges,
         * for full-width items.
         */
        val startRect = Rect(itemGap, 0, 0, 0)
        val endRect = Rect(0, 0, itemGap, 0)
        val middleRect = Rect(itemGap, 0, itemGap, 0)
    }
}
