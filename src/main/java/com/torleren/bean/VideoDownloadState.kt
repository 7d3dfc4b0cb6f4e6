package com.torleren.bean

/**
 * Where an offline download of a video stands; kept by name in the saved download records.
 */
enum class VideoDownloadState {
    WAITING,
    STARTED,
    LOADING,
    SUCCESS,
    FAILURE,
    CANCELLED
}
