package com.torleren.module

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The search page's history: newest first, no repeats, at most ten, kept across pages. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun repeatedKeywordMovesToTheFrontAndIsKept() {
        SearchHistory(app).run {
            addSearchHistory("a")
            addSearchHistory("b")
            addSearchHistory("c")
            addSearchHistory("b")
        }
        assertEquals(listOf("b", "c", "a"), SearchHistory(app).searchHistory)
    }

    @Test
    fun aKeywordSearchedAgainAfterARemovalIsNotRepeated() {
        SearchHistory(app).run {
            addSearchHistory("a")
            addSearchHistory("b")
            addSearchHistory("c")
            removeSearchHistory("b")
            addSearchHistory("a")
        }
        assertEquals(listOf("a", "c"), SearchHistory(app).searchHistory)
    }

    @Test
    fun keepsTheTenNewestAndClears() {
        val history = SearchHistory(app)
        (1..12).forEach { history.addSearchHistory("k$it") }
        assertEquals((12 downTo 3).map { "k$it" }, SearchHistory(app).searchHistory)
        history.removeSearchHistory("k5")
        assertEquals(9, SearchHistory(app).searchHistory.size)
        history.clear()
        history.apply()
        assertEquals(emptyList<String>(), SearchHistory(app).searchHistory)
    }
}
