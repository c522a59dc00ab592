/*
 * Shows the blank layout and closes itself at once when launched with a "code" extra made only of
 * digits. For example, "1234" closes it, while "12a" or a missing extra leaves it open on the
 * blank screen.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

public class BlankActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);

        Intent intent = getIntent();
        String intentData = intent.getStringExtra("code");

        if (intentData != null) {
            if (intentData.matches("^[0-9]*$")){
                finish();
            }
        }
    }
}
