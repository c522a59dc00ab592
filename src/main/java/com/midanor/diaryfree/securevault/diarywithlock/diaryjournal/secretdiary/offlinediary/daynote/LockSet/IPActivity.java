/*
 * Lock screen that asks for the saved PIN and lets the user through on a match. The PIN is read
 * once in onCreate from the "PIN" key of the "PIN" store, which CoPActivity writes. The optional
 * "code" extra decides both where a correct PIN leads and whether Back can leave. A correct PIN
 * opens MainActivity when there is no code, or BlankActivity with the code otherwise; it then
 * clears MainActivity.lockPending and finishes. A wrong PIN shows a toast and resets the pad, and
 * a forget link leads to VQuestionActivity.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.BlankActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.VQuestionActivity;

import unnamed.IPBackgroundTarget;
import unnamed.IPDefaultBackgroundTarget;
import unnamed.ImageCacheStrategy;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.PinLockListener;

public class IPActivity extends AppCompatActivity {

    public com.andrognito.pinlockview.PinLockView pinLockView;
    /**
     * Snapshot of the saved PIN taken in onCreate, defaulting to "0" when none was saved. Changes
     * made to the store while this screen is open are not seen.
     */
    public String storedPin;
    public com.andrognito.pinlockview.IndicatorDots indicatorDots;
    public TextView forgetPinText;
    /**
     * The "code" extra from the starting intent; null when none was passed.
     */
    public String code;
    /**
     * One-second tap guard for the forget link.
     */
    public long lastClickTime = 0;
    public RelativeLayout mainLayout;

    /**
     * With a code present, Back does nothing because super is not called. Without a code, the
     * screen simply finishes.
     */
    @Override
    public void onBackPressed() {
        if (code == null)
            finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_p);

        SharedPreferences preferences = getSharedPreferences("PIN", Context.MODE_PRIVATE);
        storedPin = preferences.getString("PIN", "0");

        mainLayout = findViewById(R.id.InputPinMain);
        pinLockView = findViewById(R.id.pininput);
        indicatorDots = findViewById(R.id.Input_indicator_dots);
        indicatorDots.setIndicatorType(0);
         code = getIntent().getStringExtra("code");

        pinLockView.indicatorDots = indicatorDots;
        pinLockView.setTextColor(getResources().getColor(R.drawable.img_pi_bu_text));
        pinLockView.setButtonBackgroundDrawable(getResources().getDrawable(R.drawable.img_pi_bu));
        // Unlike the PIN creation and confirm screens, the delete key gets its own drawable here.
        pinLockView.setDeleteButtonDrawable(getResources().getDrawable(R.drawable.cir_img));

        forgetPinText = findViewById(R.id.txtPinForget);

        forgetPinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }
                // Clears the pending lock flag before switching to the question screen, as a
                // correct PIN also does.
                MainActivity.lockPending = 0;
                lastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(getApplicationContext(), VQuestionActivity.class);
                startActivity(intent);
                // finish removes this lock screen, so backing out of the question screen does not
                // return here.
                finish();
            }
        });

        SharedPreferences pref = getSharedPreferences("PREFS", MODE_PRIVATE);
        int currentImageId = pref.getInt("imgid", 0);
        if (currentImageId != 0) {
            ImageRequestBuilder<Drawable> imageRequestBuilder = ImageRequestManager.with(IPActivity.this).load(currentImageId);
            imageRequestBuilder.into(new IPBackgroundTarget(this), null, imageRequestBuilder, ImageCacheStrategy.DEFAULT);
        } else {
            ImageRequestBuilder<Drawable> imageRequestBuilder = ImageRequestManager.with(IPActivity.this).load(R.drawable.bg1);
            imageRequestBuilder.into(new IPDefaultBackgroundTarget(this), null, imageRequestBuilder, ImageCacheStrategy.DEFAULT);
        }

        pinLockView.setPinLockListener(new PinLockListener() {
            @Override

            public void onComplete(String pin) {


                // Exact match against the stored snapshot: with "1234" stored, entering "1234"
                // unlocks and "0000" resets the pad.
                if (storedPin.equals(pin)) {

                    // No code means a normal unlock into MainActivity; with a code, BlankActivity
                    // receives it.
                    if (code == null) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("code", code);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), BlankActivity.class);
                        intent.putExtra("code", code);
                        startActivity(intent);
                    }
                    // Cleared after the next screen is started and before finish, so the other
                    // screens' onResume checks see no pending lock.
                    MainActivity.lockPending = 0;
                    finish();

                } else {

                    Toast.makeText(getApplicationContext(), "Enter Correct PIN", Toast.LENGTH_SHORT).show();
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


    }

    /**
     * Only calls super. Unlike the other LockSet screens, it does not check lockPending, so it
     * never opens the lock screen over itself.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
