package com.torleren.util

import com.torleren.bean.liveTopic.LiveAlbum

/** Copies [other]'s values into this album, so whoever holds it sees the loaded detail. */
fun LiveAlbum.syncAlbum(other: LiveAlbum) {
    id = other.id
    title = other.title
    summary = other.summary
    cover = other.cover
    counter = other.counter
    live = other.live
}
