/*
 * The selected position is a static field, so it is shared by every CustomCalendarView and
 * outlives any one adapter. After marking the day, the listener formats it as the DATE key and
 * hands it to MainActivity. MainActivity then either reloads by mood filter or loads the day's
 * rows.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.Custom.CustomCalendarView;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Selects the tapped day and makes MainActivity, the calendar's context, show that day's diaries.
 */
public class DayClickListener implements AdapterView.OnItemClickListener {
    public final CustomCalendarView calendarView;

    public DayClickListener(CustomCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Set before the redraw, so the grid adapter draws the highlight at the new position.
        CustomCalendarView.selectedPosition = position;
        ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();

        // Same pattern and locale as MainActivity.todayDate, since the string is the DATE key.
        Date date = (Date) parent.getItemAtPosition(position);
        // Throws ClassCastException if the calendar's context is anything other than a
        // MainActivity.
        MainActivity activity = (MainActivity) calendarView.getContext();
        // No locale is given, so month names follow the device's default locale.
        activity.selectedDate = new SimpleDateFormat("d, MMMM yyyy").format(date);
        activity.setDateTitle(activity.selectedDate);
        // The switch decides between reloading by mood for the new day and a plain date load.
        if (activity.filterSwitch.isChecked()) {
            // The mood filter only loads when a mood matches, so the old day's rows go first.
            activity.diaries.clear();
            // Notified so the list empties on screen even when no mood matches.
            activity.diaryAdapter.notifyDataSetChanged();
            // The current searchQuery is passed as the mood, so the filter stays the same across
            // days.
            activity.onMoodSelected(activity.searchQuery);
        } else {
            // Without the filter, the day's rows load directly by the formatted date.
            activity.loadDiariesByDate(activity.selectedDate);
        }
    }
}
