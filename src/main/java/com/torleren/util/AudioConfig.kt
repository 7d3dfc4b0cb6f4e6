package com.torleren.util

/** A PCM recording's format: buffer size in bytes, sample rate in Hz, channel count and bits per sample. */
data class AudioConfig(
    val bufferSize: Int,
    val sampleRate: Int,
    val channels: Byte,
    val bitsPerSample: Byte,
)
