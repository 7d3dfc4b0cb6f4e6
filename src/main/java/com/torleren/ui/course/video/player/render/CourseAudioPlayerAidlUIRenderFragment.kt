/*
 * Course audio render fragment that differs from its base only in the service intent, which comes
 * from CourseAudioPlayerService.createAidlOnlyIntent.
 */
package com.torleren.ui.course.video.player.render

import android.content.Context
import android.content.Intent
import com.torleren.services.audio.CourseAudioPlayerService
import com.torleren.ui.videoPlayer.videoView.render.AudioPlayerAidlUIRenderFragment

class CourseAudioPlayerAidlUIRenderFragment : AudioPlayerAidlUIRenderFragment<Any>() {

    override fun createServiceIntent(context: Context): Intent {
        return CourseAudioPlayerService.createAidlOnlyIntent(context)
    }
}
