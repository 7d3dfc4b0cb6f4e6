package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import io.reactivex.subjects.PublishSubject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Requests bound to a screen stop when the screen goes away (rxlifecycle, jetified at build time,
 * watching an AndroidX LifecycleOwner).
 */
@RunWith(RobolectricTestRunner::class)
class RxLifecycleTest {

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun streamsEndAtDestroyOrAtTheGivenEvent() {
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val source = PublishSubject.create<Int>()
        val untilStop = source.bindUntilEvent(owner, Lifecycle.Event.ON_STOP).test()
        val untilDestroy = source.bindUntilDestroy(owner).test()

        source.onNext(1)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        source.onNext(2)

        untilStop.assertValues(1).assertComplete()
        untilDestroy.assertValues(1, 2).assertNotComplete()
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        untilDestroy.assertComplete()
    }
}
