/*
 * Hosts a picture-share screen: onCreate adds the share board fragment into R.id.fl_board,
 * subclasses supply the image through getPreviewBitmap (returned unchanged by getShareBitmap), and
 * loadImageOnPreDraw renders a QR code sized to an ImageView once it has been measured. inProgress
 * is a plain flag with accessors that this class never reads itself.
 */
package com.torleren.ui.share

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import com.torleren.base.activity.StatisticsActivity
import com.torleren.component_base.R
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.ui.liveEvents.ticketDetail.QrCodeGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BasePictureShareActivity : StatisticsActivity() {

    /**
     * 创建一个分享Fragment时候,需要重写此方法创建对应的Fragment.
     */
    open fun createShareFragment(): ImageShareBoardDialogFragment {
        // Default board; subclasses override to supply their own ImageShareBoardDialogFragment
        // subtype.
        return ImageShareBoardDialogFragment()
    }

    abstract fun getPreviewBitmap(): Bitmap?

    fun getShareBitmap(): Bitmap? = getPreviewBitmap()

    private var inProgress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The board fragment is added under the tag "ShareFragment" inside postFrom's block.
        StatisticsActivity.postFrom(this) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fl_board, createShareFragment(), "ShareFragment")
                //设置入场、出场动画。
                setCustomAnimations(R.anim.dialog_share_in, R.anim.dialog_share_out)
            }.commit()
        }
    }

    fun isInProgress(): Boolean {
        return inProgress
    }

    fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
    }

    /**
     * 在view可用之后加载的图片的方法的实现。
     * @param view 可用的有宽高的view。
     * @param url 需要加载的图片。
     */
    fun loadImageOnPreDraw(view: ImageView, url: String) {
        //等view可用后加载图片。
        OneShotPreDrawListener.add(view) {
            // Runs once just before the view's first draw, when measuredWidth and measuredHeight
            // hold real sizes; the listener removes itself after firing.
            loadQrCodeBitmap(view, url)
        }
    }

    /**
     * Activity中异步请求图片的一个实践的方法。
     * @param view 目标设置的ImageView。使用它的尺寸来请求对应大小的图片。
     * @param targetUrl 需要加载的图片。
     */
    private fun loadQrCodeBitmap(view: ImageView, targetUrl: String) {
        // Starts on the main thread in the activity's lifecycle scope, generates the QR bitmap on
        // the IO dispatcher at the view's measured size, then sets it on the view back on main.
        CoroutineScopes.lifecycleScope(this).launch(Dispatchers.Main) {
            val bitmap = withContext(Dispatchers.IO) {
                QrCodeGenerator.generate(targetUrl, view.measuredWidth, view.measuredHeight)
            }
            view.setImageBitmap(bitmap)
        }
    }

}
