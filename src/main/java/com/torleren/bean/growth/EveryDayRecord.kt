/*
 * Groups TypeRecord lists under four kinds (video, live, course and chapter) in one value whose
 * lists can be replaced.
 */
package com.torleren.bean.growth

data class EveryDayRecord(
    var video: List<TypeRecord>,
    var live: List<TypeRecord>,
    var course: List<TypeRecord>,
    var chapter: List<TypeRecord>
) {
    /**
     * True only when all four lists are empty; a single record in any list makes it false.
     */
    fun isEmpty(): Boolean {
        return video.isEmpty() && live.isEmpty() && course.isEmpty() && chapter.isEmpty()
    }
}
