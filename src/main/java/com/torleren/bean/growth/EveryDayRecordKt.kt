@file:JvmName("EveryDayRecordKt")

package com.torleren.bean.growth

/**
 * Merges [other] into [thisList]: records of [other] whose id also appears in [thisList]
 * get the times added together; without [other] the list is returned unchanged.
 */
private fun marge(thisList: List<TypeRecord>, other: List<TypeRecord>?): List<TypeRecord> {
    if (other != null) {
        // Capacity covers both lists, as records of both may be added.
        return ArrayList<TypeRecord>(thisList.size + other.size).apply {
            other.forEach {
                // Only the first match counts, so later records in thisList sharing that id are
                // ignored.
                val old = thisList.firstOrNull { v -> v.id == it.id }
                // A new TypeRecord keeps both inputs unchanged; e.g. (3, 10) with (3, 5) gives (3,
                // 15).
                this += if (old != null) TypeRecord(it.id, old.time + it.time) else it
            }
            thisList.forEach { if (other.none { o -> o.id == it.id }) this += it }
        }
    }
    return thisList
}

/**
 * With a null dayRecord, the new instance shares the receiver's list objects.
 */
operator fun EveryDayRecord.plus(dayRecord: EveryDayRecord?): EveryDayRecord {
    return EveryDayRecord(
        marge(video, dayRecord?.video),
        marge(live, dayRecord?.live),
        marge(course, dayRecord?.course),
        marge(chapter, dayRecord?.chapter)
    )
}
