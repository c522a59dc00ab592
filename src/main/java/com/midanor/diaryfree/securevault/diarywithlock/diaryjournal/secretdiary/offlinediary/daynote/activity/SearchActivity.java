/*
 * Lets the user search diary entries by text, and offers an add button when there are no entries.
 * Each onResume reads every row of diary_table into entries, builds a fresh adapter over them and,
 * if the search field already holds text, filters at once. Later edits in the field call
 * filterEntries, which narrows the full list into a new list and hands it to the adapter. The
 * background image, lock screen and theme font come from the "PREFS" preferences, and the add
 * button sends today's date to AddDataActivity.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import unnamed.DatabaseHelper;
import unnamed.DefaultSearchBackgroundTarget;
import unnamed.DiaryEntry;
import unnamed.EntryAdapter;
import unnamed.TypefaceApplier;
import unnamed.ImageCacheStrategy;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.SearchBackgroundTarget;

public class SearchActivity extends AppCompatActivity {
    public RecyclerView resultsList;
    public EditText searchInput;
    /**
     * Holds every row loaded in onResume. Filtering never changes it, so each query starts from
     * the full set while the adapter gets the narrowed copy.
     */
    public ArrayList<DiaryEntry> entries = new ArrayList<>();
    public DatabaseHelper dbHelper;
    /**
     * Rebuilt on every onResume and null until the first one, which is why the text watcher checks
     * it before filtering.
     */
    public EntryAdapter searchAdapter ;
    public LinearLayout mainLayout;
    public RelativeLayout searchBox;
    public ImageView backButton;
    public TextView messageText;
    public Button addButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchInput = findViewById(R.id.txtSearch);
        searchInput.setCursorVisible(true);
        searchBox = findViewById(R.id.SearchBox);
        mainLayout = findViewById(R.id.SearchMain);
        messageText = findViewById(R.id.txtMsg);
        addButton = findViewById(R.id.btnAddFromSearch);
        backButton = findViewById(R.id.SearchActionBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchInput.setSingleLine();
        Calendar c = Calendar.getInstance();
        // Formats as day, full month name and year, for example "5, March 2024". The string is
        // built once in onCreate and captured by the listener below, so the date sent is the day
        // the screen was created.
        SimpleDateFormat sdf = new SimpleDateFormat("d, MMMM yyyy");
        String strDate = sdf.format(c.getTime());
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AddDataActivity.class);
                intent.putExtra("Date",strDate);
                startActivity(intent);
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including clearing the field. An empty query matches
                // every entry, because contains("") is always true. A query restored with the
                // screen comes before onResume has built the adapter, and onResume applies it.
                if (searchAdapter != null)
                    filterEntries(s.toString());
            }
        });

        // A nonzero "imgid" is loaded as the background. A value of 0, which is also the default
        // when the key is absent, falls back to bg1 with its own target.
        SharedPreferences sp = getSharedPreferences("PREFS", MODE_PRIVATE);
        int imageId = sp.getInt("imgid", 0);
        if (imageId != 0){
            ImageRequestBuilder< Drawable > requestBuilder = ImageRequestManager.with(SearchActivity.this).load(imageId);
            requestBuilder.into(new SearchBackgroundTarget(SearchActivity.this), null, requestBuilder, ImageCacheStrategy.DEFAULT);
        }
        else {
            ImageRequestBuilder< Drawable > requestBuilder = ImageRequestManager.with(SearchActivity.this).load(R.drawable.bg1);
            requestBuilder.into(new DefaultSearchBackgroundTarget(SearchActivity.this), null, requestBuilder, ImageCacheStrategy.DEFAULT);
        }
    }

    @Override
    public void onResume() {
        // Clearing first stops rows piling up, because onResume runs again each time the user
        // comes back, for example after adding an entry.
        entries.clear();
        dbHelper = new DatabaseHelper(getApplicationContext());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor res = db.rawQuery("select * from diary_table ",null);
        // With no rows the search box is hidden and only the add button shows; with one or more
        // rows it is the reverse.
        if (res.getCount()<1){
            Toast.makeText(getApplicationContext(), "No diary found", Toast.LENGTH_SHORT).show();
            addButton.setVisibility(View.VISIBLE);
            searchBox.setVisibility(View.GONE);
        }
        else{
            addButton.setVisibility(View.GONE);
            searchBox.setVisibility(View.VISIBLE);
        }
        while(res.moveToNext()){
            // Columns are read by position: the constructor gets columns 1 to 5, then column 0,
            // then column 6, so the table must keep this column order.
            entries.add(new DiaryEntry(res.getString(1),res.getString(2),res.getString(3),res.getString(4),res.getString(5),res.getString(0),res.getString(6)));
        }
        res.close();
        dbHelper.close();
        searchAdapter = new EntryAdapter(getApplicationContext(), entries, mainLayout);
        resultsList = findViewById(R.id.rcvSearch);
        resultsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        resultsList.setAdapter(searchAdapter);
        super.onResume();

        // Opens the lock screen once for a pending flag, then clears the flag so later resumes
        // don't open it again.
        if (MainActivity.lockPending == 1) {
            MainActivity.openLockScreen(this, "4");
            MainActivity.lockPending = 0;
        }
        // Reapplies the query still in the field, for example after returning from another screen,
        // because the adapter just built shows every entry.
        if (searchInput.getText().toString().length() > 0){
            filterEntries(searchInput.getText().toString());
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
        // Runs after TypefaceApplier so the search field keeps black text and the default typeface
        // whatever theme font was applied.
        searchInput.setTextColor(Color.BLACK);
        searchInput.setHintTextColor(Color.BLACK);
        searchInput.setTypeface(null);

        TextView title = findViewById(R.id.Actiontitle);
        title.setTextColor(Color.WHITE);

        messageText.setTextColor(Color.WHITE);
        addButton.setTextColor(Color.BLACK);
    }

    /**
     * Matches case-insensitively by substring: the query "tRip" lowercases to "trip" and keeps an
     * entry whose searchableText is "Road Trip". The result is a new list, so entries stays whole
     * for the next query.
     */
    public void filterEntries(String searchText) {
       ArrayList<DiaryEntry> filteredEntries = new ArrayList<>();
       for (DiaryEntry entry : entries) {
           if (entry.searchableText.toLowerCase().contains(searchText.toLowerCase())) {
               filteredEntries.add(entry);
           }
       }
        // The message shows only when nothing matches, which includes the case where there are no
        // entries at all.
        if (filteredEntries.size() == 0){
            messageText.setVisibility(View.VISIBLE);
        }
        else
        {
            messageText.setVisibility(View.GONE);
        }
       // Replaces the adapter's list and redraws it in full.
       searchAdapter.entries = filteredEntries;
       searchAdapter.notifyDataSetChanged();
    }

}
