/*
 * Landscape member fragment that passes 2 to PolyvLinkMicMemberFragment; its factory records
 * whether PPT is shown.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.landscape

import android.os.Bundle
import com.torleren.lib_polyvplayer.player2.linkmic.member.PolyvLinkMicMemberFragment

/**
 * 横屏连麦成员区
 *
 */
internal class PolyvLinkMicMemberLandscapeFragment : PolyvLinkMicMemberFragment(2) {

    companion object {

        /**
         * 创建[PolyvLinkMicMemberLandscapeFragment]
         * @param hasPpt 是否展示了ppt
         */
        fun newInstance(hasPpt: Boolean) = PolyvLinkMicMemberLandscapeFragment().apply {
            // The "hasPpt" key must stay equal to ARG_HAS_PPT in the landscape parent, which reads
            // the same flag from its own arguments.
            arguments = (arguments ?: Bundle()).also {
                it.putBoolean("hasPpt", hasPpt)
            }
        }
    }
}
