package com.nhancv.picker.dateview;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the date picker library's calendar state (orphan TodayClickListener): K is today,
 * M the month shown, selected the chosen date.
 */
public class NCalendarController {
    public final Calendar K = Calendar.getInstance();
    public final Calendar M = Calendar.getInstance();
    public Date selected;

    /** Moves calendar to date; the two flags of the library's call have no use here. */
    public void k(Calendar calendar, Date date, int flag, int mode) {
        calendar.setTime(date);
    }

    public void l(Date date) {
        selected = date;
    }

    /** Rebuilds derived state: this stand-in keeps none, the view draws from K, M and selected. */
    public void g() {
    }
}
