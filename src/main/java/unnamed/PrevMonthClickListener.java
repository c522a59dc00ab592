/*
 * Click handler that moves the shared calendar month back by one.
 */
package unnamed;

import android.view.View;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.Custom.CustomCalendarView;

import java.util.Calendar;

/**
 * Shows the previous month. The selection is cleared, and refresh reports the new month state.
 */
public class PrevMonthClickListener implements View.OnClickListener {
    public final CustomCalendarView calendarView;

    public PrevMonthClickListener(CustomCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void onClick(View v) {
        // Calendar.add rolls the year back as needed, so January becomes December of the year
        // before; the static field makes the change visible to every CustomCalendarView.
        CustomCalendarView.currentCalendar.add(Calendar.MONTH, -1);
        // Cleared before refresh so an index from the old grid is not highlighted in the new
        // month.
        CustomCalendarView.selectedPosition = -1;
        calendarView.refresh(null);
    }
}
