/*
 * Second step of setting a pattern lock: the pattern is drawn again, converted with
 * PatternUtils.patternToString and compared with the "password" extra from CPaActivity. A match
 * saves the string as "password" in "PREFS", sets "PIN" in the "PIN" store to "0" and brings
 * MainActivity forward with CLEAR_TOP. This mirrors what CoPActivity does for a PIN. A pattern
 * that is too short or differs clears the view and shows a toast, leaving nothing stored.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;

import java.util.List;

import unnamed.CoPaBackgroundTarget;
import unnamed.CoPaDefaultBackgroundTarget;
import unnamed.ImageCacheStrategy;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.PatternLockListener;
import unnamed.PatternUtils;

public class CoPaActivity extends AppCompatActivity {

    public com.andrognito.patternlockview.PatternLockView patternLockView;

    public RelativeLayout mainLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_co_pa);

        mainLayout = findViewById(R.id.ConfirmPttrnMain);
        // The back button only finishes, returning to CPaActivity so the first pattern can be
        // drawn again.
        ImageView backButton = findViewById(R.id.ConfirmPatternBack);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Same white ripple and black tint as the PIN confirm screen's back button.
        backButton.setBackground(ForgetQuestionActivity.createRippleDrawable(Color.WHITE, getResources().getDrawable(R.drawable.cri_back_img)));
        backButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#000000")));

        patternLockView = findViewById(R.id.ptnConfirm);
        final PatternLockListener patternLockListener = new PatternLockListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {

            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // The expected string was made by the same PatternUtils conversion in CPaActivity,
                // so both sides are compared in one format.
                String expectedPassword = getIntent().getStringExtra("password");
                String password = PatternUtils.patternToString(patternLockView, pattern);

                // The length check comes first, so a too-short drawing gets the length toast
                // rather than the mismatch toast. For example, length 3 is rejected here, while
                // length 4 goes on to the comparison.
                if (PatternUtils.patternToString(patternLockView, pattern).length() <= 3) {
                    patternLockView.clearPattern();
                    Toast.makeText(getApplicationContext(), "Pattern length can't be less then 4", Toast.LENGTH_SHORT).show();
                } else if (expectedPassword.equals(password)) {
                    SharedPreferences pref = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    // The pattern is stored as the very string used for the comparison.
                    editor.putString("password", password);
                    editor.apply();
                    SharedPreferences preferences = getSharedPreferences("PIN", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = preferences.edit();
                    // "0" in the PIN store replaces any previously set PIN; this is the reverse of
                    // what CoPActivity does.
                    editor1.putString("PIN", "0");
                    editor1.apply();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    // CLEAR_TOP removes the activities above MainActivity if it is already in the
                    // task, and finish() closes this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();

                } else {
                    // clearPattern resets the drawing for another try; the expected string from
                    // the extra is unchanged.
                    patternLockView.clearPattern();
                    Toast.makeText(getApplicationContext(), "Password and Confirm Password doesn't match.", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onCleared() {

            }
        };
        patternLockView.listeners.add(patternLockListener);

        // A zero "imgid" means no saved background, so bg1 is loaded; otherwise the stored
        // resource id is used.
        SharedPreferences pref = getSharedPreferences("PREFS", MODE_PRIVATE);
        int currentImageId = pref.getInt("imgid", 0);
        if (currentImageId != 0) {
            ImageRequestBuilder<Drawable> imageRequestBuilder = ImageRequestManager.with(CoPaActivity.this).load(currentImageId);
            imageRequestBuilder.into(new CoPaBackgroundTarget(this), null, imageRequestBuilder, ImageCacheStrategy.DEFAULT);
        } else {
            ImageRequestBuilder<Drawable> imageRequestBuilder = ImageRequestManager.with(CoPaActivity.this).load(R.drawable.bg1);
            imageRequestBuilder.into(new CoPaDefaultBackgroundTarget(this), null, imageRequestBuilder, ImageCacheStrategy.DEFAULT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // Opens the lock screen once if MainActivity.lockPending is 1, then resets the flag to 0.
        if (MainActivity.lockPending == 1) {
            MainActivity.openLockScreen(this, "0");
            MainActivity.lockPending = 0;
        }
    }

}
