/*
 * DatePicker gives a zero-based month, which indexes months directly. For example, day 5 and month
 * 2 give "5, " + months[2] + " " + year. The day is not zero-padded.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.AddDataActivity;

/**
 * Puts the picked day into the new entry's date, in the "d, MMMM yyyy" form used as the DATE key,
 * and into the heading. months holds the English month names by zero-based month.
 */
public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AddDataActivity activity;
    public final String[] months;

    public DateSetListener(AddDataActivity activity, String[] months) {
        this.activity = activity;
        this.months = months;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // months needs twelve entries, or a late month throws ArrayIndexOutOfBoundsException.
        activity.date = dayOfMonth + ", " + months[month] + " " + year;
        // date is assigned before the heading is formatted, which is why the heading shows the new
        // day.
        activity.formatDateHeading(activity.date);
    }
}
