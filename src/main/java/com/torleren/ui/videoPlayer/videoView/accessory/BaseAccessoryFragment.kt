/*
 * Base for player accessory fragments; holds the mediaFragment that AccessoryHost requires, which
 * must be assigned before it is first read.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import com.torleren.base.fragment.BaseFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment

open class BaseAccessoryFragment : BaseFragment(), AccessoryHost {
    override lateinit var mediaFragment: BaseAccessoryMediaViewFragment<*, *>
}
