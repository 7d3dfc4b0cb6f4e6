/*
 * Binds the video info section of a detail page: the video's details, the other videos of the same
 * speech, two ad areas, the talker's rich-text info and the publisher actions. Setting videoDetail
 * reruns the base class's bindVideoInfo, and refresh rebinds every part from the current
 * videoDetail. The speech list shares the videos list with its adapter, and bindSpeechList clears,
 * refills and notifies it. Video taps go to onVideoClick, and pages open through ARouter routes
 * with the chosen item as a parcelable extra.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.user.Talker
import com.torleren.bean.video.SimpleVideoInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_video.databinding.ItemVideoDetailBinding
import com.torleren.module.FollowRepository
import com.torleren.ui.videoPlayer.videoDetail.videoDetail.binder.LiveBrotherBinder
import com.torleren.ui.webview.WebViewActivity
import com.torleren.util.ToastUtil
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.PageNavigator
import com.zzhoujay.richtext.RichText
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import kotlinx.coroutines.launch

/**
 * 视频信息显示。
 */
abstract class VideoDetailViewHolder(private val host: Fragment, binding: ItemVideoDetailBinding, videoDetailInfo: VideoDetailInfo) :
    LazyLoadHelper(host.requireContext(), binding) {

    private val publisherService = FollowRepository()
    private val root = binding.root
    /**
     * Backing list of the speech-video adapter; only bindSpeechList changes it.
     */
    private val videos = mutableListOf<SimpleVideoInfo>()

    /**
     * Lets the speech list jump to the current video once per holder, so later rebinds keep the
     * user's scroll position.
     */
    private var autoScroll = true

    /**
     * The initializer stores the value without running the setter; the assignment in init is what
     * first calls bindVideoInfo.
     */
    var videoDetail: VideoDetailInfo = videoDetailInfo
        set(value) {
            field = value
            bindVideoInfo(value)
        }

    init {
        //视频信息、按钮等
        videoDetail = videoDetailInfo
        //讲演视频列表
        binding.brotherVideosList.apply {
            adapter = MultiTypeAdapter(videos).apply {
                register(SimpleVideoInfo::class.java, brotherBinder())
            }
            setHasFixedSize(true)
        }
        //视频切换按钮点击事件
        binding.titleLayout.setOnClickListener {
            // Toggles the speech list and turns the arrow to 180 or back to 0 degrees over 300 ms.
            if (binding.brotherVideosList.visibility == View.GONE) {
                binding.showImage.animate().rotation(180f).setDuration(300).start()
                binding.brotherVideosList.visibility = View.VISIBLE
            } else {
                binding.showImage.animate().rotation(0f).setDuration(300).start()
                binding.brotherVideosList.visibility = View.GONE
            }

        }
        //讲演列表
        bindSpeechList() //讲演信息显示
        //banner点击事件
        binding.adImage.setOnClickListener { view ->
            val context = view.context
            // Both ad listeners read videoDetail at click time, so they follow the latest video
            // set.
            val headerAd = videoDetail.header_ad!!
            PageNavigator.navigate(context, "", headerAd.img, headerAd.page)
        }
        //广告点击事件
        binding.adLayout.setOnClickListener { view ->
            val context = view.context
            val advertising = videoDetail.advertising!!
            PageNavigator.navigate(context, advertising.page)
        }
        //显示讲者信息
        bindTalkerInfo(binding)
    }

    fun getRoot(): View = root

    /**
     * 视频播放子类通过该方法分发点击视频事件。
     */
    abstract fun onVideoClick(info: SimpleVideoInfo)

    /** The binder of the speech's other videos, marking the one of [videoDetail] as playing. */
    private fun brotherBinder() = object : LiveBrotherBinder(videoDetail.id) {
        override fun onItemClick(info: SimpleVideoInfo) {
            onVideoClick(info)
        }
    }

    /**
     * The binder takes the playing id when it is created, so a new one with the current id is
     * registered before bindSpeechList notifies the adapter.
     */
    fun refresh() {
        (getBinding().brotherVideosList.adapter as? MultiTypeAdapter)?.register(SimpleVideoInfo::class.java, brotherBinder())
        bindSpeechList()
        bindVideoInfo(videoDetail)
        bindTalkerInfo(getBinding())
    }

    @SuppressLint("SetTextI18n")
    private fun bindSpeechList() {
        val speechData = videoDetail.speechData
        val list = speechData?.videos
        videos.clear()
        // The header shows only with two or more videos; an empty or single-video list hides it
        // and leaves the list empty.
        if (speechData != null && list != null && list.isNotEmpty() && list.size != 1) {
            getBinding().brotherHeaderLayout.isVisible = true
            //设置背景图片
            val backgroundImage = getBinding().backgroundImage
            host.requestManagerFor()
                .load(speechData.a_cover)
                .override(Integer.MIN_VALUE)
                .transform(BlurTransformation(15, 3), ColorFilterTransformation(0xbf000000.toInt()))
                .into(backgroundImage)
            getBinding().speechTitleText.text = speechData.a_title
            //设置讲演的数量信息
            val indexOfFirst = list.indexOfFirst { it.id == videoDetail.id }
            // Shows the position over the total: the third of five videos gives 3/5, and a video
            // missing from the list gives 0/5.
            getBinding().lectureCountText.text = (indexOfFirst + 1).toString() + "/" + list.size
            //讲演列表
            videos.addAll(list)
            // 自动滚动到当前视频位置。
            if (autoScroll && indexOfFirst >= 0) {
                autoScroll = false
                // Posted so the scroll runs after the list has laid out the new items.
                getBinding().brotherVideosList.post { scrollToIndex(this, indexOfFirst) }
            }
        } else {
            getBinding().brotherHeaderLayout.isVisible = false
        }
        getBinding().brotherVideosList.adapter?.notifyDataSetChanged()
    }

    private fun scrollToIndex(holder: VideoDetailViewHolder, index: Int) {
        holder.getBinding().brotherVideosList.scrollToPosition(index)
    }

    /**
     * 绑定讲者信息。
     */
    private fun bindTalkerInfo(binding: ItemVideoDetailBinding) {
        val talker = videoDetail.talker
        val infoString = talker?.info
        // Missing or blank talker info hides the rich text view.
        if (infoString.isNullOrBlank()) {
            binding.richText.isVisible = false
        } else {
            binding.richText.isVisible = true
            // Paragraph tags are renamed to pp before RichText parses the markup.
            val info = infoString.replace("<p>", "<pp>").replace("</p>", "</pp>")
            // A tapped image opens the photo route with that image's URL and the video title.
            RichText.from(info).bind(binding).imageClick{ imageUrls, position ->
                ARouter.getInstance().build("/view/photo").withString("url", imageUrls[position]).withString("title", videoDetail.title).navigation()
            }.into(binding.richText)
        }
    }

    override fun openPublisherVideos(publisher: Publisher) {
        ARouter.getInstance().build("/publisher/videos")
            .withParcelable("detail", publisher)
            .navigation()
    }

    override fun followPublisher(publisher: Publisher) {
        // bindPublisher runs before and after toggleFollow, so the view is bound again once the
        // toggle returns.
        CoroutineScopes.lifecycleScope(host).launch {
            bindPublisher(publisher)
            val context = host.requireContext()
            publisherService.toggleFollow(publisher, context)
            bindPublisher(publisher)
        }
    }

    override fun openTalkerDetail(talker: Talker) {
        val unavailableMsg = talker.unavailableMsg
        // A non-blank unavailable message is shown as a toast instead of opening the talker page.
        if (!unavailableMsg.isNullOrBlank()) {
            ToastUtil.show(host, unavailableMsg)
        } else {
            ARouter.getInstance().build("/talker/detail")
                .withParcelable("detail", talker)
                .navigation()
        }
    }

    /**
     * 打开讲者微博
     */
    override fun openWeibo(talker: Talker) {
        host.startActivity(WebViewActivity.createIntent(host.context, null, null, talker.weibo))
    }

    /**
     * 设置更多按钮的点击响应事件。
     */
    fun setOnMoreClickListener(listener: View.OnClickListener) {
        // Replaces any earlier listener on the summary more button.
        getBinding().summaryMoreButton.setOnClickListener(listener)
    }
}
