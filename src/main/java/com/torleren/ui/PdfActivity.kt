/*
 * Shows a PDF given by a URL extra in a PDFView and caches the file under the app's cache
 * directory. On the first open, the document source downloads the URL with the shared OkHttp
 * client into that cache file and then opens it. Later opens read the cached file directly. A
 * progress dialog stays up until the view reports that the document has loaded. A load error
 * deletes the cached file and shows a dialog that closes the screen.
 */
package com.torleren.ui

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler
import com.github.barteksc.pdfviewer.source.FileSource
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.component_base.R
import com.torleren.retrofitUtil.executeForBody
import com.torleren.util.LogDispatcher
import com.torleren.util.ToastUtil
import com.torleren.util.fileName
import com.torleren.util.kotlin.getStringParam
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Route(path = "/view/pdf")
class PdfActivity : BaseActivity() {

    /**
     * Read from the intent on first use; a missing extra becomes an empty string, as does the url
     * below.
     */
    private val titleLazy = lazy { intent.getStringParam("title") ?: "" }
    private val urlLazy = lazy { intent.getStringParam("url") ?: "" }

    private val titleText: String by titleLazy
    private val url by urlLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pdf)
        val pdfView: PDFView = findViewById(R.id.v_pdf)

        val pd = ProgressDialog(this).apply {
            setCanceledOnTouchOutside(false)
            setMessage("Waiting...")
            show()
        }
        if (titleText.isNotBlank()) {
            setTitle(titleText)
        }
        val dir = File(cacheDir, "pdf")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // The name comes from the URL path through fileName, and Uri.path excludes the query, so
        // URLs that differ only in their query string share one cache file.
        val pdfFile = File(dir, Uri.parse(url).path.fileName)
        pdfView.run {
            (if (pdfFile.exists()) {
                // A file found here is opened as is; failed downloads are deleted on IOException
                // and on load errors, so they are not reused.
                fromFile(pdfFile)
            } else {
                // 文件不存在时先下载到缓存目录再打开
                fromSource { context, core, password ->
                    val response = ServiceLocator.okHttpClient.newCall(
                        Request.Builder()
                            .url(url)
                            .get()
                            .build()
                    ).executeForBody()
                    // Write into the cache file; an IOException deletes the partial file before
                    // rethrowing, so the exists() check on the next open does not pick up a
                    // truncated copy.
                    try {

                        pdfFile.createNewFile()
                        // A null body from executeForBody leaves the empty file created just
                        // above; use closes both the body and the output stream.
                        response?.use { body -> FileOutputStream(pdfFile).use { body.byteStream().copyTo(it) } }
                    } catch (e: IOException) {
                        pdfFile.delete()
                        throw e
                    }
                    // Parsing goes through FileSource, so downloaded and cached files open the
                    // same way.
                    FileSource(pdfFile).createDocument(context, core, password)
                }
            })
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .onDraw { canvas, pageWidth, pageHeight, displayedPage ->
                    LogDispatcher.info(TAG, "onCreate:onDraw $pageWidth $pageHeight $displayedPage")
                }
                .onDrawAll { canvas, pageWidth, pageHeight, displayedPage ->
                    LogDispatcher.info(TAG, "onCreate:onDrawAll $pageWidth $pageHeight $displayedPage")
                }
                .onLoad { pageCount ->
                    LogDispatcher.info(TAG, "onCreate:onLoad $pageCount")
                    // The dialog shown at the start is dismissed only here, once the document has
                    // loaded.
                    pd.dismiss()
                }
                .onPageChange { page, pageCount ->
                    LogDispatcher.info(TAG, "onCreate:onPageChange $page/$pageCount")
                }
                .onPageScroll { page, positionOffset ->
                    LogDispatcher.info(TAG, "onCreate:onPageScroll $page $positionOffset")
                }
                .onError { t ->
                    LogDispatcher.error(TAG, "onCreate:onError ", t)
                    // Delete the cache so the next visit downloads again instead of reopening a
                    // bad file.
                    pdfFile.delete()
                    // Shows the throwable's text; OK closes the viewer.
                    AlertDialog.Builder(this@PdfActivity)
                        .setTitle(android.R.string.dialog_alert_title)
                        .setMessage(t.toString())
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            this@PdfActivity.finish()
                        }
                        .show()
                }
                .onPageError { page, t ->
                    ToastUtil.show(this@PdfActivity, t.message)
                    // Page errors only toast and log; the rest of the document stays open.
                    LogDispatcher.error(TAG, "onCreate:onPageError $page", t)
                }
                .onRender {
                    LogDispatcher.info(TAG, "onCreate:onRender $it")
                }
                .onTap {
                    // Returning false reports the tap as not handled by this listener.
                    false
                }
                .enableAnnotationRendering(false) // 渲染注释
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .spacing(10) // in dp
                .autoSpacing(false)
                .linkHandler(DefaultLinkHandler(pdfView))
                .pageFitPolicy(FitPolicy.WIDTH)
                .pageSnap(true) // 使页面与屏幕捕捉
                .pageFling(false) // 使页面函数的行为类似于ViewPager
                .nightMode(false)
                .load()
        }
    }

    companion object {

        /**
         * Log tag shared by every PDFView callback above.
         */
        private const val TAG = "KW_PdfActivity"
    }
}
