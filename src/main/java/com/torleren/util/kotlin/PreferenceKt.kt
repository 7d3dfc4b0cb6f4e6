/*
 * Visits every preference under a PreferenceFragmentCompat's screen, descending depth-first into
 * nested groups; the screen itself is never passed to action.
 */
package com.torleren.util.kotlin

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.forEach

/**
 * 遍历所有Preference的顶级调用
 */
fun PreferenceFragmentCompat.forEachPreference(action: (preference: Preference) -> Unit) = forEachPreferenceIn(preferenceScreen,action)

private fun forEachPreferenceIn(group: PreferenceGroup, action: (preference: Preference) -> Unit) {
    group.forEach { preference ->
        action(preference)

        // A group is handed to action before its children, so each parent is seen first.
        if(preference is PreferenceGroup) {
            forEachPreferenceIn(preference,action)
        }
    }
}
