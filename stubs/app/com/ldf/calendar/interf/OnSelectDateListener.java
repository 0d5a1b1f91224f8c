package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

/** Stand-in for ldf calendar's OnSelectDateListener: told which date is tapped. */
public interface OnSelectDateListener {

    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
