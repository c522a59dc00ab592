/*
 * First step of setting a pattern lock. A PatternLockView reports finished patterns to a listener,
 * which turns them into a string with PatternUtils.patternToString. If that string is at least
 * four characters, the listener passes it to CoPaActivity in the "password" extra. Nothing is
 * saved here; CoPaActivity does the storing after a second matching draw. Background loading and
 * lockPending handling match the PIN creation screen.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;

import java.util.List;

import unnamed.CPaBackgroundTarget;
import unnamed.CPaDefaultBackgroundTarget;
import unnamed.ImageCacheStrategy;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.PatternLockListener;
import unnamed.PatternUtils;

public class CPaActivity extends AppCompatActivity {

    public com.andrognito.patternlockview.PatternLockView patternLockView;

    public RelativeLayout mainLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_pa);

        patternLockView = findViewById(R.id.ptnCreate);
        mainLayout = findViewById(R.id.CreatePatternMain);

        // Only onComplete acts; start, progress and clear events are ignored.
        final PatternLockListener patternLockListener = new PatternLockListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {

            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // The string length must exceed 3: length 3 shows the toast and goes no further,
                // while length 4 moves on to confirmation. The conversion runs twice, once for
                // this check and once for the extra.
                if (PatternUtils.patternToString(patternLockView, pattern).length() > 3) {
                    Intent intent = new Intent(getApplicationContext(), CoPaActivity.class);
                    intent.putExtra("password", PatternUtils.patternToString(patternLockView, pattern));
                    startActivity(intent);
                    // Requests a redraw of the pattern view after the confirm screen has been
                    // launched.
                    patternLockView.invalidate();
                } else {
                    Toast.makeText(getApplicationContext(), "Pattern length can't be less then 4", Toast.LENGTH_SHORT).show();
                }
                // Runs on both branches. It empties the list the view passed in, after the string
                // has already been built from it.
                pattern.clear();

            }

            @Override
            public void onCleared() {

            }
        };

        // Registered by adding straight to the view's public listeners list rather than through a
        // setter.
        patternLockView.listeners.add(patternLockListener);


        // A zero "imgid" means none was saved, so bg1 is loaded; otherwise the stored id is used
        // as a drawable resource.
        SharedPreferences pref = getSharedPreferences("PREFS", MODE_PRIVATE);
        int currentImageId = pref.getInt("imgid", 0);
        if (currentImageId != 0) {
            ImageRequestBuilder<Drawable> imageRequestBuilder = ImageRequestManager.with(CPaActivity.this).load(currentImageId);
            imageRequestBuilder.into(new CPaBackgroundTarget(this), null, imageRequestBuilder, ImageCacheStrategy.DEFAULT);
        } else {
            ImageRequestBuilder<Drawable> imageRequestBuilder = ImageRequestManager.with(CPaActivity.this).load(R.drawable.bg1);
            imageRequestBuilder.into(new CPaDefaultBackgroundTarget(this), null, imageRequestBuilder, ImageCacheStrategy.DEFAULT);
        }


    }

    @Override
    public void onResume() {
        super.onResume();


        // Same lockPending handling as the other LockSet screens: open the lock screen once, then
        // clear the flag.
        if (MainActivity.lockPending == 1) {
            MainActivity.openLockScreen(this, "0");
            MainActivity.lockPending = 0;
        }
    }
}
