/*
 * Portrait link-mic member layer built with argument 1. newInstance puts the PPT flag in the
 * arguments Bundle, so the flag stays with the fragment when the system recreates it.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.portrait

import android.os.Bundle
import com.torleren.lib_polyvplayer.player2.linkmic.member.PolyvLinkMicMemberFragment

/**
 * 竖屏连麦成员图层
 */
class PolyvLinkMicMemberPortraitFragment : PolyvLinkMicMemberFragment(1) {

    companion object {
        /**
         * 构建 hasPpt（是否支持PPT）
         * @param hasPpt Boolean 是否支持PPT
         * @return PolyvLinkMicMemberPortraitFragment
         */
        fun newInstance(hasPpt: Boolean): PolyvLinkMicMemberPortraitFragment =
            PolyvLinkMicMemberPortraitFragment().apply {
                // Any existing arguments are kept. The flag is stored under the parent's
                // hasPptKey, so parent and member use one shared key.
                arguments = (arguments ?: Bundle()).apply {
                    putBoolean(PolyvLinkMicParentPortraitFragment.hasPptKey, hasPpt)
                }
            }
    }
}
