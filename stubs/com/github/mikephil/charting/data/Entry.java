/* Stands in for MPAndroidChart's Entry (not served): one point. */
package com.github.mikephil.charting.data;

public class Entry {
    private float mX;
    private float mY;

    public Entry() {
    }

    /**
     * The data argument is dropped here; MPAndroidChart keeps it on the entry.
     */
    public Entry(float x, float y, Object data) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
