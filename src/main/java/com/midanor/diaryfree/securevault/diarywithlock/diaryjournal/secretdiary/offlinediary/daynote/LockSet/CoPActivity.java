/*
 * Second step of setting a PIN lock: the user enters the PIN again, and it is compared with the
 * "pin" extra sent by CPActivity. On a match, the PIN is written under "PIN" in the "PIN" store
 * and the pattern value under "password" in "PREFS" is set to "0". MainActivity is then brought
 * forward with CLEAR_TOP. IPActivity later reads that same "PIN" key. A mismatch only clears the
 * pad. The back button is styled with ForgetQuestionActivity.createRippleDrawable.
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

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;

import unnamed.CoPBackgroundTarget;
import unnamed.CoPDefaultBackgroundTarget;
import unnamed.ImageCacheStrategy;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.PinLockListener;

public class CoPActivity extends AppCompatActivity {

    public com.andrognito.pinlockview.IndicatorDots indicatorDots;
    public com.andrognito.pinlockview.PinLockView pinLockView;

    public RelativeLayout mainLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_co_p);

        pinLockView = findViewById(R.id.pinConfirm);
        indicatorDots = findViewById(R.id.Confirm_indicator_dots);
        pinLockView.indicatorDots = indicatorDots;
        mainLayout = findViewById(R.id.ConfirmPinMain);
        ImageView backButton = findViewById(R.id.ConfirmPinBack);

        // Finishing drops back to CPActivity, whose pad was already reset, so the user enters the
        // PIN from the start.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // White ripple over the round back image, then a black tint list applied to that
        // background.
        backButton.setBackground(ForgetQuestionActivity.createRippleDrawable(Color.WHITE, getResources().getDrawable(R.drawable.cri_back_img)));
        backButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#000000")));

        pinLockView.setTextColor(getResources().getColor(R.drawable.img_pi_bu_text));
        pinLockView.setButtonBackgroundDrawable(getResources().getDrawable(R.drawable.img_pi_bu));

        pinLockView.setPinLockListener(new PinLockListener() {
            @Override

            public void onComplete(String pin) {

                // Expects the "pin" extra from CPActivity. The comparison is exact string
                // equality, so "1234" against "1243" fails.
                if (getIntent().getStringExtra("pin").equals(pin)) {
                    SharedPreferences pref = getSharedPreferences("PIN", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor0 = pref.edit();
                    // Writes the new PIN; apply() saves in the background and returns at once.
                    editor0.putString("PIN", pin);
                    editor0.apply();
                    SharedPreferences preferences = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = preferences.edit();
                    // Setting the pattern entry to "0" mirrors CoPaActivity, which writes "0" to
                    // "PIN" when a pattern is saved. Each lock type therefore clears the other's
                    // stored value.
                    editor1.putString("password", "0");
                    editor1.apply();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    // CLEAR_TOP removes the activities above MainActivity if it is already in the
                    // task. finish() closes this screen in either case.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();

                } else {
                    // On mismatch only the confirm entry is retried; the first PIN carried in the
                    // extra stays the same.
                    Toast.makeText(getApplicationContext(), "PIN and confirm PIN doesn't match", Toast.LENGTH_SHORT).show();
                    pinLockView.resetPinLockView();
                }

            }

            @Override
            public void onEmpty() {
                Toast.makeText(getApplicationContext(), "PIN is required", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPinChange(int pinLength, String intermediatePin) {

            }
        });


        SharedPreferences pref = getSharedPreferences("PREFS", MODE_PRIVATE);
        int currentImageId = pref.getInt("imgid", 0);
        if (currentImageId != 0) {
            ImageRequestBuilder<Drawable> imageRequestBuilder = ImageRequestManager.with(CoPActivity.this).load(currentImageId);
            imageRequestBuilder.into(new CoPBackgroundTarget(this), null, imageRequestBuilder, ImageCacheStrategy.DEFAULT);
        } else {
            ImageRequestBuilder<Drawable> imageRequestBuilder = ImageRequestManager.with(CoPActivity.this).load(R.drawable.bg1);
            imageRequestBuilder.into(new CoPDefaultBackgroundTarget(this), null, imageRequestBuilder, ImageCacheStrategy.DEFAULT);
        }

    }

    @Override
    public void onResume() {
        super.onResume();


        if (MainActivity.lockPending == 1) {
            MainActivity.openLockScreen(this, "0");
            MainActivity.lockPending = 0;
        }
    }
}
