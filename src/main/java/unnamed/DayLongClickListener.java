/*
 * The long press reuses DayClickListener, so day selection has one code path.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.Custom.CustomCalendarView;

/**
 * A long press on a day does what a tap does. Returning true keeps the tap from following.
 */
public class DayLongClickListener implements AdapterView.OnItemLongClickListener {
    public final CustomCalendarView calendarView;

    public DayLongClickListener(CustomCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A fresh listener holds only the calendar, so it behaves exactly like the one registered
        // for taps.
        new DayClickListener(calendarView).onItemClick(parent, view, position, id);
        // Returning true marks the press as handled.
        return true;
    }
}
