/*
 * The field holds the generated attribute array itself, not a copy, and is read with the index
 * constants that R.styleable defines.
 */
package unnamed;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

/**
 * The calendar view's styleable. Index 0 is its date format attribute.
 */
public final class CalendarStyles {
    public static final int[] CalendarView = R.styleable.CalendarView;
}
