/*
 * Shows one picture full screen. The image path comes from the "path" string extra of the starting
 * intent and is handed to ImageRequestManager, which loads it into the preview view. The back view
 * closes the screen, and it ignores any tap within one second of the last accepted one, so a
 * double tap cannot call finish twice.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import unnamed.ImageRequestManager;

public class ShowImageActivity extends AppCompatActivity {

    public ImageView backButton, previewImage;
    public long lastClickTime = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);

        backButton = findViewById(R.id.PreActionBack);
        previewImage = findViewById(R.id.PreImg);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                finish();
            }
        });

        Intent i = getIntent();
        // A missing extra gives null here, and that null is passed on to load unchanged.
        String imagePath = i.getStringExtra("path");


        ImageRequestManager.with(getApplicationContext()).load(imagePath).into(previewImage);

    }


}
