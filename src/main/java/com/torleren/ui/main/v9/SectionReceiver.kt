/*
 * Declares one callback through which a host receives a section, or null when there is none.
 */
package com.torleren.ui.main.v9

import com.torleren.bean.main.V9MainSection

interface SectionReceiver {
    fun onSectionChanged(section: V9MainSection?)
}
