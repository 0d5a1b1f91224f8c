package com.ldf.calendar.model;

/** Stand-in for ldf calendar's CalendarDate: a year, a 1-based month and a day. */
public class CalendarDate {

    private final int mYear, mMonth, mDay;

    public CalendarDate(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getDay() {
        return mDay;
    }
}
