/*
 * Empty navigator contract for the welcome screen that adds nothing to BaseContract.
 */
package com.torleren.ui.welcome;

import com.torleren.base.mvp.BaseContract;

interface WelcomeNavigator extends BaseContract {
}
