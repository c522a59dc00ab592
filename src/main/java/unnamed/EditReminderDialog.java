/*
 * Shows a bottom sheet for editing an existing weekly reminder, filled with its stored title, time
 * and weekdays. On Update it schedules one repeating weekly alarm per selected weekday, rewrites
 * the reminder's row, cancels the alarms under the old request codes and asks the listener to
 * refresh. The reminder values come either from the constructor or, after the sheet is recreated,
 * from the Bundle written in onSaveInstanceState and read back in onCreateDialog. That restore
 * runs before setupDialog reads them. Request codes are kept as a comma-separated string, which is
 * both the alarm identities and the row key.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;

import com.dpro.widgets.WeekdaysPicker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nhancv.picker.timeview.WheelTimePicker;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.SetUpReminder;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.utils.AlarmR;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EditReminderDialog extends BottomSheetDialogFragment {
    public Button addButton;

    public LinearLayout reminderLayout;

    public ReminderChangeListener listener;
    /**
     * Collects each newly scheduled request code followed by a comma, e.g. "51234,51236,", and is
     * written to REQCODE as the reminder's new key.
     */
    public String requestCodes = "";
    public int hour;
    public int minute;
    /**
     * Comma-separated Calendar.DAY_OF_WEEK numbers such as "2,4,", parsed into selectedDays when
     * the sheet is built.
     */
    public String days;
    public String title;
    /**
     * The request codes of the alarms now registered, used both to find the row to update and to
     * know which alarms to cancel; null only for a sheet built through the no-arg constructor.
     */
    public String reqCode;
    public String[] oldRequestCodes;
    public Button cancelButton;
    public EditText titleEdit;
    public WheelTimePicker timePicker;
    public WeekdaysPicker weekdaysPicker;
    /**
     * Starts as the stored days and is swapped for the picker's list on every change; Update
     * schedules one alarm per entry.
     */
    public List<Integer> selectedDays = new ArrayList<>();
    public TextView timeText;


    /**
     * reqCode must be non-null here, because onCreateDialog treats a null reqCode as a recreated
     * sheet and restores from the Bundle instead.
     */
    public EditReminderDialog(int hour, int min, String title, String days, String reqCode, int position,
                              ReminderChangeListener refreshListener)
    {
        this.hour =hour;
        this.minute =min;
        this.title =title;
        this.days =days;
        this.reqCode =reqCode;
        this.listener = refreshListener;
    }

    /**
     * The fragment manager recreates the sheet with this one; onCreateDialog then reads the
     * reminder back from the saved state, and an update reloads the new host's list.
     */
    public EditReminderDialog() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The listener cannot go into the Bundle, so only these five values are saved and
        // onCreateDialog rebuilds the listener itself.
        outState.putInt("hour", hour);
        outState.putInt("minute", minute);
        outState.putString("title", title);
        outState.putString("days", days);
        outState.putString("reqCode", reqCode);
    }


    /**
     * The single empty state set in the ColorStateList matches every view state, so the ripple
     * always uses the given colour over the background drawable.
     */
    public static RippleDrawable makeRippleDrawable (@ColorInt int color, Drawable backgroundDrawable) {
        ColorStateList colorStateList =
                new ColorStateList(new int[][]{new int[]{}},new int[]{ color }
                );
        return new RippleDrawable(colorStateList, backgroundDrawable, null );
    }


    @SuppressLint("WrongViewCast")
    @Override
    public void setupDialog(Dialog dialog, int style) {

        View contentView = View.inflate(requireActivity(), R.layout.set_alarm_item, null);
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        weekdaysPicker = contentView.findViewById(R.id.weekdays);
        addButton = contentView.findViewById(R.id.btnAdd);
        reminderLayout = contentView.findViewById(R.id.ReminderBottomMain);

        cancelButton = contentView.findViewById(R.id.btnCancel);
        // Captured by the Update handler to cancel the alarms registered under the old codes.
        AlarmManager am = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
        titleEdit = contentView.findViewById(R.id.txtRemTitle);
        timeText = contentView.findViewById(R.id.text_time);
        timePicker = contentView.findViewById(R.id.vTimePicker);
        // The picker takes a full date-time string, so today's date is prefixed to the stored
        // time; hour 7 and minute 5 are passed unpadded as "7:5".
        timePicker.setTime(new SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().getTime()) + " " + String.valueOf(hour) + ":" + String.valueOf(minute),"dd-MMM-yyyy HH:mm");

        // The layout also serves for adding reminders, so the button is relabelled for editing.
        addButton.setText("Update");
        addButton.setBackground(makeRippleDrawable(Color.WHITE, getResources().getDrawable(R.drawable.img_roun_c_d_v)));
        cancelButton.setBackground(makeRippleDrawable(Color.BLACK, getResources().getDrawable(R.drawable.img_ro_transparent)));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Split now, before Update rebuilds requestCodes, so the codes cancelled are the ones the
        // sheet opened with; the trailing comma adds no empty entry because split drops trailing
        // empty strings.
        oldRequestCodes = reqCode.trim().split(",");
        titleEdit.setText(title);
        // "2,4," yields [2, 4]; an empty days string yields one empty entry, and parseInt throws
        // on it.
        String[] details = days.trim().split(",");
        for(int i=0; i<details.length;i++)
        {
            selectedDays.add(Integer.parseInt(details[i]));
        }
        timeText.setText("Time ");
        weekdaysPicker.setSelectedDays(selectedDays);
        weekdaysPicker.setOnWeekdaysChangeListener(new WeekdaysChangeListener() {
            @Override
            public void onWeekdaysChanged(View v, int changedDay, List<Integer> selectedDays) {
                // Takes the picker's own list, so the validation and scheduling in the Update
                // handler see the picker's current selection.
                EditReminderDialog.this.selectedDays = selectedDays;
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Days are checked before the title; either failure returns with no alarm or
                // database change.
                if(selectedDays.size()<1) {
                    Toast.makeText(requireActivity(), "Please select week days",Toast.LENGTH_SHORT).show();
                }
                else if(titleEdit.getText().toString().length() < 1) {
                    Toast.makeText(requireActivity(), "Please enter title",Toast.LENGTH_SHORT).show();
                }
                else {
                    ReminderDatabaseHelper reminderHelper = new ReminderDatabaseHelper(requireActivity());

                    // Hour and minute come from the picker, not the fields, so the edited time is
                    // the one scheduled and stored.
                    int hour = timePicker.getCalendar().getTime().getHours();
                    int min = timePicker.getCalendar().getTime().getMinutes();
                    // One intent serves every weekday; the alarms differ only by request code.
                    Intent intent1 = new Intent(requireActivity(), AlarmR.class).setAction("reminder_alarm");
                    intent1.putExtra("Title", titleEdit.getText().toString());

                    for (int i = 0; i < selectedDays.size(); i++) {

                        Calendar calendarWeekly = (Calendar) Calendar.getInstance().clone();

                        calendarWeekly.set(Calendar.HOUR_OF_DAY, hour);
                        calendarWeekly.set(Calendar.MINUTE, min);
                        calendarWeekly.set(Calendar.SECOND, 0);
                        calendarWeekly.set(Calendar.MILLISECOND, 0);
                        // Values are Calendar.DAY_OF_WEEK numbers. Setting the day moves within
                        // the current week; a time already past moves to next week.
                        calendarWeekly.set(Calendar.DAY_OF_WEEK, selectedDays.get(i));
                        // A result equal to or before now moves a week ahead; e.g. Wednesday
                        // chosen at 08:00 while it is Wednesday 09:00 fires next Wednesday.
                        if (calendarWeekly.compareTo(Calendar.getInstance()) <= 0) {
                            calendarWeekly.add(Calendar.DATE, 7);
                        }

                        System.out.println("set time for alarmweekly===" + calendarWeekly.getTime());

                        AlarmManager alarmManagerWeekly = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                        int millis = (int) System.currentTimeMillis();

                        // Request code per weekday: truncated current time plus the day number
                        int requestCode = millis + selectedDays.get(i);
                        PendingIntent broadcastWeekly = PendingIntent.getBroadcast(requireActivity(), requestCode, intent1, 0);
                        // This string replaces REQCODE, so a later edit or the list can find and
                        // cancel these alarms.
                        requestCodes += String.valueOf(requestCode) + ",";

                        alarmManagerWeekly.set(AlarmManager.RTC_WAKEUP, calendarWeekly.getTimeInMillis(), broadcastWeekly);
                        // AlarmManager replaces an alarm scheduled with a matching PendingIntent,
                        // so this seven-day repeating alarm is the one that remains.
                        alarmManagerWeekly.setRepeating(AlarmManager.RTC_WAKEUP, calendarWeekly.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, broadcastWeekly);
                    }

                    // Built in the same trailing-comma format that setupDialog and the adapter
                    // split when reading.
                    String days = "";
                    for (int i = 0; i < selectedDays.size(); i++) {
                        days = days + selectedDays.get(i) + ",";

                    }

                    String title = titleEdit.getText().toString();

                    SQLiteDatabase writableDatabase = reminderHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("TITLE", title);
                    values.put("HOUR", hour);
                    values.put("MIN", min);
                    values.put("WEEKDAY", days);
                    // Saving an edit marks the reminder active to match the alarms just scheduled;
                    // the adapter reads this column to set its switch.
                    values.put("SETACTIVE", 1);
                    values.put("REQCODE", requestCodes);
                    // The row is matched by the code string the sheet opened with and its REQCODE
                    // is replaced, so the key changes on every edit; with no matching row nothing
                    // is updated while the new alarms stay scheduled.
                    writableDatabase.update("reminder_table", values, "REQCODE=?", new String[]{reqCode});
                    reminderHelper.close();

                    Toast.makeText(requireActivity(), "Reminder edited successfully",Toast.LENGTH_SHORT).show();

                    // Lets the host reload its list from the table.
                    listener.onChanged();

                    // Built with the same component and action as the intents scheduled before, so
                    // a PendingIntent with the same request code matches the one AlarmManager
                    // holds.
                    Intent intent2 = new Intent(requireActivity(), AlarmR.class).setAction("reminder_alarm");

                    // Cancel the alarms registered under the previous request codes
                    for(int i=0;i<oldRequestCodes.length;i++)
                    {
                        // Each old code must parse as an int; the rebuilt PendingIntent matches
                        // the registered one and cancel removes that alarm.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(requireActivity(), Integer.parseInt(oldRequestCodes[i]), intent2, 0);
                        am.cancel(pendingIntent);
                    }



                    listener.onChanged();


                    dismiss();
                }
            }
        });


    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs after setupDialog has found the views, so reminderLayout and titleEdit are already
        // set; the title field's face is set after the layout-wide pass, so it is the one kept.
        Typeface typeface = Typeface.createFromAsset(requireActivity().getAssets(), "f12.ttf");
        TypefaceApplier fontApplier = new TypefaceApplier(Typeface.createFromAsset(requireActivity().getAssets(), "f10.ttf"),requireActivity(),0);
        // Apply to any layout or ViewGroup
        fontApplier.applyToViews(reminderLayout);
        titleEdit.setTypeface(typeface);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run before super.onCreateDialog for the style to apply.
        setStyle(STYLE_NORMAL,R.style.DialogStyle);
        // Only a sheet created with the no-arg constructor reaches here; its values come from the
        // Bundle, and the rebuilt listener reloads the host's list, so the host activity must be
        // SetUpReminder.
        if (reqCode == null) {
            hour = savedInstanceState.getInt("hour");
            minute = savedInstanceState.getInt("minute");
            title = savedInstanceState.getString("title");
            days = savedInstanceState.getString("days");
            reqCode = savedInstanceState.getString("reqCode");
            listener = () -> ((SetUpReminder) requireActivity()).loadReminders();
        }
        // The cast holds only while the parent creates a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog){
                // Open the bottom sheet fully expanded
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet));
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

}
