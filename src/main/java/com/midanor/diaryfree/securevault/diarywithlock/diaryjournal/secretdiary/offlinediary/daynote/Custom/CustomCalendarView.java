/*
 * A month calendar widget that lays out a six-week grid of day cells starting on the Sunday on or
 * before the first of the month. refresh rebuilds the grid from the static currentCalendar, stores
 * the shown month in displayedMonth and reports through the static eventHandler whether that month
 * is the current one. The button, top bar, tap and swipe listeners all work on the same static
 * calendar, selection and state, so every instance shares them. DayAdapter styles each cell from
 * saved font and colour preferences, today, event dates and the selected position.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.Custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import unnamed.CalendarStyles;
import unnamed.DayLongClickListener;
import unnamed.DayClickListener;
import unnamed.TypefaceApplier;
import unnamed.GridTouchListener;
import unnamed.NextMonthClickListener;
import unnamed.PrevMonthClickListener;
import unnamed.StyleHelper;
import unnamed.TopBarClickListener;

public class CustomCalendarView extends LinearLayout {
    /**
     * 0 while the current month of the current year is shown, 1 for any other month; refresh sets
     * it and passes it to onMonthChanged.
     */
    public static int monthState = 0;
    /**
     * Grid position of the selected cell, or -1 for none; the adapter draws that position with the
     * selected background.
     */
    public static int selectedPosition = -1;
    public static Calendar currentCalendar = Calendar.getInstance();
    public static EventHandler eventHandler = null;
    public LinearLayout headerLayout;
    public ImageView nextButton;
    public ImageView prevButton;
    public TextView dateDisplay;
    public String dateFormat;
    public StyleHelper styleHelper;
    public int displayedMonth;
    public GridView calendarGrid;
    public RelativeLayout topBar;
    public long clickTimestamp = 0;


    public CustomCalendarView(Context context) {
        super(context);
    }

    public CustomCalendarView(Context context, AttributeSet attr) {
        super(context, attr);
        initViews(context, attr);
    }

    public CustomCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * A ColorStateList built from one empty state set matches every state, so the ripple always
     * uses rippleColor; with a null mask the ripple is masked against the composite of
     * backDrawable.
     */
    public static RippleDrawable rippleBackground(int rippleColor, Drawable backDrawable) {
        return new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{rippleColor}), backDrawable, null);
    }

    /**
     * Both the layout inflation and the lookups by id must run before the listeners are attached,
     * since the view fields are null until then.
     */
    public final void initViews(final Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.c_calendar_item, this);

        TypedArray styleAttrs =
                getContext().obtainStyledAttributes(attrs, CalendarStyles.CalendarView);
        // recycle in finally returns the TypedArray even if reading the attribute throws; a
        // missing dateFormat attribute falls back to a month-and-year pattern.
        try {
            dateFormat = styleAttrs.getString(R.styleable.CalendarView_dateFormat);
            if (dateFormat == null) dateFormat = "MMM yyyy";
        } finally {
            styleAttrs.recycle();
        }

        headerLayout = findViewById(R.id.calendar_header);
        prevButton = findViewById(R.id.calendar_prev_button);
        nextButton = findViewById(R.id.calendar_next_button);
        dateDisplay = findViewById(R.id.calendar_date_display);
        calendarGrid = findViewById(R.id.calendar_grid);
        topBar = findViewById(R.id.topbar);

        styleHelper = new StyleHelper();

        nextButton.setBackground(rippleBackground(Color.BLACK,getResources().getDrawable(R.drawable
                .cir_img)));
        prevButton.setBackground(rippleBackground(Color.BLACK,getResources().getDrawable(R.drawable
                .cir_img)));
        nextButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#33ffffff")));
        prevButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#33ffffff")));

        nextButton.setOnClickListener(new NextMonthClickListener(this));
        prevButton.setOnClickListener(new PrevMonthClickListener(this));

        calendarGrid.setOnTouchListener(new GridTouchListener(this,getContext()));


        topBar.setBackground(rippleBackground(Color.BLACK,getResources().getDrawable(R.drawable.bg_c_top_img)));
        topBar.setOnClickListener(new TopBarClickListener(this));


        calendarGrid.setOnItemClickListener(new DayClickListener(this));
        calendarGrid.setOnItemLongClickListener( new DayLongClickListener(this));
        // The first refresh passes no events, so no day is marked until a caller refreshes with a
        // set.
        refresh(null);
    }

    /**
     * events may be null, which marks no day; dates in it match a cell by day, month and year
     * only, ignoring time of day.
     */
    public void refresh(HashSet<Date> events) {

        ArrayList<Date> cells = new ArrayList<>();
        Calendar calendar = (Calendar) currentCalendar.clone();
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so prevDays counts the cells before
        // the first; if the 1st is a Wednesday (4), prevDays is 3 and the grid opens on the Sunday
        // three days earlier.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int prevDays = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        calendar.add(Calendar.DAY_OF_MONTH, -prevDays);

        // 42 cells are six full weeks, enough for any month: a 31-day month starting on Saturday
        // needs 6 leading cells plus 31, which is 37.
        while (cells.size() < 42) {
            cells.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        calendarGrid.setAdapter(new DayAdapter(getContext(), cells, events));
        dateDisplay.setText(new SimpleDateFormat(dateFormat).format(currentCalendar.getTime()));

        // displayedMonth is assigned last, and getView compares each cell's month with it to
        // decide which cells belong to the shown month.
        int shownMonth = currentCalendar.get(Calendar.MONTH);
        Calendar today = Calendar.getInstance();

        if ((shownMonth == today.get(Calendar.MONTH))
                && (currentCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR))) {
            monthState = 0;
            if (eventHandler != null) {
                eventHandler.onMonthChanged(monthState);
            }
        } else {
            monthState = 1;
            if (eventHandler != null)
                eventHandler.onMonthChanged(monthState);
        }
        displayedMonth = shownMonth;
    }

    public void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Only horizontal flings act; the cast in the swipe handlers requires this listener to be a
     * GridTouchListener, whose calendarView is refreshed.
     */
    public static class SwipeTouchListener implements OnTouchListener {
        public final GestureDetector gestureDetector;
        public SwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new SwipeGestureListener());
        }
        /**
         * Returning false leaves the event unconsumed, so the grid still receives it for its item
         * clicks and long clicks.
         */
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            gestureDetector.onTouchEvent(motionEvent);
            return false;
        }

        public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
            public SwipeGestureListener() {
            }

            /**
             * Returning true on down keeps the detector tracking the gesture so it can later
             * report the fling.
             */
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * For example dx of -150, dy of 40 and a velocity of -800 pass every test and count as
             * a left swipe; any move mostly vertical, or 100 or less in distance or speed, is
             * ignored.
             */
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float distanceX = e2.getX() - e1.getX();

                if (Math.abs(distanceX) <= Math.abs(e2.getY() - e1.getY()) || Math.abs(distanceX) <= 100.0f || Math.abs(velocityX) <= 100.0f)
                    return false;

                if (distanceX > 0)
                    onSwipeRight();
                else
                    onSwipeLeft();
                return true;
            }

            /**
             * A right swipe goes back one month and clears the selection; the handler is told 1
             * here and then again by refresh, which reports 0 if the new month is the current one.
             */
            void onSwipeRight() {
                GridTouchListener listener = (GridTouchListener) SwipeTouchListener.this;
                currentCalendar.add(Calendar.MONTH, -1);
                selectedPosition = -1;
                monthState =  1;
                eventHandler.onMonthChanged(monthState);
                listener.calendarView.refresh(null);
            }

            void onSwipeLeft() {
                GridTouchListener listener = (GridTouchListener) SwipeTouchListener.this;
                currentCalendar.add(Calendar.MONTH, 1);
                selectedPosition = -1;
                monthState =  1;
                eventHandler.onMonthChanged(monthState);
                listener.calendarView.refresh(null);
            }
        }
    }

    /**
     * A cell of the grid is its one TextView, and getView restyles it fully on every call because
     * recycled views keep earlier styles.
     */
    public class DayAdapter extends ArrayAdapter<Date> {
        public HashSet<Date> events;
        public LayoutInflater inflater;

        public DayAdapter(Context context, ArrayList<Date> days, HashSet<Date> events) {
            super(context, R.layout.c_calender_day_item, days);
            this.events = events;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            Date date = getItem(position);
            // The deprecated Date getters are used throughout: getDate is the day of the month,
            // getMonth is zero-based and getYear counts from 1900, the same fields compared for
            // events and today.
            int day = date.getDate();
            int month = date.getMonth();
            int year = date.getYear();

            SharedPreferences prefs= getContext().getSharedPreferences("PREFS",Context.MODE_PRIVATE);
            // A stored value of "0" means no choice: white text and the bundled default font;
            // otherwise the values are a colour string for parseColor and an asset font path.
            String color=prefs.getString("color","0");
            String fontPath=prefs.getString("Font","0");

            Date today = new Date();
            styleHelper.setStyle(0, R.style.cust_dialog);


            if (view == null)
                view = inflater.inflate(R.layout.c_calender_day_item, parent, false);

            // A recycled cell may still carry a today or selected background, or the hidden state of
            // another month's day, from its last use.
            view.setBackgroundResource(0);
            view.setVisibility(VISIBLE);

            // Comparing the month alone is enough, because the 42 cells span at most three
            // consecutive months and those months always differ.
            boolean isInMonth = month == displayedMonth;
            boolean isEvent = false;
            if (events != null) {
                for (Date eventDate : events) {
                    if (eventDate.getDate() == day
                            && eventDate.getMonth() == month
                            && eventDate.getYear() == year) {
                        isEvent = true;
                        break;
                    }
                }
            }
            TextView dateText = (TextView) view;
            dateText.setTextSize(15);
            Typeface defaultFont = Typeface.createFromAsset(getContext().getAssets(), "f10.ttf");
            dateText.setTypeface(defaultFont);
            // A chosen font is applied to the cell, the date title and every view under the
            // header, so the header follows the preference each time a cell is drawn.
            if (!fontPath.equals("0"))
            {
                Typeface font = Typeface.createFromAsset(getContext().getAssets(), fontPath);
                dateText.setTypeface(font);
                dateDisplay.setTypeface(font);
                TypefaceApplier fontApplier = new TypefaceApplier(font,getContext(),0);
                fontApplier.applyToViews(headerLayout);

            }
            else
            {
                TypefaceApplier fontApplier = new TypefaceApplier(defaultFont,getContext(),0);
                fontApplier.applyToViews(headerLayout);
            }


            if (!color.equals("0"))
            {
                dateText.setTextColor(Color.parseColor(color));
            }
            else
            {
                dateText.setTextColor(Color.WHITE);
            }

            // This test checks only the day number; a shown-month cell sharing today's number but
            // not today fails both of the first two branches and keeps the colour set above.
            if ((isInMonth && date.getDate() != today.getDate())){
                if (!color.equals("0"))
                {
                    dateText.setTextColor(Color.parseColor(color));
                }
                else
                {
                    dateText.setTextColor(Color.WHITE);
                }
            }
            else if (date.getDate() == today.getDate()
                    && date.getMonth() == today.getMonth()
                    && date.getYear() == today.getYear()
                    && isInMonth){
                dateText.setTextColor(Color.BLACK);
                dateText.setBackgroundResource(R.drawable.img_c_dayto);
            }
            else if (!isInMonth) {
                // Cells from neighbouring months are removed from view with GONE rather than left
                // as greyed-out days.
                dateText.setTextColor(getResources().getColor(R.color.greyed_out));
                dateText.setVisibility(GONE);
            }
            // An event day of the shown month is marked like today.
            if (isEvent && isInMonth) {
                dateText.setTextColor(Color.BLACK);
                dateText.setBackgroundResource(R.drawable.img_c_dayto);
            }

            // The selection is applied last so it overrides the today and event styling.
            if (selectedPosition==position) {
                dateText.setTextColor(Color.WHITE);
                dateText.setBackgroundResource(R.drawable.cri_main_iimg);
            }
            dateText.setText(String.valueOf(date.getDate()));

            return view;
        }
    }


    public interface EventHandler {
        void onMonthChanged(int monthState);

    }
}
