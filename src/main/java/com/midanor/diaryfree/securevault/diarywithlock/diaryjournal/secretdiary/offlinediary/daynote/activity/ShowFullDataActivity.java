/*
 * Shows one diary entry, picked by the "ID" extra, with its title, text, mood icon and name, date,
 * time and attached photos, and offers back, edit and delete. loadDiaryData queries that row and
 * fills every view. It runs in onCreate and again on each onResume, so changes saved in
 * UpdateDataActivity appear when the user returns. The edit button passes the fields held from the
 * last load to UpdateDataActivity, then shows an interstitial ad if one is ready. onResume also
 * starts a fresh ad load, handles the lock flag and applies the theme font.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.CancelDeleteListener;
import unnamed.DatabaseHelper;
import unnamed.DeleteConfirmListener;
import unnamed.TypefaceApplier;
import unnamed.FullDataBackgroundTarget;
import unnamed.FullDataDefaultBackgroundTarget;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.ImageCacheStrategy;
import unnamed.ImageThumbnailAdapter;

public class ShowFullDataActivity extends AppCompatActivity{
    public TextView titleText,descriptionText, moodNameText,dateText,timeText;
    public ImageView moodImage, editButton, deleteButton, backButton;
    /**
     * Filled by the last loadDiaryData call and read by the edit button; they stay null until a
     * row is loaded.
     */
    public String id, title, description, mood, date, time,imagePath;
    public LinearLayout mainLayout,photoContainer;
    public long lastClickTime = 0;
    /**
     * Replaced on every onResume, and again when the edit button finds no loaded ad.
     */
    public InterstitialAd interstitialAd;


    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_full_data);

        id= getIntent().getStringExtra("ID");


        photoContainer = findViewById(R.id.photoText);
        titleText = findViewById(R.id.ViewDiaryActionTitle);
        descriptionText = findViewById(R.id.ViewDesc);
        moodNameText = findViewById(R.id.ViewMoodName);
        moodImage = findViewById(R.id.ViewMoodImg);
        dateText = findViewById(R.id.ViewDate);
        timeText = findViewById(R.id.ViewTime);
        backButton = findViewById(R.id.ViewDiaryActionBack);
        deleteButton = findViewById(R.id.ViewDiaryActionDelete);
        editButton = findViewById(R.id.ViewDiaryActionEdit);
        mainLayout = findViewById(R.id.ViewDiaryMain);
        LinearLayout line1 = findViewById(R.id.line1);
        LinearLayout line2 = findViewById(R.id.line2);

        SharedPreferences colorPrefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        String color= colorPrefs.getString("color", "0");
        // A stored color other than "0" tints both divider lines. It must be a string
        // Color.parseColor accepts, such as "#3F51B5", or that call throws.
        if (!color.equals("0")) {
            line1.setBackgroundColor(Color.parseColor(color));
            line2.setBackgroundColor(Color.parseColor(color));
        }

        // Runs before the listeners are set, so the fields the edit button reads are already
        // filled.
        loadDiaryData();

        SharedPreferences sp = getSharedPreferences("PREFS", MODE_PRIVATE);
        int imageId = sp.getInt("imgid", 0);

        // A nonzero "imgid" is loaded as the background. Otherwise bg1 is loaded into the default
        // target.
        if (imageId != 0){
            ImageRequestBuilder< Drawable > requestBuilder = ImageRequestManager.with(ShowFullDataActivity.this).load(imageId);
            requestBuilder.into(new FullDataBackgroundTarget(ShowFullDataActivity.this), null, requestBuilder, ImageCacheStrategy.DEFAULT);
        }
        else {
            ImageRequestBuilder< Drawable > requestBuilder = ImageRequestManager.with(ShowFullDataActivity.this).load(R.drawable.bg1);
            requestBuilder.into(new FullDataDefaultBackgroundTarget(ShowFullDataActivity.this), null, requestBuilder, ImageCacheStrategy.DEFAULT);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog uses AlertDialogStyle, and YES and NO each get a listener built
                // around this activity.
                final AlertDialog.Builder builder =  new AlertDialog.Builder(ShowFullDataActivity.this, R.style.AlertDialogStyle);
                builder.setMessage("Are you sure you want to delete?");
                builder.setPositiveButton("YES",
                        new DeleteConfirmListener(ShowFullDataActivity.this));
                builder.setNegativeButton("NO",
                        new CancelDeleteListener(ShowFullDataActivity.this));

                builder.create().show();
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the values from the last load, so the editor starts from what is
                // currently displayed.
                Intent intent = new Intent(getApplicationContext(), UpdateDataActivity.class);
                intent.putExtra("ID",id);
                intent.putExtra("Title",title);
                intent.putExtra("Description",description);
                intent.putExtra("Mood",mood);
                intent.putExtra("Date",date);
                intent.putExtra("Time",time);
                intent.putExtra("Path",imagePath);
                startActivity(intent);

                // Shows the preloaded ad after starting the editor, skipping it if it has been
                // invalidated. If no ad is loaded, the field is dropped and a new load starts for
                // the next click.
                InterstitialAd adToShow = interstitialAd;
                if (adToShow != null && adToShow.isAdLoaded()) {
                    if (adToShow.isAdInvalidated()) {
                    }
                    else {
                        adToShow.show();
                    }
                }
                else {
                    interstitialAd = null;
                    loadInterstitialAd();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume starts a new load, which replaces any earlier ad object.
        loadInterstitialAd();
        if (MainActivity.lockPending == 1) {
            MainActivity.openLockScreen(this, "9");
            MainActivity.lockPending = 0;
        }

        SharedPreferences sp = getSharedPreferences("PREFS", MODE_PRIVATE);
        String f = sp.getString("Font", "0");
        String col = sp.getString("color", "0");

        // Uses the same font rule as the other screens but applies it to mainLayout only. The
        // bundled-font branch passes 0 instead of 1 as the last argument.
        if (!f.equals("0") || !col.equals("0")) {
            Typeface customFont = !f.equals("0") ? Typeface.createFromAsset(getAssets(), f) : null;
            TypefaceApplier fontApplier = new TypefaceApplier(customFont, getApplicationContext(), 1);
            fontApplier.applyToViews(mainLayout);
        }
        else {
            if (f.equals("0")) {
                Typeface customFont = Typeface.createFromAsset(getAssets(), "f10.ttf");
                TypefaceApplier fontApplier = new TypefaceApplier(customFont, getApplicationContext(), 0);
                fontApplier.applyToViews(mainLayout);
            }
        }
        // Reloads so that edits saved in UpdateDataActivity appear on return.
        loadDiaryData();
        titleText.setTextColor(Color.WHITE);
    }

    public void loadInterstitialAd() {
        // The placement ID comes from the fb_interstitial string. The listener handles no events,
        // so readiness is checked only through isAdLoaded when the edit button is pressed.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {


            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    public void loadDiaryData(){
        DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Selects the row by ID. If no row matches, the loop body never runs and the views keep
        // what they showed before.
        Cursor cur =  db.rawQuery("select * from diary_table WHERE ID=?", new String[]{String.valueOf(id)});
        while(cur.moveToNext()) {
            title = cur.getString(1);
            description = cur.getString(2);
            mood = cur.getString(3);
            date = cur.getString(4);
            time = cur.getString(5);
            imagePath = cur.getString(6);
            // Titles of up to 10 characters show whole. Longer ones become their first 7
            // characters plus "...": "Weekend in Rome" becomes "Weekend...", which is 10
            // characters.
            if (title.length() <= 10) {
                titleText.setText(title);
            }
            else{
                titleText.setText(title.substring(0, 7) + "...");
            }
            descriptionText.setText(description);
            // The mood is matched on its ending, and the first name that matches picks the icon. A
            // mood that matches none leaves the previous image.
            if (mood.endsWith("Happy")){
                moodImage.setImageResource(R.drawable.e7);
            }
            else if (mood.endsWith("Excited")){
                moodImage.setImageResource(R.drawable.e3);
            }
            else if (mood.endsWith("In Love")){
                moodImage.setImageResource(R.drawable.e10);
            }
            else if (mood.endsWith("Sad ")){
                moodImage.setImageResource(R.drawable.e12);
            }
            else if (mood.endsWith("Funny")){
                moodImage.setImageResource(R.drawable.e5);
            }
            else if (mood.endsWith("Sleepy")){
                moodImage.setImageResource(R.drawable.e15);
            }
            else if (mood.endsWith("Friendly")){
                moodImage.setImageResource(R.drawable.e4);
            }
            else if (mood.endsWith("Surprised")){
                moodImage.setImageResource(R.drawable.e16);
            }
            else if (mood.endsWith("Joyful")){
                moodImage.setImageResource(R.drawable.e9);
            }
            else if (mood.endsWith("Goofy")){
                moodImage.setImageResource(R.drawable.e6);
            }
            else if (mood.endsWith("Very Sad")){
                moodImage.setImageResource(R.drawable.e18);
            }
            else if (mood.endsWith("Hungry")){
                moodImage.setImageResource(R.drawable.e8);
            }
            else if (mood.endsWith("Naughty")){
                moodImage.setImageResource(R.drawable.e11);
            }
            else if (mood.endsWith("Worried")){
                moodImage.setImageResource(R.drawable.e17);
            }
            else if (mood.endsWith("Ill")){
                moodImage.setImageResource(R.drawable.e14);
            }
            else if (mood.endsWith("Angry")){
                moodImage.setImageResource(R.drawable.e1);
            }
            else if (mood.endsWith("Shocked")){
                moodImage.setImageResource(R.drawable.e13);
            }
            else if (mood.endsWith("Bored")){
                moodImage.setImageResource(R.drawable.e2);
            }
            ArrayList<String> strings = new ArrayList<>();

            // Paths are stored comma-separated, so "a.jpg,b.jpg" gives two items. A null path
            // leaves the list empty. String.split drops trailing empty parts, so "a.jpg," gives
            // one item, and an empty string gives one empty item.
            if (imagePath != null){
                String[] elements = imagePath.split(",");
                    for (int i = 0; i < elements.length; i++){
                        strings.add(elements[i]);
                    }
            }

            // The thumbnails are laid out in a horizontal row.
            ImageThumbnailAdapter adapter = new ImageThumbnailAdapter(getApplicationContext(), strings, 1);

            RecyclerView rcv = findViewById(R.id.rcvViewImgs);
            rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rcv.setAdapter(adapter);

            // Dates are stored as "d, MMMM yyyy". For "5, March 2024", the text from two
            // characters past the comma up to the last space is "March", which parses to month
            // index 2 and is shown as 3, giving "5/3/2024,". If parsing fails, the calendar keeps
            // the current date, so the current month is shown.
            Date monthDate = null;
            try {
                monthDate = new SimpleDateFormat("MMMM").parse(date.substring(date.indexOf(",")+2, date.lastIndexOf(" ")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            if (monthDate != null) {
                calendar.setTime(monthDate);
            }
            String shownDate= date.substring(0,date.indexOf(","))+"/"+String.valueOf(calendar.get(Calendar.MONTH)+1)+"/"+date.substring(date.length()-4)+",";
            dateText.setText(shownDate);

            timeText.setText(time);
            // Drops the first four characters of the stored mood and shows the rest.
            moodNameText.setText(mood.substring(4));

            // Each pass overwrites the visibility, so the last item decides it: a non-empty last
            // path shows the photo row and an empty one hides it. With no items the loop doesn't
            // run and the visibility stays as it was.
            for (int i = 0; i < strings.size(); i++) {
                if (!strings.get(i).equals("") && strings.size() != 0) {
                    photoContainer.setVisibility(View.VISIBLE);
                } else {
                    photoContainer.setVisibility(View.GONE);
                }
            }
        }
        cur.close();
        dbHelper.close();
    }

}
