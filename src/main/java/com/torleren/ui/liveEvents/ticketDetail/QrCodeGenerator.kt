package com.torleren.ui.liveEvents.ticketDetail

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws a ticket's check-in code as a black-on-white QR bitmap of the given size.
 */
object QrCodeGenerator {

    fun generate(content: String?, width: Int, height: Int): Bitmap {
        val matrix = QRCodeWriter().encode(content.orEmpty(), BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.MARGIN to 1))
        val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
