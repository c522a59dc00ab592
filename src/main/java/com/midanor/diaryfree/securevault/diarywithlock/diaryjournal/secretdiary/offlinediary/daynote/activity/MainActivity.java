/*
 * Runs the diary's home screen: a calendar, a horizontal mood strip and a list of the entries for
 * one day, read from diary_table in SQLite. The shown day is selectedDate, or todayDate while
 * selectedDate is null. The filter switch chooses between loadDiariesByDate and
 * loadDiariesByMoodAndDate, the latter keyed by the mood last passed to onMoodSelected. Each load
 * replaces diaries and builds a new EntryAdapter on the list, so other code reaches the current
 * rows only through the diaryAdapter field. onResume repeats the load for the current state, opens
 * the lock screen when lockPending is 1 and reloads the interstitial ad.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.Custom.CustomCalendarView;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.Custom.CustomScrollView;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.IPActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.IPaActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import unnamed.BackgroundPickerFragment;
import unnamed.FontPickerSheet;
import unnamed.EntryAdapter;
import unnamed.ContextInstaller;
import unnamed.DatabaseHelper;
import unnamed.BannerAdListener;
import unnamed.MenuClickListener;
import unnamed.ChangeRecoveryClickListener;
import unnamed.MoodAdapter;
import unnamed.ChangePassClickListener;
import unnamed.ReminderClickListener;
import unnamed.WallpaperLoadListener;
import unnamed.DefaultWallpaperLoadListener;
import unnamed.MoodItem;
import unnamed.TypefaceApplier;
import unnamed.DiaryEntry;
import unnamed.OnMoodSelectedListener;
import unnamed.ImageRequestManager;
import unnamed.ImageRequestBuilder;
import unnamed.ImageCacheStrategy;

public class MainActivity extends AppCompatActivity implements OnMoodSelectedListener {

    /**
     * Static flag read only in onResume: a value of 1 opens the lock screen once with code "0" and
     * resets the flag to 0, so later resumes do not lock again until it is set to 1 again.
     */
    public static int lockPending = 0;
    /**
     * todayDate holds today in the "d, MMMM yyyy" form that DATE rows are queried with. A null
     * selectedDate means "today" everywhere here: the loads, the filter switch, the settings sheet
     * and the Date extra for a new entry all fall back to todayDate.
     */
    public String todayDate = "",selectedDate;
    public LinearLayout mainLayout,calendarLayout;
    public RelativeLayout actionBar,recyclerLayout,upperPortion,moodToggle;
    public RecyclerView entriesRecycler;
    public TextView titleText,changeRecoveryText,changePassText,dateText,lengthText,moodNameText,reminderText,todaysMoodText,wallpaperButton,settingButton;
    public LinearLayout drawerView;
    public DrawerLayout drawerLayout;
    public ImageView menuButton,searchButton;
    /**
     * Replaced by a new list on every load rather than refilled; only the filter switch listener
     * clears it in place.
     */
    public ArrayList<DiaryEntry> diaries;
    public MoodAdapter moodAdapter;
    /**
     * Rebuilt by every load, so a notifyDataSetChanged call reaches whichever adapter the latest
     * load installed.
     */
    public EntryAdapter diaryAdapter;
    /**
     * Shared debounce for the search button, the drawer panel and the add button. A tap on any of
     * them within 1000 ms of the last accepted tap is dropped; e.g. search accepted at 5000 ms and
     * add tapped at 5600 ms gives 600 < 1000, so add is ignored.
     */
    public long lastClickTime = 0;
    /**
     * Each label is an emoji, two spaces and a name, with a prompt at index 0. The mood query
     * compares MOOD with this whole label, emoji included, so rows match only when stored in
     * exactly this form.
     */
    public ArrayList<String> moodLabels = new ArrayList<>();
    public ArrayList<MoodItem> moodItems = new ArrayList<>();
    /**
     * The mood name last passed to onMoodSelected. It stays empty until a mood is picked, and
     * while it is empty the filtered list gets no load.
     */
    public String searchQuery = "";

    public LinearLayout filterLayout;
    public Switch filterSwitch;

    public CustomCalendarView calendarView;

    public FloatingActionButton addDiaryButton;

    public InterstitialAd interstitialAd;

    /**
     * Picks the lock screen by preferences, with "0" meaning a value is not set. A saved password
     * wins: if both are set, IPaActivity starts. If only a PIN is set, IPActivity starts. If
     * neither is set, nothing starts and the caller carries on unlocked. The code argument is
     * forwarded as the "code" extra.
     */
    public static void openLockScreen(Context t,String code)
    {
        SharedPreferences preferences = t.getSharedPreferences("PREFS",Context.MODE_PRIVATE);
        SharedPreferences pinPreferences = t.getSharedPreferences("PIN",Context.MODE_PRIVATE);

        String savedPass = preferences.getString("password","0");
        String savedPin = pinPreferences.getString("PIN","0");

        if(!savedPass.equals("0"))
        {
            Intent i = new Intent(t,IPaActivity.class);
            i.putExtra("code",code);
            t.startActivity(i);
        }
        else if(!savedPin.equals("0"))
        {
            Intent i = new Intent(t,IPActivity.class);
            i.putExtra("code",code);
            t.startActivity(i);
        }

    }

    @SuppressLint("Recycle")
    public void loadDiariesByMoodAndDate(String mood,String d)
    {
        // A new helper is opened and closed on each call, so the method holds no database handle
        // between loads.
        DatabaseHelper helper = new DatabaseHelper(getApplicationContext());
        SQLiteDatabase db = helper.getWritableDatabase();

        String q = "select * from diary_table WHERE MOOD=? AND DATE=?";

        // The mood and date are bound as arguments, so labels with emoji or commas need no
        // escaping.
        Cursor cursor = db.rawQuery(q,new String[]{mood,d});

        // Count text rule: more than one row shows "N Diaries", exactly one shows "1 Diary", and
        // zero shows "No diary".
        if(cursor.getCount() > 1)
            lengthText.setText(cursor.getCount()+" Diaries");
        else if(cursor.getCount() == 1)
            lengthText.setText(cursor.getCount()+" Diary");
        else
            lengthText.setText("No diary");

        diaries = new ArrayList<>();
        while (cursor.moveToNext())
        {
            // Columns 1 to 5 fill the first five constructor arguments, column 0 is passed sixth
            // and column 6 seventh. Any change to the table's column order must be matched here
            // and in loadDiariesByDate.
            diaries.add(new DiaryEntry(cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5),cursor.getString(0),cursor.getString(6)));
        }
        // A new adapter and a new layout manager are set on each load. When callers loop over
        // labels, each matching label replaces the previous result, so the last match is what
        // shows.
        diaryAdapter = new EntryAdapter(getApplicationContext(),diaries,mainLayout);
        entriesRecycler = findViewById(R.id.rcvMainEntries);
        entriesRecycler.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        entriesRecycler.setAdapter(diaryAdapter);
        cursor.close();
        helper.close();
    }

    public String emojiFromCodePoint(int codePoint)
    {
        // Character.toChars returns a surrogate pair for code points above 0xFFFF, so each emoji
        // built here is a two-char String.
        return new String(Character.toChars(codePoint));
    }
    public void applyFont()
    {
        // Applies the user's saved font after the fixed asset fonts set in onCreate. It runs if
        // either Font or color is set. color only gates the call and is not applied here.
        SharedPreferences preferences = getSharedPreferences("PREFS",MODE_PRIVATE);
        String path = preferences.getString("Font","0");
        String color = preferences.getString("color","0");
        if(!path.equals("0") || !color.equals("0"))
        {
            Typeface typeface = null;
            TypefaceApplier applier1 = null;
            TypefaceApplier applier2 = null;

            // With only color set, typeface stays null and the appliers below receive null.
            if(!path.equals("0"))
                typeface = Typeface.createFromAsset(getAssets(),path);

                // Mode 1 is used for the header views and mode 0 for the filter row and the
                // drawer. The drawer had f10.ttf applied in onCreate, so this call later overrides
                // it.
                applier1 = new TypefaceApplier(typeface,getApplicationContext(),1);
                applier1.applyToViews(upperPortion);
                applier1.applyToViews(actionBar);
                applier1.applyToViews(actionBar);

                applier2 = new TypefaceApplier(typeface,getApplicationContext(),0);
                applier2.applyToViews(filterLayout);
                applier2.applyToViews(drawerLayout);
        }
    }

    /**
     * Enlarges the leading day number 1.5 times. The date must have at least two characters. The
     * regex accepts a plain integer with no leading zero. For "15, ..." the first two chars "15"
     * match, so both are enlarged. For "5, ..." the pair "5," fails, so only "5" is enlarged. The
     * "d" pattern never pads with a zero, so days 1 to 9 take the second branch.
     */
    public void setDateTitle(String date)
    {
        SpannableString spannableString = new SpannableString(date);

        if(date.substring(0,2).matches("^(0|[1-9][0-9]*)$"))
            spannableString.setSpan(new RelativeSizeSpan(1.5f),0,2,0);
        else
            spannableString.setSpan(new RelativeSizeSpan(1.5f),0,1,0);
        dateText.setText(spannableString);
    }

    /**
     * Reads the font from the assets folder on each call, and the view must be a TextView or the
     * cast throws.
     */
    public void applyTypefaceToView(String path,View view) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), path);
        ((TextView) view).setTypeface(typeface);
    }

    /**
     * Remembers the picked mood for the switch listener and onResume. It reloads at once only
     * while the filter switch is on, using selectedDate or else todayDate. With the switch off the
     * pick just waits for the switch.
     */
    @Override
    public void onMoodSelected(String m) {
        searchQuery = m;
        if (filterSwitch.isChecked()) {
            for (int i = 0; i < moodLabels.size(); i++) {
                if (searchQuery != "") {
                    if (moodLabels.get(i).contains(searchQuery)) {
                        if (selectedDate != null) {
                            loadDiariesByMoodAndDate(moodLabels.get(i),selectedDate);
                        }
                        else {
                            loadDiariesByMoodAndDate(moodLabels.get(i), todayDate);
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish this activity: FirstActivity is started on
        // top of it.
        Intent i = new Intent(this,FirstActivity.class);
        startActivity(i);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Runs after super so that the base context is attached before the installer receives the
        // activity.
        ContextInstaller.install(this);
    }

    @SuppressLint({"SetTextI18n", "InflateParams", "CutPasteId"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mainLayout = findViewById(R.id.layoutMain);
        calendarLayout = findViewById(R.id.LayoutCal);
        actionBar = findViewById(R.id.ActionBar);
        recyclerLayout = findViewById(R.id.RcvLayout);
        moodToggle = findViewById(R.id.MoodToggle);
        // Returning true consumes every touch while the filter is off, so the mood strip only
        // reacts once the switch is on.
        moodToggle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (filterSwitch.isChecked())
                    return false;
                return true;
            }
        });

        // Copies the current font path and color into OLDPREF, renaming Font to "path", as they
        // stood when this screen was created.
        SharedPreferences fontPref = getSharedPreferences("PREFS",MODE_PRIVATE);
        String path = fontPref.getString("Font","0");
        String color = fontPref.getString("color","0");

        SharedPreferences oldPrefs = getSharedPreferences("OLDPREF",MODE_PRIVATE);
        SharedPreferences.Editor oldEditor = oldPrefs.edit();
        oldEditor.putString("color",color);
        oldEditor.putString("path",path);
        oldEditor.apply();

        filterLayout = findViewById(R.id.LayoutFilter);

        CustomScrollView scrollView = findViewById(R.id.myScroll);
        calendarView = findViewById(R.id.calendar_view);
        searchButton = findViewById(R.id.ImgSearch);
        upperPortion = findViewById(R.id.UpperPortion);
        filterSwitch = findViewById(R.id.filter);
        // The switch starts off on a recreated screen, as the mood it filters by is not kept: a
        // restored check would reach its listener before onResume's first load.
        filterSwitch.setSaveEnabled(false);
        dateText = findViewById(R.id.txtCurrentDate);
        // Fixed asset fonts go to the date, count, mood and title texts. applyFont later overrides
        // the header group when a user font is saved.
        applyTypefaceToView("f10.ttf",dateText);

        lengthText = findViewById(R.id.txtLength);
        applyTypefaceToView("f12.ttf",lengthText);

        moodNameText = findViewById(R.id.txtMoodName);
        applyTypefaceToView("f12.ttf",moodNameText);

        todaysMoodText = findViewById(R.id.txtTodaysMood);
        applyTypefaceToView("f12.ttf",todaysMoodText);

        reminderText = findViewById(R.id.txtSetReminder);

        titleText = findViewById(R.id.AppTitle);
        applyTypefaceToView("f10.ttf",titleText);

        addDiaryButton = findViewById(R.id.btnAddDiary);
        changePassText = findViewById(R.id.txtChangePass);
        changeRecoveryText = findViewById(R.id.txtChangeRecovery);
        drawerLayout  = findViewById(R.id.drawerLayout);
        // A transparent scrim leaves the content under an open drawer undimmed.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerView = findViewById(R.id.drawer);
        TypefaceApplier applier = new TypefaceApplier(Typeface.createFromAsset(getAssets(),"f10.ttf"),getApplicationContext(),0);
        applier.applyToViews(drawerLayout);
        applier.applyToViews(calendarView);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                Intent i = new Intent(getApplicationContext(), SearchActivity.class);
                startActivity(i);
            }
        });

        // Giving the drawer panel a click listener makes it clickable, so taps on its empty area
        // do not fall through to the content behind. These taps also restart the shared 1000 ms
        // debounce.
        drawerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            }
        });

        // The prompt at index 0 is also tested in the mood loops, but no mood name is contained in
        // it.
        moodLabels.add("How are you feeling today?");
        moodLabels.add(emojiFromCodePoint(0x1F600) + "  Happy");	//1F600	 😀	          GRINNING FACE
        moodLabels.add(emojiFromCodePoint(0x1F601) + "  Excited");	//1F601	 😁	          GRINNING FACE WITH SMILING EYES
        moodLabels.add(emojiFromCodePoint(0x1F60D) + "  In Love");	//1F60D	 😍	          SMILING FACE WITH HEART-SHAPED EYES
        // The trailing space in "Sad " matches the "Sad " MoodItem name, and contains("Sad ") does
        // not match "Very Sad", which has no trailing space.
        moodLabels.add(emojiFromCodePoint(0x1F614) + "  Sad ");	//1F614	 😔	          PENSIVE FACE
        moodLabels.add(emojiFromCodePoint(0x1F602) + "  Funny");	//1F602	 😂	          FACE WITH TEARS OF JOY
        moodLabels.add(emojiFromCodePoint(0x1F634) + "  Sleepy");	//1F634	 😴	          SLEEPING FACE
        moodLabels.add(emojiFromCodePoint(0x1F61D) + "  Friendly");	//1F61D	 😝	          FACE WITH STUCK-OUT TONGUE AND TIGHTLY-CLOSED EYES
        moodLabels.add(emojiFromCodePoint(0x1F62E) + "  Surprised");	//1F62E	 😮	          FACE WITH OPEN MOUTH
        moodLabels.add(emojiFromCodePoint(0x1F609) + "  Joyful");	//1F609	 😉	          WINKING FACE
        moodLabels.add(emojiFromCodePoint(0x1F61C) + "  Goofy");	//1F61C	 😜	          FACE WITH STUCK-OUT TONGUE AND WINKING EYE
        moodLabels.add(emojiFromCodePoint(0x1F62D) + "  Very Sad");	//1F62D	 😭	          LOUDLY CRYING FACE
        moodLabels.add(emojiFromCodePoint(0x1F60B) + "  Hungry");	//1F60B	 😋	          FACE SAVOURING DELICIOUS FOOD
        moodLabels.add(emojiFromCodePoint(0x1F61F) + "  Worried");	//1F61F	 😟	          WORRIED FACE
        moodLabels.add(emojiFromCodePoint(0x1F912) + "  Ill");	//1F912	 🤒	          FACE WITH THERMOMETER
        moodLabels.add(emojiFromCodePoint(0x1F61D) + "  Naughty");	//1F61D	 😝	          FACE WITH STUCK-OUT TONGUE AND TIGHTLY-CLOSED EYES
        moodLabels.add(emojiFromCodePoint(0x1F62B) + "  Bored");	//1F62B	 😫	          TIRED FACE
        moodLabels.add(emojiFromCodePoint(0x1F620) + "  Angry");	//1F620	 😠	          ANGRY FACE
        moodLabels.add(emojiFromCodePoint(0x1F633) + "  Shocked");	//1F633	 😳	          FLUSHED FACE

        menuButton = findViewById(R.id.btnMenu);
        menuButton.setOnClickListener(new MenuClickListener(this));
        changeRecoveryText.setOnClickListener(new ChangeRecoveryClickListener(this));
        changePassText.setOnClickListener(new ChangePassClickListener(this));
        reminderText.setOnClickListener(new ReminderClickListener(this));

        // The order here sets the mood strip's order, so index 0 ("Happy") is the name shown at
        // start. Each name must be contained in exactly one moodLabels entry for the mood query to
        // find it.
        moodItems.add(new MoodItem(R.drawable.e7_,R.drawable.e7,"Happy"));
        moodItems.add(new MoodItem(R.drawable.e12_,R.drawable.e12,"Sad "));
        moodItems.add(new MoodItem(R.drawable.e3_,R.drawable.e3,"Excited"));
        moodItems.add(new MoodItem(R.drawable.e8_,R.drawable.e8,"Hungry"));
        moodItems.add(new MoodItem(R.drawable.e11_,R.drawable.e11,"Naughty"));
        moodItems.add(new MoodItem(R.drawable.e18_,R.drawable.e18,"Very Sad"));
        moodItems.add(new MoodItem(R.drawable.e17_,R.drawable.e17,"Worried"));
        moodItems.add(new MoodItem(R.drawable.e15_,R.drawable.e15,"Sleepy"));
        moodItems.add(new MoodItem(R.drawable.e6_,R.drawable.e6,"Goofy"));
        moodItems.add(new MoodItem(R.drawable.e4_,R.drawable.e4,"Friendly"));
        moodItems.add(new MoodItem(R.drawable.e5_,R.drawable.e5,"Funny"));
        moodItems.add(new MoodItem(R.drawable.e14_,R.drawable.e14,"Ill"));
        moodItems.add(new MoodItem(R.drawable.e10_,R.drawable.e10,"In Love"));
        moodItems.add(new MoodItem(R.drawable.e16_,R.drawable.e16,"Surprised"));
        moodItems.add(new MoodItem(R.drawable.e1_,R.drawable.e1,"Angry"));
        moodItems.add(new MoodItem(R.drawable.e13_,R.drawable.e13,"Shocked"));
        moodItems.add(new MoodItem(R.drawable.e2_,R.drawable.e2,"Bored"));
        moodItems.add(new MoodItem(R.drawable.e9_,R.drawable.e9,"Joyful"));

        // The listener clears the list first, so switching on with no mood picked shows an empty
        // list. Both states notify moodAdapter, which also holds filterSwitch.
        filterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // diaries is first assigned by a load in onResume, which runs before the user can
                // toggle the switch. A null selectedDate means today throughout. Until a mood is
                // picked the filtered list stays empty.
                diaries.clear();
                diaryAdapter.notifyDataSetChanged();
                lengthText.setText("No diary");
                if (selectedDate != null) {
                    // With the switch on, every label containing the picked name is queried for
                    // the selected day.
                    if (b == true) {
                        moodAdapter.notifyDataSetChanged();
                        if (searchQuery != "") {
                            for (int i = 0; i < moodLabels.size(); i++) {
                                if (moodLabels.get(i).contains(searchQuery)) {
                                    loadDiariesByMoodAndDate(moodLabels.get(i), selectedDate);
                                }
                            }
                        }
                    } else {
                        // With the switch off, the full list for the selected day is reloaded.
                        loadDiariesByDate(selectedDate);
                        moodAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Same branches as above, with todayDate as the day.
                    if (b == true) {
                        moodAdapter.notifyDataSetChanged();
                        if (searchQuery != "") {
                            for (int i = 0; i < moodLabels.size(); i++) {
                                if (moodLabels.get(i).contains(searchQuery)) {
                                    loadDiariesByMoodAndDate(moodLabels.get(i), todayDate);
                                }
                            }
                        }
                    } else {
                        moodAdapter.notifyDataSetChanged();
                        loadDiariesByDate(todayDate);
                    }
                }
            }
        });

        SharedPreferences pref = getSharedPreferences("PREFS",MODE_PRIVATE);

        // The home-key callbacks do nothing. The receiver is built from the watcher itself and
        // registered below on the application context.
        SeQuestionActivity.HomeWatcher mHomeWatcher = new SeQuestionActivity.HomeWatcher(getApplicationContext());
        mHomeWatcher.listener = new SeQuestionActivity.HomeKeyCallback() {
            @Override
            public void onHomeKeyPressed() {
            }

            @Override
            public void onLongPressHome() {
            }
        };
        mHomeWatcher.receiver = mHomeWatcher.new InnerReceiver();


        // imgid 0 means no wallpaper is saved, so bg1 is loaded with the default listener.
        // Otherwise the saved drawable id is loaded with WallpaperLoadListener.
        int imageId = pref.getInt("imgid",0);
        if(imageId != 0)
        {
            ImageRequestBuilder<Drawable> requestBuilder = ImageRequestManager.with(MainActivity.this).load(imageId);
            requestBuilder.into(new WallpaperLoadListener(MainActivity.this),null,requestBuilder, ImageCacheStrategy.DEFAULT);
        }
        else
        {
            ImageRequestBuilder<Drawable> requestBuilder = ImageRequestManager.with(MainActivity.this).load(R.drawable.bg1);
            requestBuilder.into(new DefaultWallpaperLoadListener(MainActivity.this),null,requestBuilder, ImageCacheStrategy.DEFAULT);
        }

        // Start listening for the home key
        SeQuestionActivity.HomeWatcher.InnerReceiver receiver = mHomeWatcher.receiver;
        // The watcher's own filter is used when registering, so both the receiver and its filter
        // come from the same object.
        if (receiver != null) {
            mHomeWatcher.context.registerReceiver(receiver, mHomeWatcher.filter);
        }
        // The adapter receives starting index 0, the mood-name text, a callback that forwards to
        // onMoodSelected, and the filter switch.
        moodAdapter = new MoodAdapter(MainActivity.this,moodItems,0,moodNameText,new OnMoodSelectedListener() {
            @Override
            public void onMoodSelected(String m) {
                MainActivity.this.onMoodSelected(m);
            }
        },filterSwitch);
        RecyclerView moodRecycler = findViewById(R.id.rcMood);
        moodRecycler.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        moodRecycler.setAdapter(moodAdapter);


        // Uses the same "d, MMMM yyyy" pattern as onResume, so the stored DATE text and todayDate
        // agree only while both use this pattern and the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("d, MMMM yyyy");
        Calendar calendar = Calendar.getInstance();
        todayDate = dateFormat.format(calendar.getTime());
        setDateTitle(todayDate);
        // Shows the first mood's name, "Happy", before any pick is made.
        moodNameText.setText(moodItems.get(0).name);

        applyFont();

        TextView todayButton = findViewById(R.id.btnToday);
        applyTypefaceToView("f10.ttf",todayButton);

        // A ripple with white color and no content or mask, for touch feedback on the Today
        // button.
        Drawable d = new RippleDrawable(new ColorStateList(new int[][]{new int[] {}},
                new int[] {Color.WHITE}),null,null);
        todayButton.setBackground(d);
        // Hidden at start because the calendar opens on the current month. onMonthChanged shows it
        // for any other month.
        todayButton.setVisibility(View.GONE);

        // today captures the month and year at creation. The Today button returns the calendar to
        // that month even if the activity outlives it.
        Calendar today = Calendar.getInstance();
        todayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters: set the static calendar to today's month, reload today's diaries,
                // clear the selected cell with -1, then report month state 0 so the handler hides
                // this button before the redraw.
                CustomCalendarView.currentCalendar.set(Calendar.MONTH,today.get(Calendar.MONTH));
                CustomCalendarView.currentCalendar.set(Calendar.YEAR,today.get(Calendar.YEAR));
                loadDiariesByDate(todayDate);
                selectedDate = null;
                CustomCalendarView.selectedPosition = -1;
                CustomCalendarView.eventHandler.onMonthChanged(0);
                calendarView.refresh(null);
                setDateTitle(todayDate);
            }
        });

        // The calendar is first drawn with a set holding the current instant. The Today button
        // later redraws it with null.
        HashSet<Date> events = new HashSet<>();
        events.add(new Date());
        calendarView.refresh(events);
        calendarView.setEventHandler(new CustomCalendarView.EventHandler() {
            @Override
            public void onMonthChanged(int monthState) {
                // A monthState of 0 means the calendar shows the current month; any other value
                // offers the Today button.
                if (monthState == 0)
                    todayButton.setVisibility(View.GONE);
                else
                    todayButton.setVisibility(View.VISIBLE);
            }
        });

        // applyFont runs a second time here, after every view it touches has been found.
        wallpaperButton = findViewById(R.id.btnWallpaper);
        settingButton = findViewById(R.id.btnSetting);
        applyFont();

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet receives the layouts, the adapter current at the time of the tap and
                // the shown day. show commits the fragment asynchronously, so the notify that
                // follows runs before anything is picked in the sheet.
                if (selectedDate != null) {
                    new FontPickerSheet(calendarLayout, actionBar, recyclerLayout, upperPortion, diaryAdapter, selectedDate, calendarView, filterLayout, drawerView).
                            show(getSupportFragmentManager(), "ChangeFont");
                    diaryAdapter.notifyDataSetChanged();
                } else {
                    new FontPickerSheet(calendarLayout, actionBar, recyclerLayout, upperPortion, diaryAdapter, todayDate, calendarView, filterLayout, drawerView).
                            show(getSupportFragmentManager(), "ChangeFont");
                    diaryAdapter.notifyDataSetChanged();
                }
                drawerLayout.closeDrawer(Gravity.START);
            }
        });

        wallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wallpaper sheet receives mainLayout as the view whose background it can
                // change.
                new BackgroundPickerFragment(mainLayout).show(getSupportFragmentManager(),"Change");
                drawerLayout.closeDrawer(Gravity.START);
            }
        });

        addDiaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // The new entry's Date extra is the shown day, selectedDate or else todayDate, in
                // the same text form as the DATE column.
                Intent i = new Intent(getApplicationContext(), AddDataActivity.class);
                if (selectedDate != null)
                    i.putExtra("Date", selectedDate);
                else
                    i.putExtra("Date", todayDate);
                startActivity(i);

                // The ad is shown only if it is loaded and not invalidated. If it is not loaded,
                // it is dropped and a fresh load starts. A loaded but invalidated ad is left in
                // place until onResume replaces it.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    if (interstitialAd.isAdInvalidated() == false)
                        interstitialAd.show();
                } else {
                    interstitialAd = null;
                    loadInterstitialAd();
                }

            }
        });

        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The banner takes its placement id from R.string.fb_banner and a 50 dp height. Its load
        // runs in the background while the view is added to the container at once.
        AdView adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        // Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new BannerAdListener(this)).build());


        // Add the ad view to your activity layout
        adContainer.addView(adView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Builds a new interstitial on every resume and replaces any previous one, loaded or not.
        loadInterstitialAd();
        if (lockPending == 1)
        {
            openLockScreen(MainActivity.this,"0");
            lockPending = 0;
        }

        // todayDate is recomputed only while no day is selected, so returning on a later day moves
        // the "today" view to the new date.
        if (selectedDate == null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("d, MMMM yyyy");
            Calendar calendar = Calendar.getInstance();
            todayDate = dateFormat.format(calendar.getTime());
            // With the filter on and no mood picked, no load runs here. On the first resume the
            // switch is always off, because its state is not restored, so diaries and diaryAdapter
            // get assigned before any listener can use them.
            if (filterSwitch.isChecked()) {
                for (int i = 0; i < moodLabels.size(); i++) {
                    if (searchQuery != "") {
                        if (moodLabels.get(i).contains(searchQuery))
                            loadDiariesByMoodAndDate(moodLabels.get(i), todayDate);
                    }
                }
            } else {
                loadDiariesByDate(todayDate);
            }
        } else {
            if (filterSwitch.isChecked()) {
                for (int i = 0; i < moodLabels.size(); i++) {
                    if (searchQuery != "") {
                        if (moodLabels.get(i).contains(searchQuery))
                            loadDiariesByMoodAndDate(moodLabels.get(i), selectedDate);
                    }
                }
            } else {
                loadDiariesByDate(selectedDate);
            }
        }

        // Notifies the adapter that the load above just installed. If no load ran, it notifies the
        // existing adapter instead.
        diaryAdapter.notifyDataSetChanged();

        applyFont();
        // Resets the title to white after applyFont, whatever the saved color.
        titleText.setTextColor(Color.parseColor("#FFFFFF"));
    }

    public void loadInterstitialAd() {

        // Each call makes a new ad object with the placement id from R.string.fb_interstitial. The
        // listener's callbacks do nothing, so readiness is checked by polling isAdLoaded when the
        // add button is tapped.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // loadAd returns at once, and the ad may still be loading when the add button is next
        // tapped.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    @SuppressLint("Recycle")
    public void loadDiariesByDate(String d)
    {
        DatabaseHelper helper = new DatabaseHelper(getApplicationContext());
        SQLiteDatabase db = helper.getWritableDatabase();

        String q = "select * from diary_table WHERE DATE=?";

        Cursor cursor = db.rawQuery(q,new String[]{d});

        if(cursor.getCount() > 1)
            lengthText.setText(cursor.getCount()+" Diaries");
        else if(cursor.getCount() == 1)
            lengthText.setText(cursor.getCount()+" Diary");
        else
            lengthText.setText("No diary");

        diaries = new ArrayList<>();
        while (cursor.moveToNext())
        {
            diaries.add(new DiaryEntry(cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5),cursor.getString(0),cursor.getString(6)));
        }
        diaryAdapter = new EntryAdapter(getApplicationContext(),diaries,mainLayout);
        entriesRecycler = findViewById(R.id.rcvMainEntries);
        entriesRecycler.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        entriesRecycler.setAdapter(diaryAdapter);
        cursor.close();
        helper.close();
    }
}
