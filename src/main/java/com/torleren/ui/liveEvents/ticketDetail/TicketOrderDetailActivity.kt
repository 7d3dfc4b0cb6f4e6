/*
 * Shows one ticket order that arrives as a Parcelable extra built by createIntent, and finishes at
 * once when that extra is absent. After binding the layout, onCreate makes the back button hide
 * once the page scrolls past a small offset. It loads the cover as a software bitmap and tints the
 * page background from the cover's bottom-right pixel. It then fills the text fields and renders
 * the QR code off the main thread. The cover and title get transition names equal to the cover URL
 * and the title text, so shared-element transitions can match them.
 */
package com.torleren.ui.liveEvents.ticketDetail

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.ImageViewTarget
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.ticket.TicketOrder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityTicketOrderDetailBinding
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.glide.withDefaultTransition
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.view.WindowInsetsHelper
import com.torleren.viewModel.normalizeUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 演出票
 */
class TicketOrderDetailActivity : StatisticsActivity() {

    /**
     * Assigned only after the extra check in onCreate, which returns before any use when the extra
     * is missing.
     */
    private lateinit var mTicketOrder: TicketOrder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val ticketOrder = intent.getParcelableExtra<TicketOrder>(EXTRA_TICKET_ORDER)
        if (ticketOrder == null) {
            finish()
            return
        }
        mTicketOrder = ticketOrder

        setActivityContentAndBind(
            R.layout.activity_ticket_order_detail,
            ActivityTicketOrderDetailBinding::bind
        ).apply {

            WindowInsetsHelper.adjustBottomPadding(container)

            // back button & scroll
            backButton.setOnClickListener {
                finish()
            }
            WindowInsetsHelper.adjustTopMargin(backButton)
            // The back button shows only while scrollY is at most 30 pixels, so a scrollY of 30
            // shows it and 31 hides it.
            scrollContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY <= 30) {
                    backButton.show()
                } else {
                    backButton.hide()
                }
            })

            // cover image
            ViewCompat.setTransitionName(coverImage, mTicketOrder.cover)
            // disallowHardwareConfig is required because the getPixel call below cannot read
            // hardware bitmaps.
            this@TicketOrderDetailActivity.requestManagerFor()
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .disallowHardwareConfig()
                .withDefaultTransition()
                .load(normalizeUrl(mTicketOrder.cover))
                .into(object : ImageViewTarget<Bitmap>(coverImage) {
                    // Wraps the bitmap in a BitmapDrawable with top-start gravity, so the image is
                    // drawn from the top. A null resource leaves the view unchanged.
                    override fun setResource(resource: Bitmap?) {
                        resource ?: return
                        val coverResource = BitmapDrawable(resources, resource).apply {
                            // 从上方开始
                            gravity = Gravity.TOP or Gravity.START
                        }
                        // The bottom-right pixel's color fills the background around the image.
                        // For an 800x600 bitmap, that is pixel (799, 599).
                        background.setBackgroundColor(
                            resource.getPixel(resource.width - 1, resource.height - 1)
                        )
                        getView().setImageDrawable(coverResource)
                    }
                })


            // title
            num.text = mTicketOrder.num
            // The title's transition name is its own text, just as the cover's transition name is
            // its URL.
            title.text = mTicketOrder.title.also {
                ViewCompat.setTransitionName(title, it)
            }
            idValue.text = mTicketOrder.times
            // date
            dateValue.text = mTicketOrder.start_time
            // address
            addressValue.text = mTicketOrder.address
            // orderId
            orderNoValue.text = mTicketOrder.order_no
            // 订单价格
            orderPriceValue.text = mTicketOrder.total_amount.toString()
            // 创建时间
            createTimeValue.text = mTicketOrder.ctime

            // qrCodeImage
            if (!TextUtils.isEmpty(mTicketOrder.qrcode)) {
                // Runs only when qrcode is non-empty. The code is generated on Dispatchers.Default
                // and the bitmap is set on Main, inside a scope tied to this activity's lifecycle.
                // Its size comes from the layout params because the view has not been measured yet
                // during onCreate.
                CoroutineScopes.lifecycleScope(this@TicketOrderDetailActivity).launch(Dispatchers.Main) {
                    qrCodeImage.setImageBitmap(
                        withContext(Dispatchers.Default) {
                            QrCodeGenerator.generate(
                                mTicketOrder.qrcode,
                                qrCodeImage.layoutParams.width,
                                qrCodeImage.layoutParams.height
                            )
                        }
                    )
                }
            }

        }

    }

    companion object {

        /**
         * Key shared by createIntent, which writes the order, and onCreate, which reads it back.
         */
        private const val EXTRA_TICKET_ORDER = "ticketOrder"

        @JvmStatic
        fun createIntent(context: Context, ticketOrder: TicketOrder): Intent {
            return Intent(context, TicketOrderDetailActivity::class.java).apply {
                putExtra(EXTRA_TICKET_ORDER, ticketOrder)
            }
        }
    }
}
