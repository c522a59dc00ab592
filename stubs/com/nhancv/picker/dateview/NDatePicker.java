package com.nhancv.picker.dateview;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the date picker library's picker (orphan TodayClickListener): it holds one month view. */
public class NDatePicker extends FrameLayout {
    public final NCalendarView g;

    public NDatePicker(Context context) {
        super(context);
        g = new NCalendarView(context);
        addView(g);
    }
}
