/*
 * Bottom sheet for creating a weekly reminder. setupDialog inflates the layout, wires the pickers
 * and buttons, and its Add handler checks the chosen weekdays and title, schedules one weekly
 * repeating alarm per selected weekday, then inserts the reminder with its alarm request codes
 * into reminder_table and notifies the listener. onStart applies fonts from assets to the layouts,
 * so it depends on setupDialog having already assigned those views. onCreateDialog applies the
 * dialog style and makes the sheet open fully expanded.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.dpro.widgets.WeekdaysPicker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nhancv.picker.timeview.WheelTimePicker;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.SetUpReminder;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.utils.AlarmR;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class ReminderDialogFragment extends BottomSheetDialogFragment {

    public EditText titleEditText;
    public ReminderChangeListener listener;
    /**
     * Seeded from the current time in setupDialog and then updated by the number pickers and the
     * time picker.
     */
    public int selectedHour = 0;
    public int selectedMinute = 0;
    /**
     * Comma-terminated list of alarm request codes built up during Add, e.g. "123,456,"; stored in
     * the REQCODE column.
     */
    public String requestCodes = "";
    public NumberPicker minutePicker, hourPicker;
    public Button addButton, cancelButton;
    public LinearLayout mainLayout;
    public LinearLayout numPickersLayout;

    public WeekdaysPicker weekdaysPicker;
    public TimePicker timePicker;
    /**
     * Replaced wholesale by the weekdays picker's list on each change; Add refuses to proceed
     * while it is empty.
     */
    public List<Integer> selectedDays = new ArrayList<>();
    public WheelTimePicker wheelTimePicker;

    /**
     * onChanged runs after every Add that passes validation, whether or not the database
     * insert succeeded.
     */
    public ReminderDialogFragment (ReminderChangeListener listener){
        this.listener = listener; // Set the listener instance
    }

    /**
     * The fragment manager recreates the sheet with this one; setupDialog then has an added
     * reminder reload the new host's list.
     */
    public ReminderDialogFragment() {
    }

    /**
     * Uses one ripple color for every state, since the empty state set matches all states, drawn
     * over the given background with no mask.
     */
    public static RippleDrawable createRippleDrawable(int rippleColor, Drawable backgroundDrawable) {
        RippleDrawable rippleDrawable = new RippleDrawable(
                new ColorStateList(
                        new int[][]{new int[]{}},
                        new int[]{rippleColor}
                ),
                backgroundDrawable,
                null
        );
        return rippleDrawable;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The lambda calls requireActivity and casts only when onChanged runs, so a host that is
        // not SetUpReminder fails at Add time rather than here.
        if (listener == null) listener = () -> ((SetUpReminder) requireActivity()).loadReminders();
        View contentView = View.inflate(getContext(), R.layout.set_alarm_item, null);
        // The layout holds three time inputs; Add takes the alarm hour and minute from this wheel
        // picker only.
        wheelTimePicker = contentView.findViewById(R.id.vTimePicker);
        timePicker = contentView.findViewById(R.id.timePicker);
        weekdaysPicker = contentView.findViewById(R.id.weekdays);
        addButton = contentView.findViewById(R.id.btnAdd);
        cancelButton = contentView.findViewById(R.id.btnCancel);
        mainLayout = contentView.findViewById(R.id.ReminderBottomMain);
        weekdaysPicker.setHighlightColor(Color.BLACK);
        numPickersLayout = contentView.findViewById(R.id.numPickers);
        titleEditText = contentView.findViewById(R.id.txtRemTitle);
        weekdaysPicker.setBackgroundColor(Color.BLACK);
        hourPicker = contentView.findViewById(R.id.numHour);
        minutePicker = contentView.findViewById(R.id.numMin);

        // Ranges 0-59 and 0-23 match Calendar.MINUTE and HOUR_OF_DAY, so the current time set
        // below is always within range.
        minutePicker.setMinValue(0);
        hourPicker.setMinValue(0);

// Set maximum minutes in the NumberPicker
        minutePicker.setMaxValue(59);

// Set maximum hours in the NumberPicker
        hourPicker.setMaxValue(23);

        // Zero-pads single digits, e.g. 5 is shown as "05".
        minutePicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d", value);
            }
        });

        hourPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d", value);
            }
        });

// Get current time using a Calendar
        Calendar c = Calendar.getInstance();
        // Seeds the selection from the current time so the fields hold a value even if the pickers
        // are never touched.
        selectedMinute = c.get(Calendar.MINUTE);
        selectedHour = c.get(Calendar.HOUR_OF_DAY);

