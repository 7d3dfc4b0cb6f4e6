/*
 * Holds a lesson that can be parcelled and played, whose playable link falls back from url to demo
 * when url is blank. Equality and hashing look only at title, duration and article_id, so lessons
 * that differ only in id, url or demo are treated as the same.
 */
package com.torleren.bean.course

import android.os.Parcelable
import com.torleren.bean.IdAble
import com.torleren.bean.MediaPlayable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Lesson(override var id: Int = 0,
                  override var title: String? = null,
                  var duration: String? = null,
                  var article_id: Int = 0,

                  // 试看课
                  var demo: String? = null,
                  var url: String? = null,
) : MediaPlayable, Parcelable, IdAble {

    /**
     * Declared in the body rather than the constructor, so it is left out of the parcel and
     * copy(), and comes back null after unparcelling.
     */
    @IgnoredOnParcel
    @Transient
    override var cover: String? = null

    /** 可播放链接 不存在则是预览链接 */
    val playableUrl get() = if (url.isNullOrBlank()) demo else url

    /** 是否有可播放链接或预览链接 */
    fun canPlay(): Boolean = !url.isNullOrBlank() || !demo.isNullOrBlank()

    /**
     * 是否只有预览链接
     */
    fun hasDemo(): Boolean = !demo.isNullOrBlank() && url.isNullOrBlank()

    /**
     * Two lessons with different id or url but the same title, duration and article_id compare
     * equal, which matters for sets and map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Lesson
        if (title != other.title) return false
        if (duration != other.duration) return false
        return article_id == other.article_id
    }

    /**
     * Uses the same three fields as equals, so equal lessons hash alike; a null title or duration
     * counts as 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + article_id
        return result
    }
}
