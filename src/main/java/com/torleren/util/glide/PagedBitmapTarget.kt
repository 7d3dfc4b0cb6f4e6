/*
 * Receives an image file from a Glide load, cuts it into horizontal strips no taller than
 * pageHeight and hands the strips to the subclass as bitmaps. onResourceReady starts a coroutine
 * on the main thread, runs decodePages on the IO dispatcher, appends the result to pages and then
 * calls onPagesLoaded. Cancelling the job in onDestroy stops a decode that is still pending from
 * delivering. The companion reads the largest EGL pbuffer width and the GL maximum texture size,
 * and falls back to 2048 or raises a lower value to it.
 */
package com.torleren.util.glide

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.opengl.GLES10
import android.opengl.GLES11
import android.opengl.GLES20
import android.opengl.GLES30
import android.os.Build
import androidx.annotation.IntRange
import androidx.annotation.WorkerThread
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 分页[Bitmap]的实现。
 */
abstract class PagedBitmapTarget(
    /**
     * 单个页面的高度。
     */
    @IntRange(from = 1, to = 4096) private val pageHeight: Int
) : CustomTarget<File>(), CoroutineScope {

    /**
     * Used as the preferred config for every decode in decodePages; if region decoding fails while
     * this is HARDWARE on API 26+, the full-image fallback uses ARGB_8888 instead.
     */
    var config: Bitmap.Config = Bitmap.Config.RGB_565

    /**
     * 协程作用域的Job，在onDestroy时取消。
     */
    private var job = Job()

    /**
     * 获取主线程[CoroutineContext]。
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onLoadCleared(drawable: Drawable?) {

    }

    /**
     * The decoded pages are appended to pages, which is never reset, and the whole list is then
     * passed on, so a second file delivered to this target adds its pages after the first file's
     * pages.
     */
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        launch(Dispatchers.Main) {
            val bitmaps = withContext(Dispatchers.IO) {
                decodePages(resource)
            }

            pages.addAll(bitmaps)

            onPagesLoaded(pages)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    /**
     * Bitmap页集合。
     */
    private val pages: MutableList<Bitmap> = mutableListOf()

    /**
     * 回收所有bitmap的实例。
     */
    fun recyclePages() {

        // With no pages, nothing is recycled.
        if (pages.isEmpty()) return

        // Every bitmap already handed to onPagesLoaded is recycled here, so callers must stop
        // drawing them before they call this.
        pages.forEach {
            it.recycle()
        }
    }

    /**
     * Called on the main thread with the same list object held in pages, not a copy.
     */
    abstract fun onPagesLoaded(pages: List<Bitmap>)

    /**
     * 对[file]进行解码。
     */
    @WorkerThread
    private fun decodePages(file: File): List<Bitmap> {

        // step.1、获取长和宽
        val options = BitmapFactory.Options().also {
            // This is a bounds-only pass: decodeFile fills outHeight without allocating pixels.
            it.inJustDecodeBounds = true
        }

        // step.2、进行decode。
        BitmapFactory.decodeFile(file.absolutePath, options)

        // 获取图片的高度。
        val imageHeight = options.outHeight
        var decodeOptions = BitmapFactory.Options().also {
            it.inPreferredConfig = config
        }

        // Ceiling division: with a height of 5000 and a pageHeight of 2048, the result is 2 full
        // pages plus a remainder of 904, giving 3.
        val count = imageHeight / pageHeight + (if (imageHeight % pageHeight > 0) 1 else 0)

        // An image no taller than one page is decoded whole and skips the region decoder.
        if (count == 1) {
            return listOf(BitmapFactory.decodeFile(file.absolutePath, decodeOptions))
        }

        val regionDecoder = BitmapRegionDecoder.newInstance(file.absolutePath, true)

        val imageWidth = regionDecoder.width

        val rect = Rect()

        val list = ArrayList<Bitmap>(count)

        for (i in 0 until count) {
            val top = i * pageHeight
            // The last strip is clipped to the image: in the example above, i = 2 gives top 4096
            // and bottom 4096 + min(904, 2048) = 5000.
            rect.set(0, top, imageWidth, top + min(imageHeight - top, pageHeight))
            list += regionDecoder.decodeRegion(rect, decodeOptions)
        }

        // The region decoder is released before the fallback, which decodes the full file again.
        regionDecoder.recycle()

        // 检查是否有一块区域转换失败。
        if (list.any { it == null }) {

            // 针对Android 8.0 硬件Bitmap，改为普通Bitmap
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // For the fallback, the HARDWARE config is replaced with a fresh Options set to
                // ARGB_8888, and every other option is dropped.
                if (decodeOptions.inPreferredConfig == Bitmap.Config.HARDWARE) {
                    decodeOptions = BitmapFactory.Options().also {
                        it.inPreferredConfig = Bitmap.Config.ARGB_8888
                    }
                }
            }

            // 如果区域解码失败，则整图解码后再裁剪; 操作比较耗时。
            val oldBitmap = BitmapFactory.decodeFile(file.absolutePath, decodeOptions)

            for (i in list.indices) {
                if (list[i] == null) {
                    // 跟不上，还转个**
                    val top = i * pageHeight

                    // Each failed strip is cut from the full bitmap using the same rectangle that
                    // the region pass used for that index.
                    list[i] = Bitmap.createBitmap(
                        oldBitmap,
                        0,
                        top,
                        imageWidth,
                        min(
                            imageHeight - top,
                            pageHeight
                        )
                    )
                }
            }

            // 回收原来的
            oldBitmap.recycle()
        }

        return list
    }

    companion object {

        /**
         * Computed once, when the companion is first used, by initialising and then terminating
         * the default EGL display.
         */
        val maxTextureSize: Int = queryEglMaxSize()

        /**
         * 查询EGL尺寸。
         */
        private fun queryEglMaxSize(): Int {
            var width = 0
            val egl = EGLContext.getEGL() as EGL10
            val dpy = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
            val vers = IntArray(2)
            egl.eglInitialize(dpy, vers)

            val numConfigs = IntArray(1)
            egl.eglGetConfigs(dpy, null, 0, numConfigs)
            val configs = arrayOfNulls<EGLConfig>(numConfigs[0])
            egl.eglGetConfigs(dpy, configs, numConfigs[0], numConfigs)
            val value = IntArray(1)

            var i = 0
            val n = numConfigs[0]
            while (i < n) {
                egl.eglGetConfigAttrib(dpy, configs[i], EGL10.EGL_MAX_PBUFFER_WIDTH, value)
                // Keeps the largest EGL_MAX_PBUFFER_WIDTH found across all reported configs.
                if (width < value[0]) {
                    width = value[0]
                }
                i++
            }
            egl.eglTerminate(dpy)

            // The result is never below 2048: if every config reports 1024, the method returns
            // 2048.
            return max(width, 2048)
        }

        /**
         * 查询Canvas尺寸。
         */
        private fun queryCanvasMaxHeight() {
            Canvas().maximumBitmapHeight
        }

        /**
         * 查询GL最大纹理尺寸。
         */
        fun queryGlMaxTextureSize(): Int {
            val buff = IntArray(1) { 0 }
            // glGetIntegerv leaves buff at 0 when nothing is written, so each following binding is
            // tried in turn while the value is still 0.
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, buff, 0)
            if (buff[0] == 0) {
                GLES11.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, buff, 0)
                if (buff[0] == 0) {
                    GLES20.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, buff, 0)
                    if (buff[0] == 0) {
                        GLES30.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, buff, 0)
                        // GLES10 -> GLES11 -> GLES20 -> GLES30
                    }
                }
            }

            // 2048 is the fallback when no binding reported a size.
            return if (buff[0] != 0) buff[0] else 2048
        }
    }
}
