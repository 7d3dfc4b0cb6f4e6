/*
 * Binds a Course into the audio player screen: title, cover, buy or VIP hints with their bottom
 * bar, the favourite checkbox and the lesson subtitle. Construction binds the course, then
 * measures a seek bar thumb built from an inflated text view before sizing the seek bar padding.
 * updateProgressText reads the seek bar's progress and max into the thumb and, when shown, into
 * tvDuration. The timer dialog converts between a clock time and a duration and reports hours and
 * minutes to the listener, while getSelectedTimerIndex maps MediaPlayerManager's timer state to an
 * option index.
 */
package com.torleren.ui.course.audio.player

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import com.torleren.bean.course.Course
import com.torleren.bean.course.Lesson
import com.torleren.component_course.R
import com.torleren.component_course.databinding.ActivityCourseAudioPlayerBinding
import com.torleren.services.MediaPlayerManager
import com.torleren.services.audio.CourseAudioPlayerService
import com.torleren.viewModel.PlayTimeFormatter
import com.torleren.viewModel.setImageUrl
import com.torleren.graphics.drawable.TextThumbDrawable
import com.torleren.util.DensityUtils
import com.torleren.util.SpanUtils
import java.util.Calendar

/**
 * 音频控制器
 *
 * @property activity Activity
 * @property binding ActivityCourseAudioPlayerBinding
 * @property course 课程
 */
