package com.torleren.ui.share

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_base.R
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.GraphicsMode

/** Sharing as a picture card: the card carries the link as a QR code; the lite app shares no video. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureShareTest {

    private val video = VideoDetailInfo(id = 7, title = "How teams grow", summary = "Three habits of growing teams")

    @Test
    fun theCardCarriesTheVideoLinkAsAQrCode() {
        val content = ShareContentFactory.forVideoDetail(video)
        val intent = PictureShareActivity.createIntent(RuntimeEnvironment.getApplication(), content.title, content.preview, content.description, content.targetUrl)
        val card = Robolectric.buildActivity(PictureShareActivity::class.java, intent).setup().visible().get()
        val qrCode = card.findViewById<ImageView>(R.id.img_qrcode)
        idleUntil { qrCode.drawable is BitmapDrawable }
        val bitmap = (qrCode.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val link = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals(ShareUrlFactory.videoUrl(video), link)
        assertTrue(texts(card.window.decorView).containsAll(listOf("【示例讲堂】How teams grow", "Three habits of growing teams")))
    }

    @Test
    fun theLiteAppOnlyTellsThatVideosCannotBeSharedYet() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VideoPictureShareFactory.createVideoShareDialog(video).show(host.supportFragmentManager, "share")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("暂不支持分享", ShadowToast.getTextOfLatestToast())
        assertTrue(host.supportFragmentManager.fragments.isEmpty())
    }
}
