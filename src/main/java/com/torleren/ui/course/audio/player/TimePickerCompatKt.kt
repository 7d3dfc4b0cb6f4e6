/*
 * Reads and writes a TimePicker's hour and minute through the hour and minute properties from API
 * 23 (M) and the deprecated currentHour and currentMinute below it, and turns a picked clock time
 * into a duration. applyPickerTime stores the difference from a reference as epoch milliseconds
 * and switches the Calendar to UTC, so HOUR_OF_DAY and MINUTE then read as that difference modulo
 * 24 hours.
 */
package com.torleren.ui.course.audio.player

import android.os.Build
import android.text.format.DateUtils
import android.widget.TimePicker
import java.util.Calendar
import java.util.SimpleTimeZone

internal fun TimePicker.getPickerHour(): Int{
    return getHourCompat()
}

internal fun TimePicker.getPickerMinute(): Int{
    return getMinuteCompat()
}

internal fun TimePicker.setPickerHour(hour: Int){
  setHourCompat(hour)
}

internal fun TimePicker.setPickerMinute(minute: Int){
    setMinuteCompat(minute)
}

/**
 * 将[timePicker]的时分应用到此时间，并换算为相对于[currentTime]的时长。
 * 比如[currentTime]=9:00，[timePicker]=12:00，
 * 则结果的时分为3:00。
 * 注: 时间日期为虚拟的。
 */
internal fun Calendar.applyPickerTime(
    timePicker: TimePicker,
    currentTime: Calendar
) {

    // 应用到当前
    set(Calendar.HOUR_OF_DAY, timePicker.getHourCompat())
    set(Calendar.MINUTE, timePicker.getMinuteCompat())

    // 当前时间小于设定的时间，则认为当前设定时间为第二天的时间
    if (currentTime < this) {
        // Adding a day leaves the hour read afterwards unchanged, since only the difference modulo
        // 24 hours survives; when the picked time is earlier, e.g. 8:00 against 9:00, the negative
        // difference reads as 23:00.
        add(Calendar.HOUR_OF_DAY, 24)
    } else if (currentTime.getTimeDifference(
            this
        ) > DateUtils.DAY_IN_MILLIS
    ) {
        roll(Calendar.HOUR_OF_DAY, 24)
    }
    // 相差的时间
    timeInMillis = getTimeDifference(currentTime)

    // 设置为UTC时间
    timeZone = SimpleTimeZone(0, "UTC")
}

private fun TimePicker.getHourCompat() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    hour
} else {
    @Suppress("DEPRECATION")
    currentHour
}
private fun TimePicker.getMinuteCompat() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    minute
} else {
    @Suppress("DEPRECATION")
    currentMinute
}

/**
 * Positive when the receiver is later than to.
 */
private fun Calendar.getTimeDifference(
    to: Calendar,
) = timeInMillis - to.timeInMillis

private fun TimePicker.setHourCompat(hour:Int){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setHour(hour)
    } else {
        @Suppress("DEPRECATION")
        currentHour = hour
    }
}

private fun TimePicker.setMinuteCompat(minute:Int){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setMinute(minute)
    } else {
        @Suppress("DEPRECATION")
        currentMinute = minute
    }
}
