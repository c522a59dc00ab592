/*
 * Binds one SwipeTouchListener to one CustomCalendarView instance.
 */
package unnamed;

import android.content.Context;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.Custom.CustomCalendarView;

/**
 * The calendar grid's swipe listener. The swipe handlers reach the calendar through calendarView.
 */
public class GridTouchListener extends CustomCalendarView.SwipeTouchListener {
    public final CustomCalendarView calendarView;

    public GridTouchListener(CustomCalendarView calendarView, Context context) {
        // The context goes to SwipeTouchListener's constructor; this class adds only the calendar
        // reference.
        super(context);
        this.calendarView = calendarView;
    }
}
