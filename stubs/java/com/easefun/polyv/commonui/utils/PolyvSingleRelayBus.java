// Stand-in for the Polyv cloud-class demo app's com.easefun.polyv.commonui.utils.PolyvSingleRelayBus (the
// demo ships with the vendor SDK, which no registry serves): a bus for the chat's connection status
// that replays what was posted to late subscribers until it is cleared.
package com.easefun.polyv.commonui.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

public final class PolyvSingleRelayBus {
    private static final PolyvSingleRelayBus INSTANCE = new PolyvSingleRelayBus();
    private Subject<Object> relay = ReplaySubject.create().toSerialized();

    public static PolyvSingleRelayBus get() {
        return INSTANCE;
    }

    public static void clear() {
        synchronized (INSTANCE) {
            INSTANCE.relay = ReplaySubject.create().toSerialized();
        }
    }

    public synchronized void post(Object event) {
        relay.onNext(event);
    }

    public synchronized <T> Observable<T> toObservable(Class<T> type) {
        return relay.ofType(type);
    }
}
