package com.torleren.lib_polyvplayer.player2.player

/**
 * The cloud-class live player of a room whose viewers may join the stage: the live stream plays as
 * in [PolyvCloudClassFragment], and the link-mic RTC joins it when the viewer is on the stage.
 */
class PolyvCouldClassRtcFragment : PolyvCloudClassFragment()
