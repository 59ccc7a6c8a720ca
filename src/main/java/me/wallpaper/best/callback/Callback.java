/*
 * No-argument notification that some operation has finished, carrying no result.
 */
package me.wallpaper.best.callback;

public interface Callback {

    public void onComplete();
}
