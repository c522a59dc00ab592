package unnamed;

import android.view.View;

import java.util.List;

/** Stand-in for the weekday picker library's listener of com.dpro.widgets.WeekdaysPicker. */
public interface WeekdaysChangeListener {
    void onWeekdaysChanged(View view, int clickedDayOfWeek, List<Integer> selectedDays);
}
