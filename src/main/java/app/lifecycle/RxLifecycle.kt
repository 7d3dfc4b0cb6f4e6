/*
 * Kotlin extensions that tie each of RxJava's five stream kinds to an AndroidX LifecycleOwner.
 * Each one builds a lifecycle provider for the owner through AndroidLifecycle and applies that
 * provider's bindUntilEvent transformer with compose, so the stream ends when the chosen event
 * fires.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Each call builds a new lifecycle provider for owner. The stream is cut off when owner reaches
 * ON_DESTROY, whatever its state at subscription.
 */
fun Completable.bindUntilDestroy(owner: LifecycleOwner): Completable =
    compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<Any>(Lifecycle.Event.ON_DESTROY))

/**
 * The type argument must match the element type so that compose keeps Flowable<T>; the Completable
 * form passes Any because it carries no items.
 */
fun <T> Flowable<T>.bindUntilDestroy(owner: LifecycleOwner): Flowable<T> =
    compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<T>(Lifecycle.Event.ON_DESTROY))

fun <T> Maybe<T>.bindUntilDestroy(owner: LifecycleOwner): Maybe<T> =
    compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<T>(Lifecycle.Event.ON_DESTROY))

/**
 * Same binding as the Flowable form, applied to an Observable.
 */
fun <T> Observable<T>.bindUntilDestroy(owner: LifecycleOwner): Observable<T> =
    compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<T>(Lifecycle.Event.ON_DESTROY))

fun <T> Single<T>.bindUntilDestroy(owner: LifecycleOwner): Single<T> =
    compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<T>(Lifecycle.Event.ON_DESTROY))


/**
 * Generalises the ON_DESTROY forms: the stream ends at whichever event the caller passes instead.
 */
fun Completable.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): Completable =
    compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<Any>(event))
fun <T> Flowable<T>.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): Flowable<T> =
    compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<T>(event))
fun <T> Maybe<T>.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): Maybe<T> =
    compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<T>(event))
fun <T> Observable<T>.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): Observable<T> =
    compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<T>(event))
/**
 * Like every function here, each call creates a fresh provider for owner.
 */
fun <T> Single<T>.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): Single<T> =
    compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<T>(event))
