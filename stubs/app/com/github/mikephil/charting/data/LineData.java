package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's LineData: the data set a line chart draws. */
public class LineData {

    private final LineDataSet mDataSet;

    public LineData(LineDataSet dataSet) {
        mDataSet = dataSet;
    }

    public LineDataSet getDataSet() {
        return mDataSet;
    }
}
