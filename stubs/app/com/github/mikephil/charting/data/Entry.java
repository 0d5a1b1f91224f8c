package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's Entry: one x/y point of a chart. */
public class Entry {

    private final float mX, mY;

    public Entry(float x, float y) {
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
