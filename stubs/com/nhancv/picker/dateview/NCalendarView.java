package com.nhancv.picker.dateview;

import android.content.Context;
import android.view.View;

/** Stand-in for the date picker library's month view (orphan TodayClickListener). */
public class NCalendarView extends View {
    public final NCalendarController b = new NCalendarController();

    public NCalendarView(Context context) {
        super(context);
    }
}
