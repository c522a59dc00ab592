/*
 * Handles a reminder row's switch. When it is checked, one weekly repeating broadcast alarm is
 * scheduled per request code, aimed at AlarmR with action "reminder_alarm" and the reminder title,
 * at the reminder's hour and minute on the weekday from the matching entry of days. Status 1 is
 * then stored. When it is unchecked, the same request codes are used to cancel those
 * PendingIntents, and status 0 is stored. Both paths write the adapter's shared requestCodes and
 * visibleFlag.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.SetUpReminder;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.utils.AlarmR;

import java.util.Calendar;
import java.util.Objects;

public class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ReminderAdapter owner;
    public final ReminderDatabaseHelper reminderHelper;
    public final Reminder reminder;
    public final int index;

    public ReminderSwitchListener(ReminderAdapter owner, ReminderDatabaseHelper reminderHelper, Reminder reminder, int index) {
        this.owner = owner;
        this.reminderHelper = reminderHelper;
        this.reminder = reminder;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The adapter's codes are those of the last bound row; use this reminder's own.
        owner.requestCodes = reminder.reqCode.trim().split(",");
        if (isChecked) {
            String datesValues = reminder.days;
            String[] days = datesValues.trim().split(",");
            String title = reminder.title;
            int hour = reminder.hour;
            int minute = reminder.minute;
            String[] values = owner.requestCodes;

            {
                Intent intent = new Intent(owner.context, AlarmR.class).setAction("reminder_alarm");
                intent.putExtra("Title", title);
                // Day i pairs with request code i, so days needs at least as many numeric entries
                // as there are codes, or parseInt or the array index throws.
                for (int i = 0; i < owner.requestCodes.length; i++) {
                    Calendar now = Calendar.getInstance();
                    Calendar calendar = (Calendar) now.clone();
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    // Calendar numbers days from 1 for Sunday to 7 for Saturday, and the set moves
                    // within the current week; for example, on a Wednesday, entry "2" points back
                    // to Monday.
                    calendar.set(Calendar.DAY_OF_WEEK, Integer.parseInt(days[i]));
                    // A time already passed this week goes to next week
                    if (calendar.compareTo(now) <= 0) {
                        calendar.add(Calendar.DATE, 7);
                    }
                    System.out.println(StringBuilderUtil.builder("set time for alarmweekly===").append(calendar.getTime()).toString());
                    AlarmManager am = (AlarmManager) owner.context.getSystemService(Context.ALARM_SERVICE);
                    // The request code keeps each day's PendingIntent separate;
                    // FLAG_UPDATE_CURRENT puts the new title into an existing one with the same
                    // code.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(owner.context, Integer.parseInt(values[i]), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                    // repeats once a week
                    am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                }

            }
            reminderHelper.updateStatus(1, reminder.id);
            owner.visibleFlag = true;

            // Throws if owner.actions is null.
            ReminderActions callbacks = owner.actions;
            Objects.requireNonNull(callbacks);

        } else {
            Intent intent = new Intent(owner.context, AlarmR.class).setAction("reminder_alarm");
            for (int i = 0; i < owner.requestCodes.length; i++) {
                {
                    AlarmManager am = (AlarmManager) owner.context.getSystemService(Context.ALARM_SERVICE);

                    // Cancel matches by request code and by an Intent equal in action and
                    // component; extras are not compared, so this intent without a title still
                    // finds the scheduled alarms.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(owner.context, Integer.parseInt(owner.requestCodes[i]), intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    am.cancel(pendingIntent);

                }

                reminderHelper.updateStatus(0, reminder.id);
                owner.visibleFlag = true;

            }

        }
    }
}
