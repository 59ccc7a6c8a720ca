/*
 * Single-method callback that receives each value an EventBus dispatches.
 */
package me.wallpaper.best.bus;

public interface Listener<T> {
    void onEvent(T value);
}
