package com.dpro.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.WeekdaysChangeListener;

/**
 * Stand-in for the weekday picker library: seven toggles "Sun".."Sat" for Calendar.SUNDAY (1) to
 * Calendar.SATURDAY (7). A click on an editable picker flips that day and reports the day and the
 * selected days in week order. Selected days show white on the highlight colour, others grey.
 */
public class WeekdaysPicker extends LinearLayout {
    public static final String[] NAMES = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    public final boolean[] selected = new boolean[8];
    public boolean editable = true;
    public int highlightColor = Color.DKGRAY;
    public WeekdaysChangeListener listener;

    public WeekdaysPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int day = 1; day <= 7; day++) {
            TextView toggle = new TextView(context);
            toggle.setText(NAMES[day - 1]);
            toggle.setGravity(Gravity.CENTER);
            toggle.setPadding(0, 16, 0, 16);
            final int clicked = day;
            toggle.setOnClickListener(v -> {
                if (!editable) return;
                selected[clicked] = !selected[clicked];
                show();
                if (listener != null) listener.onWeekdaysChanged(this, clicked, getSelectedDays());
            });
            addView(toggle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        show();
    }

    public void setSelectedDays(List<Integer> days) {
        for (int day = 1; day <= 7; day++) selected[day] = days.contains(day);
        show();
    }

    public List<Integer> getSelectedDays() {
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) if (selected[day]) days.add(day);
        return days;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // A fixed picker lets clicks through to its parent.
        for (int i = 0; i < 7; i++) getChildAt(i).setClickable(editable);
    }

    public void setHighlightColor(int color) {
        highlightColor = color;
        show();
    }

    public void setOnWeekdaysChangeListener(WeekdaysChangeListener listener) {
        this.listener = listener;
    }

    public void show() {
        for (int day = 1; day <= 7; day++) {
            TextView toggle = (TextView) getChildAt(day - 1);
            GradientDrawable mark = new GradientDrawable();
            mark.setShape(GradientDrawable.OVAL);
            mark.setColor(selected[day] ? highlightColor : Color.TRANSPARENT);
            toggle.setBackground(mark);
            toggle.setTextColor(selected[day] ? Color.WHITE : Color.GRAY);
        }
    }
}
