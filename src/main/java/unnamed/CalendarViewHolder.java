/*
 * Holds one CustomCalendarView as a final public field, giving CalendarBinder users the calendar
 * this holder was built with.
 */
package unnamed;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.Custom.CustomCalendarView;

public class CalendarViewHolder implements CalendarBinder {
    public final CustomCalendarView calendarView;

    public CalendarViewHolder(CustomCalendarView calendarView) {
        this.calendarView = calendarView;
    }
}
