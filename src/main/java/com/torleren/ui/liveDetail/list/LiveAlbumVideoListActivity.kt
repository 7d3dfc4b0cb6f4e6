/*
 * Shows one live album: a header with cover, title and summary, a share action in the menu, and a
 * fragment listing the album's videos. onCreate builds the album from the intent extras plus the
 * "title" param and finishes if that yields nothing. The fragment rebuilds its own LiveAlbum from
 * the same extras, without the title. Each page comes from getLiveAlbumDetail, whose album content
 * is posted back to bindAlbum to refresh the header before the result is mapped into
 * LiveDetailInfo rows. Tapping a video routes to "/liveProxy/gateway".
 */
package com.torleren.ui.liveDetail.list

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.CollapsingToolbarTintListener
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.adapter.WrapperAdapters
import com.torleren.base.activity.BaseScrimCoverActivity
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.binder.LiveAlbumVideoBinder
import com.torleren.component_list.R
import com.torleren.retrofitUtil.LiveAlbumMapper
import com.torleren.retrofitUtil.MainApi
import com.torleren.ui.share.ShareDialogFactory
import com.torleren.util.PowerSaveModeHelper
import com.torleren.util.glide.GlideRequestBuilder
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.glide.withDefaultTransition
import com.torleren.util.kotlin.extraSection
import com.torleren.util.kotlin.getStringParam
import com.torleren.util.kotlin.hasAliveActivity
import com.torleren.util.syncAlbum
import com.torleren.viewModel.normalizeUrl
import io.reactivex.Single
import jp.wasabeef.glide.transformations.ColorFilterTransformation

/**
 * 直播专辑下的视频列表
 */
@Route(path = "/liveList/albumLiveList")
class LiveAlbumVideoListActivity : BaseScrimCoverActivity<LiveAlbumVideoListActivity.Fragment>() {

    /**
     * 进入该页面时，需要从Intent中获取到对象。
     */
    private lateinit var liveAlbum: LiveAlbum

    /**
     * 分享功能
     */
    private var shareProvider: CollapsingToolbarTintListener? = null

    /**
     * liveAlbum must be assigned before bindAlbum runs, because bindAlbum syncs into it. On the
     * finish() path it is left unassigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val album = extraSection { LiveAlbum(it, intent.getStringParam("title")) }
        if (album == null) {
            finish()
            return
        }
        liveAlbum = album
        bindAlbum(album)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_live_album_video_list, menu)
        menu?.findItem(R.id.action_share)?.let { shareMenuItem ->
            shareProvider?.tintMenuItem(shareMenuItem)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The share dialog reads the current liveAlbum, which also holds any details that later
        // pages synced in through bindAlbum.
        if (item.itemId == R.id.action_share) {
            ShareDialogFactory.fromLiveAlbum(liveAlbum).show(supportFragmentManager, "CommonShareFactory")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun createFragment() = Fragment()

    /**
     * 显示专辑的封面、标题和简介，加载到专辑详情后也会再调用。
     * @param liveAlbum LiveAlbum
     */
    fun bindAlbum(liveAlbum: LiveAlbum) {
        // 把新的liveAlbum同步到当前的liveAlbum上
        this.liveAlbum.syncAlbum(liveAlbum)
        // 开始绑定UI
        val imageView = binding.coverImage
        // After the sync, cover, title and summary are read from the argument, not from the synced
        // field.
        val cover = liveAlbum.cover
        val placeholderRes = R.drawable.video_detail_recommend
        // With a zero resource, or a getDrawable that returns null, both Glide and
        // setImageDrawable receive a null placeholder.
        val placeholder: Drawable? = if (placeholderRes != 0) {
            ContextCompat.getDrawable(imageView.context, placeholderRes)
        } else {
            null
        }
        if (!imageView.hasAliveActivity()) {
            // A cover that is null, blank or starts with "?" counts as unusable and goes to the
            // placeholder branch.
            if (!cover.isNullOrBlank() && !cover.startsWith("?")) {
                // Using the cover URL as transitionName lets a shared-element transition match by
                // that name. The property exists only from API 21, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imageView.transitionName = cover
                }
                val request: GlideRequestBuilder<Drawable> = imageView.requestManagerFor().asDrawable()
                    .load(normalizeUrl(cover)).placeholder(placeholder).error(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                // Branches are checked in order: a RoundedImageView loses animation even in
                // power-save mode, power-save mode gets the default transition, and any other view
                // gets a 500 ms cross-fade. For example, a plain ImageView with power save off
                // cross-fades. With adjustViewBounds set, override(Int.MIN_VALUE) asks Glide for
                // the original size, and a colour filter is applied before loading into the view.
                val styled: GlideRequestBuilder<Drawable> = when {
                    imageView is RoundedImageView -> request.dontAnimate().withDefaultTransition()
                    PowerSaveModeHelper.isPowerSaveMode(imageView.context) -> request.withDefaultTransition()
                    else -> request.transition(DrawableTransitionOptions.withCrossFade(500))
                }
                (if (imageView.adjustViewBounds) styled.override(Int.MIN_VALUE) else styled)
                    .transform(ColorFilterTransformation(0x7F000000)).into(imageView)
            } else {
                // 没有可用的封面地址时直接显示占位图
                imageView.setImageDrawable(placeholder)
            }
        }
        // Title and summary are updated in every case, whatever happens to the cover.
        binding.titleText.text = liveAlbum.title
        binding.summaryText.text = liveAlbum.summary
    }

