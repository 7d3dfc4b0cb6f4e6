package androidx.lifecycle

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** await takes the value held now or the first one set; nextValue always waits for a new one. */
@RunWith(RobolectricTestRunner::class)
class LiveDataAwaitTest {
    @Test
    fun awaitTakesTheHeldValueWhileNextValueWaitsForTheNextOne() = runBlocking {
        val data = MutableLiveData(1)
        assertEquals(1, data.await())

        val next = async(start = CoroutineStart.UNDISPATCHED) { data.nextValue() }
        assertFalse(next.isCompleted)
        data.value = 2
        assertEquals(2, next.await())
        assertFalse(data.hasObservers())
    }

    @Test
    fun awaitWaitsWhenNothingIsHeld() = runBlocking {
        val data = MutableLiveData<String>()
        val first = async(start = CoroutineStart.UNDISPATCHED) { data.await() }
        assertFalse(first.isCompleted)
        data.value = "set"
        assertEquals("set", first.await())
    }
}
