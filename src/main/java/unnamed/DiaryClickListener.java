/*
 * Opens ShowFullDataActivity for one diary entry when its row is tapped, passing the entry's
 * title, description, mood, images, time and id plus the given date string as intent extras. The
 * click guard uses the owning EntryAdapter's lastClickTime, so it is shared by every listener
 * created with that adapter.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.ShowFullDataActivity;

public class DiaryClickListener implements View.OnClickListener {
    public final DiaryEntry entry;
    public final EntryAdapter parent;
    public final String date;

    public DiaryClickListener(EntryAdapter parent, DiaryEntry entry, String date) {
        this.parent = parent;
        this.entry = entry;
        this.date = date;
    }

    @Override
    public void onClick(View v) {

        // ignore repeated clicks within one second
        if (SystemClock.elapsedRealtime() - parent.lastClickTime < 1000) return;
        // Because the timestamp lives on the adapter, a tap on a different row less than 1000 ms
        // later is also ignored.
        parent.lastClickTime = SystemClock.elapsedRealtime();
        // Starts the activity from the adapter's context.
        Intent intent = new Intent(parent.context, ShowFullDataActivity.class);
        intent.putExtra("Title", entry.title);
        intent.putExtra("Description", entry.description);
        intent.putExtra("Mood", entry.mood);
        intent.putExtra("Path", entry.images);
        intent.putExtra("Date", date);
        intent.putExtra("Time", entry.time);
        intent.putExtra("ID", entry.id);
        parent.context.startActivity(intent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 20000);
    }
}
