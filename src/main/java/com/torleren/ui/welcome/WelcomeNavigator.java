package com.torleren.ui.welcome;

import contract.BaseContract;

interface WelcomeNavigator extends BaseContract {
}