class CourseAudioPlayerController(
    private val activity: Activity,
    private val binding: ActivityCourseAudioPlayerBinding,
    private val course: Course
) {

    /** 当前课时 */
    private var lesson: Lesson? = null

    /** seek提示view */
    private val thumbView = activity.layoutInflater
        .inflate(R.layout.include_course_audio_thumb, binding.root, false) as TextView

    /** 为SeekBar使用自定的drawable以保证可以在文字与线顶端相同的效果 */
    private val thumbDrawable = TextThumbDrawable(thumbView)

    /**
     * bindCourse runs first. The thumb is measured before the padding below reads measuredWidth,
     * which is 0 on a view never measured; measure(0, 0) passes UNSPECIFIED specs, so the view
     * takes its natural size.
     */
    init {

        // 课程信息绑定
        bindCourse(course)

        // 加载关联的控件
        // 只计算尺寸
        thumbView.measure(0, 0)
        binding.mediaProgress.thumb = thumbDrawable

        // 左右内间距至少为40dp，且不小于thumb宽度的一半
        val minPadding = DensityUtils.dp2px(activity, 40f)

        // Example: if 40dp comes to 80px and the thumb is 200px wide, padding is max(80, 100) =
        // 100px on each side, leaving room for half the thumb at either end of the track.
        val padding = Math.max(minPadding, thumbView.measuredWidth / 2)
        binding.mediaProgress.setPadding(padding, 0, padding, 0)
    }

    /**
     * 隐藏底部
     */
    private fun hideBottomBarButtons() {
        // 隐藏购买栏
        binding.tvVipHint.visibility = View.GONE
        // tvDemo keeps whatever visibility it already has.
        binding.tvGotoBuy.visibility = View.GONE
    }

    private fun bindCourse(course: Course) {

        //标题
        binding.tvTitle.text = course.title

        //封面
        binding.ivCover.setImageUrl(course.cover, R.drawable.video_detail_recommend)

        // Hints are set only for a course that is neither bought nor free; otherwise the demo
        // label, buy button and hint are hidden, though the bottom bar checks below can show the
        // button and hint again.
        if (!course.isBought && !course.isFree) {
            if (course.showVipDiscountHint) {
                // 显示会员免费的提示
                binding.tvVipHint.text = activity.getString(R.string.course_vipHint_vipFree)
            } else {
                // 显示普通的购买提示
                if (!course.isBought) {
                    // A valid VIP sees mprice and everyone else total_amount; showBottomBarButtons
                    // repeats the same choice.
                    val priceText = if (course.isVipValid()) course.mprice else course.total_amount
                    binding.tvVipHint.text = activity.getString(R.string.course_buyHint, priceText)
                }
            }
        } else {
            binding.tvDemo.visibility = View.GONE
            binding.tvGotoBuy.visibility = View.GONE
            binding.tvVipHint.visibility = View.GONE
        }

        // 终极显示判断
        if (course.isBottomBarHide) {
            // 隐藏底部兑换栏
            hideBottomBarButtons()
        } else if (course.isBottomBarTextOpen) {
            // 显示"前往开通" 文字
            showBottomBarButtons()
            binding.tvGotoBuy.setText(R.string.courseAudioPlay_gotoOpen)

        } else if (course.isBottomBarTextBuy) {
            // 显示"前往购买" 文字
            showBottomBarButtons()
            binding.tvGotoBuy.setText(R.string.courseAudioPlay_gotoBuy)
        }
    }

    /**
     * Overwrites tvVipHint with the price hint even when bindCourse chose the VIP-free text, so
     * the bottom bar flags decide the final text; if none of the three flags is set, the
     * visibility chosen earlier stands.
     */
    private fun showBottomBarButtons() {

        // 购买提示
        val priceText = if (course.isVipValid()) course.mprice else course.total_amount
        binding.tvVipHint.text = activity.getString(R.string.course_buyHint, priceText)

        binding.tvVipHint.visibility = View.VISIBLE
        binding.tvGotoBuy.visibility = View.VISIBLE
    }

    /**
     * 课程收藏设置
     *
     * @param favorite
     */
    fun setFavorite(favorite: Course) {
        // Only the isFavorite flag of the passed course is read.
        binding.cbLike.isChecked = favorite.isFavorite
    }

    /**
     * 创建时间选择器
     *
     * @param listener 选择监听器
     */
    fun createTimePickerDialog(listener: TimePickerDialog.OnTimeSetListener): AlertDialog {
        // The positive button gets a null listener here and is replaced once the dialog shows,
        // when the dialog's views can be looked up.
        return AlertDialog.Builder(activity)
            .setTitle(R.string.course_timedStop_title)
            .setView(R.layout.dialog_time_picker)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create().apply {
                // The picker and checkbox exist only after the dialog's content is installed on
                // show, so setup runs from the show listener, and each show captures a new
                // reference time.
                setOnShowListener { setupTimePicker(this@CourseAudioPlayerController, this, listener, it) }
            }
    }

    /**
     * 判断当前选中的
     *
     * @return timerButton被点击后当前所选中的Timer
     */
    fun getSelectedTimerIndex(): Int {
        // Stop-after-current takes precedence and gives index 5, whatever timer duration is also
        // set.
        if (MediaPlayerManager.isStopAfterCurrent()) {
            return 5
        }

        val timer = MediaPlayerManager.getTimerDuration(CourseAudioPlayerService::class.java)
        // Only exact matches count: a 20-minute timer (1,200,000 ms) gives 2, while a null timer
        // or any other length, such as 45 minutes, gives 0.
        return when {
            //当前未开启倒计时
            (timer == null) -> 0
            timer == TIME_10_MINUTES -> 1
            timer == TIME_20_MINUTES -> 2
            timer == TIME_30_MINUTES -> 3
            timer == TIME_60_MINUTES -> 4
            else -> 0
        }
    }

    /**
     * 更新当前进度文字
     */
    fun updateProgressText() {
        val finishedText = PlayTimeFormatter.formatDuration(binding.mediaProgress.progress.toLong())
        val durationText = PlayTimeFormatter.formatDuration(binding.mediaProgress.max.toLong())

        // The thumb shows elapsed and total joined by a slash.
        thumbView.text = "$finishedText/$durationText"

        // tvDuration is updated only while visible, so a view shown later keeps its old text until
        // the next call.
        if (binding.tvDuration.visibility == View.VISIBLE) {
            binding.tvDuration.text = SpannableStringBuilder().apply {

                // Only the elapsed part gets the colour span; the slash and total keep the view's
                // own text colour.
                SpanUtils.append(this, finishedText, ForegroundColorSpan(0xFFC293FF.toInt()))
                append('/')
                append(durationText)
            }
        }
    }

    /**
     * 设置当前课时
     *
     * @param lesson 新的课时
     */
    fun setLesson(lesson: Lesson) {
        this.lesson = lesson

        //更新 ui
        binding.tvSubTitle.text = lesson.title
    }

    /**
     * 设置喜欢按钮点击事件
     *
     * @param listener 点击监听器
     */
    fun setFavoriteClickListener(listener: View.OnClickListener) {
        binding.cbLike.setOnClickListener(listener)
    }

    /**
     * 设置“更多”按钮点击事件
     *
     * @param listener 点击监听器
     */
    fun setSecondaryClickListener(listener: View.OnClickListener) {
        binding.ivShare.setOnClickListener(listener)
    }

    /**
     * Message按钮点击事件
     *
     * @param listener 点击监听器
     */
    fun setPrimaryClickListener(listener: View.OnClickListener) {
        binding.ivTimedOff.setOnClickListener(listener)
    }

    companion object {
        /**
         * Timer lengths in milliseconds, matched by exact equality in getSelectedTimerIndex; 10
         * minutes is 600,000 ms.
         */
        const val TIME_10_MINUTES = 10 * 60 * 1000L
        const val TIME_20_MINUTES = 20 * 60 * 1000L
        const val TIME_30_MINUTES = 30 * 60 * 1000L
        const val TIME_60_MINUTES = 60 * 60 * 1000L

        /**
         * 设置TimePicker。为所有相关事件均进行了处理
         *
         * @param dialog   用到的dialog
         * @param listener 选择监听器
         */
        private fun setupTimePicker(
            controller: CourseAudioPlayerController,
            dialog: AlertDialog,
            listener: TimePickerDialog.OnTimeSetListener,
            di: DialogInterface
        ) {
            // Reference time taken when the dialog shows, with seconds and milliseconds cleared so
            // differences come out in whole minutes; the checkbox listener and the confirm handler
            // share this one Calendar.
            val time = Calendar.getInstance(controller.activity.resources.configuration.locale)
            time.clear(Calendar.SECOND)
            time.clear(Calendar.MILLISECOND)
            //TimePicker
            val timePicker = dialog.findViewById<TimePicker>(R.id.v_timePicker)!!
            // In 24-hour mode the picker hour equals the HOUR_OF_DAY value 0–23, which the
            // conversions read and write directly.
            timePicker.setIs24HourView(true)
            //相对时间
            val relativeBox = dialog.findViewById<CheckBox>(R.id.cb_relativeTime)!!
            relativeBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onRelativeTimeChecked(
                    controller,
                    timePicker, time, buttonView, isChecked
                )
            }
            //相对时间被选中
            if (relativeBox.isChecked) {
                // If the checkbox is already checked at show, the picker holds a duration and
                // starts at 0:00.
                timePicker.setPickerHour(0)
                timePicker.setPickerMinute(0)
            }
            //setButton要在onShow之后
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, controller.activity.getString(android.R.string.ok)) { dialog, which ->
                onTimeConfirmed(relativeBox, listener, timePicker, controller, time, dialog, which)
            }
        }

        /**
         * 相对时间checkbox
         *
         * 相对时间被选中后，根据当前时间和输入的时间自动进行计算获得相对的时长。
         * 反之，将当前时间加上输入的时长换算为对应的时刻。
         *
         * @param timePicker TimePicker控件
         * @param time       当前时间
         * @param buttonView
         * @param isChecked  是否选中
         */
        private fun onRelativeTimeChecked(
            controller: CourseAudioPlayerController,
            timePicker: TimePicker,
            time: Calendar,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            val currentTime = Calendar.getInstance(controller.activity.resources.configuration.locale)
            currentTime.clear(Calendar.SECOND)
            currentTime.clear(Calendar.MILLISECOND)
            // Checking turns the picker's clock time into the duration from the show-time
            // reference, e.g. reference 9:00 and picker 12:00 give 3:00. Unchecking adds the
            // picker's duration to a fresh now, e.g. 22:30 plus 2:45 gives 1:15 because
            // Calendar.add carries into the next day.
            if (isChecked) {
                //勾选时
                currentTime.applyPickerTime(timePicker, time)
                timePicker.setPickerHour(currentTime.get(Calendar.HOUR_OF_DAY))
                timePicker.setPickerMinute(currentTime.get(Calendar.MINUTE))
            } else {
                //换算为当前时间加上时长后的时刻
                currentTime.add(Calendar.HOUR_OF_DAY, timePicker.getPickerHour())
                currentTime.add(Calendar.MINUTE, timePicker.getPickerMinute())
                timePicker.setPickerHour(currentTime.get(Calendar.HOUR_OF_DAY))
                timePicker.setPickerMinute(currentTime.get(Calendar.MINUTE))
            }
        }

        /**
         * 点击确认后的回调
         *
         * @param relativeBox      相对时间checkbox
         * @param listener         传入的Listener
         * @param timePicker       TimePicker控件
         * @param time             时间对象
         * @param dialog           AlertDialog
         */
        private fun onTimeConfirmed(
            relativeBox: CheckBox,
            listener: TimePickerDialog.OnTimeSetListener,
            timePicker: TimePicker,
            controller: CourseAudioPlayerController,
            time: Calendar,
            dialog: DialogInterface,
            which: Int,
        ) {
            // When checked, the picker already holds a duration and its values pass straight
            // through; otherwise the clock time is converted against the show-time reference, so
            // with reference 22:10 a picked 23:00 is reported as 0 hours 50 minutes.
            if (relativeBox.isChecked) {
                //回调我们的Listener
                listener.onTimeSet(timePicker, timePicker.getPickerHour(), timePicker.getPickerMinute())
            } else {
                //换算为相对当前时间的时长
                val dateTime = Calendar.getInstance(controller.activity.resources.configuration.locale)
                dateTime.clear(Calendar.SECOND)
                dateTime.clear(Calendar.MILLISECOND)

                // After this call dateTime is in UTC, and its hour and minute fields hold the
                // duration rather than a clock time.
                dateTime.applyPickerTime(timePicker, time)

                //回调我们的Listener
                listener.onTimeSet(timePicker, dateTime.get(Calendar.HOUR_OF_DAY), dateTime.get(Calendar.MINUTE))
            }
        }
    }
}
