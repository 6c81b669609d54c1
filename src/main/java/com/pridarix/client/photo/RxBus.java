package com.pridarix.client.photo;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * An app-wide event bus. observe(Class) sees the events of that type posted after subscribing;
 * observeSticky(Class) first gets the last one posted with postSticky, at once on subscribing.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    private final Map<Class<?>, Object> stickyEvents = new HashMap<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public void postSticky(Object event) {
        synchronized (stickyEvents) {
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    public <T> Observable<T> observe(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public <T> Observable<T> observeSticky(Class<T> eventType) {
        Object sticky;
        synchronized (stickyEvents) {
            sticky = stickyEvents.get(eventType);
        }
        return sticky == null ? observe(eventType) : observe(eventType).startWith(eventType.cast(sticky));
    }
}
