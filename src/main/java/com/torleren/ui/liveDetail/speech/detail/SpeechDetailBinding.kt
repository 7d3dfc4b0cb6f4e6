/*
 * Builds the same two-column list as RoadshowDetailBinding from a LiveSpeechInfo: a title row,
 * then each talker row with its video grid and an Int divider, then the short-video section. The
 * constructor wires binders to the subclass's three click hooks. bindSpeechInfo clears, refills
 * and refreshes the list in one pass. This version differs in its video title string, a 26dp title
 * value, 10dp dividers and a 10.5dp gap.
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

abstract class SpeechDetailBinding(
    private val context: Context,
    contentView: RecyclerView,
) :
    AbsGridSpanRecyclerViewBinding<GridLayoutParams>(contentView, SPAN_COUNT) {

    abstract fun onTalkerClick(talker: LiveSpeechTalker)

    abstract fun onTikTokClick(tikToKVideoInfo: TikTokVideoInfo)

    abstract fun onVideoClick(videoInfo: LiveSpeechVideoInfo)

    init {
        // The adapter picks a binder by the item's runtime class, so anything added must match one
        // of these registrations.
        adapter.register(
            TitleInfo::class.java,
            TitleBinder()
        )
        adapter.register(
            LiveSpeechTalker::class.java,
            object : TalkerBinder() {

                // Opens talker detail through the router with a Talker that holds only the id.
                override fun onTalkerSelected(talker: LiveSpeechTalker) {
                    val detail = Talker().apply {
                        id = talker.id
                    }
                    ARouter.getInstance().build("/talker/detail")
                            .withParcelable("detail", detail)
                            .navigation()
                }

                override fun accept(talker: LiveSpeechTalker) {
                    this@SpeechDetailBinding.onTalkerClick(talker)
                }
            })
        adapter.register(LiveSpeechVideoInfo::class.java, object : TalkerVideoBinder() {
            override fun accept(videoInfo: LiveSpeechVideoInfo) {
                this@SpeechDetailBinding.onVideoClick(videoInfo)
            }
        })
        // Registered as boxed Integer because the divider values are stored as objects, not
        // primitive ints.
        adapter.register(Int::class.javaObjectType, DividerBinder())
        adapter.register(TikTokVideoInfo::class.java, object : TikTokBinder() {
            override fun accept(tikToKVideoInfo: TikTokVideoInfo) {
                this@SpeechDetailBinding.onTikTokClick(tikToKVideoInfo)
            }
        })
    }

    /**
     * Example with 5 videos: isOdd is true, index 0 spans both columns with middleRect, and
     * indexes 1 to 4 become positions 0 to 3, alternating start and end. With 2 videos the result
     * is start, end.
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
     * Each call discards the previous items and notifies the adapter once at the end. The title
     * shows videoNum even when talkers is empty, and is skipped only when talkers is null.
     */
    fun bindSpeechInfo(talkerList: LiveSpeechInfo) {
        //重置
        clear()
        //加载
        talkerList.talkers?.let {
            addSingleItemWithLp(item = TitleInfo(SpannableString(context.getString(R.string.liveSpeech_videoTitle, talkerList.videoNum)).apply {
                // Shrinks everything from character 3 onward to 80%, so the formatted string must
                // be at least three characters long.
                setSpan(RelativeSizeSpan(0.80f), 3, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }, DensityUtils.dp2px(context, 26f), 0))
            for (item in it) {
                addSingleItemWithLp(item = item)
                item.talker_video?.let {
                    addVideoGrid(it)
                }
                // A 10dp Int item closes each talker block, whether or not that talker has videos.
                addSingleItemWithLp(item = DensityUtils.dp2px(context, 10f))
            }
        }
        // The short-video title appears only for a non-empty list. Cards alternate start/end by
        // index, so an odd count leaves the last card in the left column.
        talkerList.video_j?.let { videoJ ->
            if (videoJ.isNotEmpty()) {
                addSingleItemWithLp(item = TitleInfo(SpannableString(context.getString(R.string.liveSpeech_tiktokTitle, videoJ.size)).apply {
                    setSpan(RelativeSizeSpan(0.80f), 3, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }, DensityUtils.dp2px(context, 16f), DensityUtils.dp2px(context, 20f)))
            }
            addListItemsWithLp(list = videoJ) { index, _ ->
                GridLayoutParams(1, marginInfo = when (index and 1) {
                    0 -> startRect
                    else -> endRect
                })
            }
        }
        adapter.notifyDataSetChanged()
    }

    private companion object {

        private const val SPAN_COUNT = 2
        /**
         * 21/2 gives 10.5dp, converted to pixels once from the application instance when the
         * companion first loads.
         */
        private val itemGap = DensityUtils.dp2px(EsApplication.getEsInstance(), 21f / 2f)
        /**
         * The start rect gives left items an inner gap on the left edge, the end rect gives right
         * items one on the right edge, and the middle rect pads both edges of full-width items.
         */
        val startRect = Rect(itemGap, 0, 0, 0)
        val endRect = Rect(0, 0, itemGap, 0)
        val middleRect = Rect(itemGap, 0, itemGap, 0)
    }
}
