/*
 * Lists saved reminders and lets the user add one through a dialog. loadReminders reads every row
 * of reminder_table into a new list, builds a new adapter and toggles the empty-state text and
 * image. The dialog and the adapter each get a change listener that calls loadReminders again, so
 * any change redraws the list from the database. onCreate also sets the background, checks the
 * lock flag and loads a banner ad, while onResume reapplies the theme font and the add button's
 * ripple background.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import java.util.ArrayList;

import unnamed.BannerAdListener;
import unnamed.DefaultReminderBackgroundTarget;
import unnamed.TypefaceApplier;
import unnamed.ImageCacheStrategy;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.Reminder;
import unnamed.ReminderActions;
import unnamed.ReminderAdapter;
import unnamed.ReminderBackgroundTarget;
import unnamed.ReminderChangeListener;
import unnamed.ReminderDatabaseHelper;
import unnamed.ReminderDialogFragment;

public class SetUpReminder extends AppCompatActivity {

    public ImageView backButton;
    public Button addButton;
    public RelativeLayout mainLayout;
    public RecyclerView reminderList;
    public TextView noReminderText;
    public ImageView noReminderImage;
    /**
     * Replaced by a new list on each loadReminders call rather than cleared.
     */
    public ArrayList<Reminder> reminders = new ArrayList<>();
    public ReminderAdapter reminderAdapter;
    /**
     * Time of the last accepted add-button click, in elapsedRealtime milliseconds; it is 0 until
     * the first click.
     */
    public long lastClickTime = 0;
    public ReminderActions reminderConfig;

    @Override
    public void onBackPressed() {
        // Sends the press to the back-press dispatcher, which runs any registered callbacks before
        // the default handling.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_up_reminder);

        backButton = findViewById(R.id.remBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        mainLayout = findViewById(R.id.remMain);
        SharedPreferences sp = getSharedPreferences("PREFS", MODE_PRIVATE);
        int imageId = sp.getInt("imgid", 0);

        // A nonzero "imgid" is loaded as the background. Otherwise bg1 is loaded into the default
        // target.
        if (imageId != 0){
            ImageRequestBuilder< Drawable > requestBuilder = ImageRequestManager.with(SetUpReminder.this).load(imageId);
            requestBuilder.into(new ReminderBackgroundTarget(SetUpReminder.this), null, requestBuilder, ImageCacheStrategy.DEFAULT);
        }
        else {
            ImageRequestBuilder< Drawable > requestBuilder = ImageRequestManager.with(SetUpReminder.this).load(R.drawable.bg1);
            requestBuilder.into(new DefaultReminderBackgroundTarget(SetUpReminder.this), null, requestBuilder, ImageCacheStrategy.DEFAULT);
        }

        noReminderImage = findViewById(R.id.ImgNoRem);
        addButton = findViewById(R.id.add_reminder);
        reminderList = findViewById(R.id.reminder_list);
        noReminderText = findViewById(R.id.no_reminder_text);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a click that comes less than 1000 ms after the last accepted one, so a
                // double tap can't open two dialogs. With clicks at 5000 ms and 5600 ms only one
                // dialog opens; a third click at 6100 ms opens another.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // After the dialog changes data, its listener reloads the list from the database.
                ReminderDialogFragment reminderDialog = new ReminderDialogFragment(new ReminderChangeListener() {
                    @Override
                    public void onChanged() {
                       loadReminders();
                    }
                });

                reminderDialog.show(SetUpReminder.this.getSupportFragmentManager(), "Reminder");
            }
        });

        // The flag is checked here with "8" and again in onResume with "0". Because this check
        // clears the flag before the first onResume, a fresh start opens the lock screen only
        // once.
        if (MainActivity.lockPending == 1) {
            MainActivity.openLockScreen(this, "8");
            MainActivity.lockPending = 0;
        }

        loadReminders();

        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Builds a 50dp-high banner from the placement ID in the fb_banner string, loads it with a
        // BannerAdListener, and adds it to the container.
        AdView adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        AdListener adListener = new BannerAdListener(this);

        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        adContainer.addView(adView);

    }

    @Override
    public void onResume() {
        super.onResume();

        if (MainActivity.lockPending == 1) {
            MainActivity.openLockScreen(this, "0");
            MainActivity.lockPending = 0;
        }

        SharedPreferences sp = getSharedPreferences("PREFS", MODE_PRIVATE);
        String f = sp.getString("Font", "0");
        String col = sp.getString("color", "0");

        // If a font or a color is stored, the stored font file is applied, or a null typeface when
        // only a color is set. With neither stored, the bundled f10.ttf is applied.
        if (!f.equals("0") || !col.equals("0")) {
            Typeface customFont = !f.equals("0") ? Typeface.createFromAsset(getAssets(), f) : null;
            TypefaceApplier fontApplier = new TypefaceApplier(customFont, getApplicationContext(), 1);
            fontApplier.applyToViews(findViewById(android.R.id.content));
        }
        else {
            if (f.equals("0")) {
                Typeface customFont = Typeface.createFromAsset(getAssets(), "f10.ttf");
                TypefaceApplier fontApplier = new TypefaceApplier(customFont, getApplicationContext(), 1);
                fontApplier.applyToViews(findViewById(android.R.id.content));
            }
        }
        addButton.setTextColor(Color.BLACK);
        // An alpha of 0xCC is 204 out of 255, so the ripple is about 80% opaque black.
        int rippleColor = Color.parseColor("#CC000000");
        Drawable v = getResources().getDrawable(R.drawable.img_roun_et_w_c);
        // The single empty state set matches every state, so the ripple always uses this color.
        // The rounded drawable is the content, and no mask is given.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{ new int[]{}},
                new int[] { rippleColor }
        );
        RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, v, null);
        addButton.setBackground(rippleDrawable);

        TextView title = findViewById(R.id.Actiontitle);
        title.setTextColor(Color.WHITE);

        noReminderText.setTextColor(Color.WHITE);
    }

    public void loadReminders(){
        ReminderDatabaseHelper dbHelper = new ReminderDatabaseHelper(getApplicationContext());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Columns are read by position: 0 id, 1 request code, 2 hour, 3 minutes, 4 title, 5
        // active, 6 days. The table must keep this order.
        Cursor res = db.rawQuery("select * from reminder_table",null);

        reminders = new ArrayList<>();

        while (res.moveToNext()) {
            int id = res.getInt(0);
            String reqCode = res.getString(1);
            int hour = res.getInt(2);
            int minutes = res.getInt(3);
            String title = res.getString(4);
            int active = res.getInt(5);
            String days = res.getString(6);

            // The constructor takes reqCode, title, hour, minutes, active, id, days, which is not
            // the column order read above.
            reminders.add(new Reminder( reqCode,title, hour, minutes,active,id,days));
        }
        res.close();
        dbHelper.close();

        // An anonymous ReminderActions with no overrides, passed to the adapter as its
        // configuration.
        reminderConfig = new ReminderActions() {

        };
        // The adapter's listener calls loadReminders, which builds another adapter with the same
        // listener, so every change made through the list reloads from the database.
        reminderAdapter = new ReminderAdapter(getApplicationContext(), reminderConfig, reminders, new ReminderChangeListener() {
            @Override
            public void onChanged() {
              loadReminders();
            }
        });

        // Any reminder hides the empty-state text and image; no reminders shows them.
        if (reminders.size()>0){
            noReminderText.setVisibility(View.GONE);
            noReminderImage.setVisibility(View.GONE);
        }
        else{
            noReminderText.setVisibility(View.VISIBLE);
            noReminderImage.setVisibility(View.VISIBLE);
        }

        // A new layout manager and a new adapter are set on every load.
        reminderList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        reminderList.setAdapter(reminderAdapter);
    }
}