// Set the current minutes using the minutes acquired earlier
        minutePicker.setValue(c.get(Calendar.MINUTE));
        hourPicker.setValue(c.get(Calendar.HOUR_OF_DAY));

        TextView textView = contentView.findViewById(R.id.text_time);
        textView.setText("Time ");


        Drawable backgroundDrawable = getResources().getDrawable(R.drawable.img_et_round);

        RippleDrawable rippleDrawable = createRippleDrawable(Color.WHITE, backgroundDrawable);
        addButton.setBackground(rippleDrawable);
        // The tint applies to the ripple background set just above, so it must come after
        // setBackground.
        addButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#000000")));

        backgroundDrawable = getResources().getDrawable(R.drawable.img_ro_transparent);

        rippleDrawable = createRippleDrawable(Color.BLACK, backgroundDrawable);
        cancelButton.setBackground(rippleDrawable);



        minutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                                   @Override
                                                   public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                                                       selectedMinute = newValue;
                                                   }});

        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                selectedHour = newValue;
            }});

        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int min) {
                selectedHour=hourOfDay;
                selectedMinute = min;
            }
        });

        // The change listener is registered after this call, so selectedDays is filled only by a
        // later user change, not by this preselection.
        weekdaysPicker.setSelectedDays(Collections.singletonList(0));
        weekdaysPicker.setOnWeekdaysChangeListener(new WeekdaysChangeListener() {
            @Override
            public void onWeekdaysChanged(View view, int changedDay, List<Integer> selectedDaysList) {
                selectedDays = selectedDaysList;
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks return before any alarm or database work, so a rejected click leaves
                // nothing scheduled or stored.
                if(selectedDays.size()<1){
                    Toast.makeText(getContext(),"Please select week days",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(titleEditText.getText().toString().length()<1){
                    Toast.makeText(getContext(),"Please enter title",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Date.getHours returns 0-23, matching the HOUR_OF_DAY set on each alarm calendar
                // below.
                final int hours = wheelTimePicker.getCalendar().getTime().getHours();
                final int minutes = wheelTimePicker.getCalendar().getTime().getMinutes();



                // One intent is shared by all weekday alarms; the request codes differ, so each
                // PendingIntent stays distinct.
                Intent myIntent = new Intent(getContext(), AlarmR.class).setAction("reminder_alarm");
                myIntent.putExtra("Title",String.valueOf(titleEditText.getText().toString()));

                for (int i = 0; i < selectedDays.size(); i++) {
                    Calendar now = Calendar.getInstance();

                    Calendar calendar = (Calendar) now.clone();

                    calendar.set(Calendar.HOUR_OF_DAY, hours);
                    calendar.set(Calendar.MINUTE, minutes);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    // Setting DAY_OF_WEEK moves the date within the current week, so the result
                    // can lie before now, e.g. a chosen day earlier in this week; the check below
                    // then pushes it 7 days ahead, and a time exactly equal to now is pushed too.
                    calendar.set(Calendar.DAY_OF_WEEK, selectedDays.get(i));

                    // move the alarm to next week if the time is already past
                    if (calendar.compareTo(now) <= 0) {
                        calendar.add(Calendar.DATE, 7);
                    }

                    System.out.println("set time for alarmweekly===" + calendar.getTime());


                    android.app.AlarmManager alarmManager = (android.app.AlarmManager) getContext().getSystemService(android.content.Context.ALARM_SERVICE);
                    PendingIntent pendingIntent = null;
                    // Current milliseconds plus the day value, truncated to int; days handled
                    // within the same millisecond still get different codes because their day
                    // values differ.
                    int rc = (int) (System.currentTimeMillis() + (selectedDays.get(i)));
                    pendingIntent = PendingIntent.getBroadcast(getContext(), rc, myIntent, 0);
                    // The trailing comma after each code gives the format stored in REQCODE.
                    requestCodes += String.valueOf(rc)+",";
                    alarmManager.set(android.app.AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                    // Fires every 7 days (INTERVAL_DAY * 7) starting from the computed first
                    // trigger time.
                    alarmManager.setRepeating(android.app.AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                }

                //update database after set recurring
                ReminderDatabaseHelper reminderDatabaseHelper= new ReminderDatabaseHelper(getContext());
                //getting all weekdays in a string

                String weekdays = "";
                // Weekdays are stored comma-terminated, e.g. days 2 and 4 give "2,4,".
                for(int i=0;i<selectedDays.size();i++){
                    weekdays = weekdays + selectedDays.get(i)+",";
                }

                String title = titleEditText.getText().toString();
                SQLiteDatabase database = reminderDatabaseHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("TITLE", title);
                values.put("HOUR", hours);
                values.put("MIN", minutes);
                values.put("WEEKDAY", weekdays);
                values.put("SETACTIVE", 1);
                values.put("REQCODE", requestCodes);
                // insert returns -1 on failure, which selects the failure message below.
                long resultid = database.insert("reminder_table", null, values);
                // The helper is closed right after the single insert; the database is not used
                // again in this click.
                reminderDatabaseHelper.close();
                if(resultid!=-1){
                    Toast.makeText(getContext(), "Reminder added successfully", Toast.LENGTH_SHORT).show();
                }
                else{
                    Toast.makeText(getContext(), "Reminder not added successfully", Toast.LENGTH_SHORT).show();
                }
                listener.onChanged(); // Call the callback method
                // dismiss comes after the callback, so the listener runs while this sheet is still
                // attached.
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The content view must be set first; its parent is the sheet container only after this
        // call.
        dialog.setContentView(contentView);

        // Set the transparent background
        View parent = (View) contentView.getParent();
        // Clears the container's background so only the inflated layout's own background shows.
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Fonts are loaded from assets on every start; f10 goes to the main layout's views, f12 to
        // the number pickers and the title field.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "f12.ttf");
        Typeface typeface2 = Typeface.createFromAsset(getContext().getAssets(), "f10.ttf");
        new TypefaceApplier(typeface2,getContext(),0).applyToViews(mainLayout);
        new TypefaceApplier(typeface,getContext(),0).applyToViews(numPickersLayout);
        titleEditText.setTypeface(typeface);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle must come before super.onCreateDialog, which builds the dialog using the
        // current style.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog dialog1 = (BottomSheetDialog)dialog;
                FrameLayout bottomSheet = dialog1.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                // Forces the sheet fully open on show instead of BottomSheetBehavior's default
                // collapsed state.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }
}
