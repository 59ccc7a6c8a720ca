package me.wallpaper.best.event;

public final class Marker {
    public boolean isNew;
    public int imageRes;

    {
        // The instance initializer runs before the constructor body, so every marker starts
        // with isNew false.
        isNew = false;
    }

    public Marker(int imageRes) {
        this.imageRes = imageRes;
    }
}
