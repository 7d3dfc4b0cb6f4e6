package com.torleren.view

import android.os.CountDownTimer
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 重新发送验证码的倒计时：期间按钮不可点，显示剩余秒数（countdownRes 的 %1$s），结束后恢复 normalRes。
 */
class TextCountdown internal constructor(
    private val text: TextView,
    @StringRes private val normalRes: Int,
    @StringRes countdownRes: Int,
    seconds: Int,
) {
    private val timer = object : CountDownTimer(seconds * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            text.text = text.context.getString(countdownRes, ((millisUntilFinished + 999) / 1000).toString())
        }

        override fun onFinish() = reset()
    }

    init {
        text.isEnabled = false
        timer.start()
    }

    private fun reset() {
        text.isEnabled = true
        text.setText(normalRes)
    }

    fun cancel() {
        timer.cancel()
        reset()
    }

    /** 页面销毁时停止倒计时 */
    fun cancelOnDestroy(owner: LifecycleOwner): TextCountdown = apply {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) timer.cancel()
        })
    }
}

fun TextView.createCountdown(@StringRes normalRes: Int, @StringRes countdownRes: Int, seconds: Int = 60) =
    TextCountdown(this, normalRes, countdownRes, seconds)
