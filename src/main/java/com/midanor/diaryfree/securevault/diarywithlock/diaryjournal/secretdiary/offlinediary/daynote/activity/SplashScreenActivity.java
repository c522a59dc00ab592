/*
 * Splash screen that shows a full-screen layout and starts the ad SDK. After a fixed 6000 ms delay
 * it opens FirstActivity and finishes itself, so Back cannot return to the splash. The delayed
 * Runnable is posted on a Handler kept in a field, so that onDestroy can cancel it.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

public class SplashScreenActivity extends AppCompatActivity {
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);
        // Both arguments are the same flag, so only FLAG_FULLSCREEN is changed and all other
        // window flags keep their values.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

        handler = new Handler();
        // The Runnable runs on the main thread because the Handler was created there.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreenActivity.this, FirstActivity.class));
                finish();
            }
        }, 6000);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash left before the delay (Back) opens nothing later.
        handler.removeCallbacksAndMessages(null);
    }
}
