package com.torleren.ui.main.thumbs

// Horizontal padding of the talker list, in dp
private const val PADDING_DP = 10.5f
