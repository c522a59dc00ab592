/*
 * Every receive first makes sure the "reminder" channel exists, then builds the notification on
 * that channel. A notification on a channel that does not exist is not shown from API 26 on. The
 * id is the current millisecond time cast to int, which keeps only its low 32 bits, so ids can be
 * negative.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

/**
 * Receives the weekly "reminder_alarm" broadcasts and posts a notification showing the
 * reminder's "Title" extra.
 */
public class AlarmR extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other broadcast that reaches this receiver is ignored.
        if (!"reminder_alarm".equals(intent.getAction())) return;
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Channels exist from API 26 on; below that the compat call does nothing.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder("reminder",
                NotificationManagerCompat.IMPORTANCE_HIGH).setName("Reminders").build());
        // With no "Title" extra the content text is null, and only the app name shows.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "reminder")
                .setSmallIcon(R.drawable.e7)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(intent.getStringExtra("Title"));
        // Each alarm gets its own id, so reminders due together do not replace each other.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
