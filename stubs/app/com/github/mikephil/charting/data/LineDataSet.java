package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart's LineDataSet: the points, label and colour of one line. */
public class LineDataSet {

    private final List<Entry> mValues;
    private final String mLabel;
    /**
     * This starting colour is not the library's default.
     */
    private int mColor = 0xFF2196F3;

    public LineDataSet(List<Entry> values, String label) {
        mValues = values;
        mLabel = label;
    }

    public List<Entry> getValues() {
        return mValues;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }
}
