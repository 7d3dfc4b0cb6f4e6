/*
 * Confirms a live booking by showing the start time carried in the launching intent. A tap
 * anywhere on the page closes it.
 */
package com.torleren.ui.liveDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityBookingSuccessBinding
import com.torleren.util.kotlin.setActivityContentAndBind

/**
 * 直播预约成功页面
 */
class BookingSuccessActivity : StatisticsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = setActivityContentAndBind(
            R.layout.activity_booking_success,
            ActivityBookingSuccessBinding::bind
        )
        // Without the extra the value is null, so the start-time text stays empty.
        val startTime = intent.getStringExtra(START_TIME)
        viewBinding.startTimeText.text = startTime
        viewBinding.root.setOnClickListener {
            finish()
        }
    }

    companion object {
        /**
         * This key is private, so createIntent is the only way to supply the start time.
         */
        private const val START_TIME = "startTime"
        @JvmStatic
        fun createIntent(context: Context, detailInfo: LiveDetailInfo): Intent {
            val intent = Intent(context, BookingSuccessActivity::class.java)
            intent.putExtra(START_TIME, detailInfo.startTime)
            return intent
        }
    }
}
