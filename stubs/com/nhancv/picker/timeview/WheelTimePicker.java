package com.nhancv.picker.timeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Stand-in for the wheel time picker library: three wheels, hour "1".."12" (positions 0..11),
 * minute 0..59 and "AM"/"PM" (positions 0/1), starting at the current time. getCalendar() is today
 * at the chosen time; 12 AM is 00:xx and 12 PM is 12:xx.
 */
public class WheelTimePicker extends LinearLayout {
    /** A wheel whose item position counts from its first value. */
    public static class Wheel extends NumberPicker {
        public Wheel(Context context, int min, int max) {
            super(context);
            setMinValue(min);
            setMaxValue(max);
        }

        public int getCurrentItemPosition() {
            return getValue() - getMinValue();
        }
    }

    public final Wheel hourPicker, minutePicker, typePicker;

    public WheelTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        hourPicker = new Wheel(context, 1, 12);
        minutePicker = new Wheel(context, 0, 59);
        minutePicker.setFormatter(value -> String.format("%02d", value));
        typePicker = new Wheel(context, 0, 1);
        typePicker.setDisplayedValues(new String[]{"AM", "PM"});
        addView(hourPicker);
        addView(minutePicker);
        addView(typePicker);
        show(Calendar.getInstance());
    }

    public Wheel getHourTimePicker() {
        return hourPicker;
    }

    public Wheel getMinuteTimePicker() {
        return minutePicker;
    }

    public Wheel getTypeTimePicker() {
        return typePicker;
    }

    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue() % 12 + 12 * typePicker.getValue());
        calendar.set(Calendar.MINUTE, minutePicker.getValue());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** Shows the time of value, read with the SimpleDateFormat pattern; an unreadable value changes nothing. */
    public void setTime(String value, String pattern) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(pattern).parse(value));
        } catch (ParseException e) {
            return;
        }
        show(calendar);
    }

    public void show(Calendar calendar) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        hourPicker.setValue(hour % 12 == 0 ? 12 : hour % 12);
        minutePicker.setValue(calendar.get(Calendar.MINUTE));
        typePicker.setValue(hour / 12);
    }
}
