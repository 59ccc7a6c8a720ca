package me.wallpaper.best.event;

public final class Marker {
    public boolean enabled;
    public int size;

    {
        // The instance initializer runs before the constructor body, so every marker starts
        // disabled.
        enabled = false;
    }

    public Marker(int thick) {
        size = thick;
    }
}
