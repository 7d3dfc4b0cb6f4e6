/*
 * Plays one asset video per guide page: each resume copies the asset into the cache directory on
 * the IO dispatcher, then hands the path to the subclass's BannerVideoView and sets it to loop,
 * and each pause releases the player.
 */
package com.torleren.ui.welcome.guide

import android.content.Context
import com.torleren.base.fragment.BaseFragment
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.widget.video.BannerVideoView
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/** 使用[BannerVideoView]播放视频的引导页面基类 */
abstract class BaseVideoGuideFragment(private val fileName: String) : BaseFragment() {

    abstract val bannerVideoView: BannerVideoView

    /** 把assets中的文件[fileName]存放在Cache中，已存在则返回Cache中的路径 */
    private fun copyAssetToCache(context: Context, fileName: String): String {
        val file = File(context.cacheDir, fileName)
        // An existing cache file is reused as is, so later resumes skip the copy.
        if (file.exists()) {
            return file.path
        }
        try {
            context.assets
                .open(fileName)
                .use { input -> FileOutputStream(file).use { input.copyTo(it) } }
        } catch (e: Exception) {
            // Deletes a partial copy so the existence check above cannot return a truncated file
            // later; the error is still rethrown.
            file.delete()
            throw e
        }
        return file.path
    }

    override fun onPause() {
        super.onPause()
        bannerVideoView.releaseVideoView(true)
    }

    override fun onResume() {
        super.onResume()
        CoroutineScopes.lifecycleScope(this).launch {
            val videoPath = withContext(Dispatchers.IO) {
                copyAssetToCache(requireContext(), fileName)
            }
            bannerVideoView.play(
                videoPath,
                {
                    bannerVideoView.videoView.apply {
                        // mediaPlayer may be null here, in which case looping is not set.
                        mediaPlayer?.isLooping = true
                    }
                },
                {

                }
            )
        }
    }
}
