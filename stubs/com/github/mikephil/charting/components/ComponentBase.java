/*
 * Stands in for MPAndroidChart's ComponentBase (not served by any Maven repository): the enabled
 * flag, text colour and text size (dp) that axes, legend and description share.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextSize(float size) {
        // No 6–24 dp clamp, unlike MPAndroidChart.
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }
}
