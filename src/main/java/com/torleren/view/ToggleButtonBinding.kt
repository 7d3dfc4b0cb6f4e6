package com.torleren.view

import com.torleren.widget.ToggleButton

/**
 * A page that takes over a toggle its parent holds (the assets tickets page's live-exchange switch).
 */
interface ToggleButtonBinding {
    fun bindToggle(toggle: ToggleButton)
}
