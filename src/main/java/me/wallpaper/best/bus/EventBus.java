package me.wallpaper.best.bus;

import java.util.ArrayList;
import java.util.List;

public final class EventBus<T> {

    //The list of subscribers ( listeners ) to the bus
    private List<Listener> listeners = new ArrayList<>();
    private static EventBus instance;

    /**
     * Lazily creates one shared bus; its raw type leaves T unchecked for callers.
     */
    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    //Register a new subscriber
    public final void register(Listener<T> listener) {
        // A repeated registration is ignored, so each listener gets a value once per dispatch.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    //Unregister a subscriber
    public final void unregister(Listener<T> listener) {
        if (listeners.contains(listener))
            listeners.remove(listener);
    }

    //Walk the list of listeners, and broadcast your value
    public final void dispatch(T value) {
        // Walks a copy, so a listener that unregisters during the dispatch skips no other one.
        // Null entries are skipped.
        for (Listener listener : new ArrayList<>(listeners)) {
            if (listener != null) {
                listener.onEvent(value);
            }

        }
    }
}