    /**
     * Reuses the base paging pipeline and click routing, but renders rows with
     * LiveAlbumVideoBinder and adds a footer.
     */
    class Fragment : BaseForwardListUiFragment() {

        class VideoDetailClickBinder : LiveAlbumVideoBinder() {

            override fun onVideoClick(info: LiveDetailInfo) {
                ARouter.getInstance().build("/liveProxy/gateway").withParcelable("detail", info).navigation()
            }
        }

        /**
         * Being lazy, requireActivity is called only on first access, from fetchLiveList, once the
         * fragment is attached. Without usable extras it falls back to a default LiveAlbum, whose
         * id is then sent in the request.
         */
        private val albumLazy = lazy { requireActivity().extraSection { LiveAlbum(it) } ?: LiveAlbum() }

        private val album: LiveAlbum by albumLazy

        /**
         * Keeps the inherited config and changes only the page size, to 0.
         */
        override fun initConfig(config: BaseContentListOldApiFragment.ListConfig): BaseContentListOldApiFragment.ListConfig {
            return super.initConfig(config).setPageSize(0)
        }

        /**
         * map runs upstream of observeOn in requestPage, on the thread the network result arrives
         * on. That is why the header refresh is posted rather than called directly.
         */
        override fun fetchLiveList(netApi: MainApi, page: Int): Single<NetResult<List<LiveDetailInfo>>> {
            return netApi.getLiveAlbumDetail(album.id, page).map { result ->
                val content = result.content
                // If the host is not a LiveAlbumVideoListActivity, the header is not refreshed,
                // but the rows are still mapped and returned.
                val activity = requireActivity() as? LiveAlbumVideoListActivity
                if (content != null && activity != null) {
                    // 用返回的专辑详情刷新页面头部
                    this.postIfAlive(Runnable { activity.bindAlbum(content) })
                }
                LiveAlbumMapper.toLiveDetails(result)
            }
        }

        /**
         * The MultiTypeAdapter is wrapped so that a footer can follow the rows. The footer is
         * added once, when the adapter is created.
         */
        override fun newAdapter(list: MutableList<LiveDetailInfo>): RecyclerView.Adapter<*> {
            return WrapperAdapters.wrap(MultiTypeAdapter(list)
                .apply { register(LiveDetailInfo::class.java, VideoDetailClickBinder()) }).apply {
                // 列表底部：“没有更多数据了”
                addFooterView(R.layout.item_nomore, null)
            }
        }
    }
}
