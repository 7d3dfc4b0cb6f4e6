/*
 * Holds only a log tag, private to this file.
 */
package com.torleren.ui.main

private const val TAG = "KW_MainBottomBarBinding"
