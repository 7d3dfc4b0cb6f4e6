/*
 * Process-wide event bus on RxJava 2. Plain events go through one serialized PublishSubject, so
 * subscribers see only events posted after they subscribe. Each sticky event class gets its own
 * serialized BehaviorSubject, created on first use, which replays the latest event of that class
 * to new subscribers. getInstance hands out the single instance held by SingletonHolder.
 */
package com.torleren.util;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.reflect.Modifier;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class RxBus {

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which the JVM does once under its
         * class-initialization lock.
         */
        private static final RxBus INSTANCE = new RxBus();

        private SingletonHolder() {
        }

        public static RxBus getInstance() {
            return INSTANCE;
        }
    }

    public static RxBus getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Serialized so that onNext calls from several threads reach subscribers one at a time.
     */
    private final Subject<Object> eventSubject = PublishSubject.create().toSerialized();
    /**
     * Keyed by the exact runtime class: postSticky uses event.getClass(), so observeSticky must be
     * given that same class to see the event.
     */
    private final Map<Class<? extends StickyEvent>, Subject> stickyEventSubjects = new ConcurrentHashMap<>();

    /**
     * Double-checked creation: the lock-free map read serves the common case, and the second read
     * inside the lock keeps two threads from creating two subjects for one class.
     */
    private <T extends StickyEvent> Subject<T> getStickySubject(Class<T> type) {
        Subject subject = stickyEventSubjects.get(type);
        if (subject == null) {
            synchronized (this) {
                subject = stickyEventSubjects.get(type);
                if (subject == null) {
                    // A non-final class throws here, on the first post or observe for it; a final
                    // class cannot have a subclass event stored under a different key.
                    if ((type.getModifiers() & Modifier.FINAL) != Modifier.FINAL) {
                        throw new IllegalArgumentException("Stick粘性事件类必须为final");
                    }
                    // BehaviorSubject replays the latest event to each new subscriber, which is
                    // what makes the event sticky.
                    subject = BehaviorSubject.create().toSerialized();
                    stickyEventSubjects.put(type, subject);
                }
            }
        }
        return subject;
    }

    public boolean hasObservers() {
        return eventSubject.hasObservers();
    }

    /**
     * containsKey is checked first so that this query never creates a subject.
     */
    public synchronized boolean hasStickyObservers(Class<? extends StickyEvent> type) {
        return stickyEventSubjects.containsKey(type) && stickyEventSubjects.get(type).hasObservers();
    }

    public void post(Event event) {
        eventSubject.onNext(event);
    }

    public <T extends StickyEvent> void postSticky(T event) {
        getStickySubject((Class<T>) event.getClass()).onNext(event);
    }

    public <T extends Event> Observable<T> observe(Class<T> type) {
        // hide() keeps callers from casting back to the Subject and posting; ofType passes events
        // that are instances of type, subtypes included.
        return eventSubject.hide().ofType(type);
    }

    public <T extends StickyEvent> Observable<T> observeSticky(Class<T> type) {
        return getStickySubject(type).hide().ofType(type);
    }

    private RxBus() {
    }

    /**
     * 事件
     */
    public interface Event {
    }

    /**
     * 粘性事件
     */
    public interface StickyEvent {
    }
}
