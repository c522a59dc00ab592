/*
 * An empty click handler. Attaching any OnClickListener marks a view as clickable, and that is
 * this handler's whole effect, because the tap runs no code and never touches the held calendar
 * view.
 */
package unnamed;

import android.view.View;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.Custom.CustomCalendarView;

/**
 * Makes the calendar's top bar clickable, so its ripple background shows on a tap. The tap
 * changes nothing else.
 */
public class TopBarClickListener implements View.OnClickListener {
    public final CustomCalendarView calendarView;

    public TopBarClickListener(CustomCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void onClick(View v) {
    }
}
