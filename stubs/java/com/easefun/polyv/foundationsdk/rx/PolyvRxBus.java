// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.foundationsdk.rx.PolyvRxBus (the SDK is
// a vendor AAR that no registry serves): an event bus over an RxJava subject.
package com.easefun.polyv.foundationsdk.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class PolyvRxBus {
    private static final PolyvRxBus INSTANCE = new PolyvRxBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static PolyvRxBus get() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }
}
