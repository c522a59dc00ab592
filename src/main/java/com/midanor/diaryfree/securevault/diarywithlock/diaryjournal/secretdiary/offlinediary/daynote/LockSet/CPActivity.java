/*
 * First step of setting a PIN lock: shows a PinLockView and, when a PIN is completed, hands it to
 * CoPActivity in the "pin" extra for confirmation. Nothing is stored here. The screen background
 * is loaded through ImageRequestManager from the "imgid" resource id in the "PREFS" store, falling
 * back to R.drawable.bg1. Every onResume honours the shared MainActivity.lockPending flag.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;

import unnamed.CPBackgroundTarget;
import unnamed.CPDefaultBackgroundTarget;
import unnamed.ImageCacheStrategy;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.PinLockListener;

public class CPActivity extends AppCompatActivity {

    public com.andrognito.pinlockview.IndicatorDots indicatorDots;
    public com.andrognito.pinlockview.PinLockView pinLockView;

    public RelativeLayout mainLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_p);

        pinLockView = findViewById(R.id.pinCreate);
        indicatorDots = findViewById(R.id.indicator_dots);
        // Links the indicator dots to the PIN view by assigning its public field directly.
        pinLockView.indicatorDots = indicatorDots;
        mainLayout = findViewById(R.id.CreatePinMain);

        // Text colour and key background come from app drawables, giving this pad the same look as
        // the confirm and input PIN screens.
        pinLockView.setTextColor(getResources().getColor(R.drawable.img_pi_bu_text));
        pinLockView.setButtonBackgroundDrawable(getResources().getDrawable(R.drawable.img_pi_bu));

        pinLockView.setPinLockListener(new PinLockListener() {
            @Override

            public void onComplete(String pin) {
                Intent intent = new Intent(getApplicationContext(), CoPActivity.class);
                intent.putExtra("pin",pin);
                startActivity(intent);
                pinLockView.resetPinLockView();

            }

            @Override
            public void onEmpty() {
                Toast.makeText(getApplicationContext(), "PIN is required", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPinChange(int pinLength, String intermediatePin) {

            }
        });


        // 0 is the default when "imgid" was never saved, so 0 means no chosen background and bg1
        // is loaded instead. Any non-zero value is loaded as a drawable resource id.
        SharedPreferences pref = getSharedPreferences("PREFS", MODE_PRIVATE);
        int currentImageId = pref.getInt("imgid", 0);
        if (currentImageId != 0) {
            ImageRequestBuilder<Drawable> imageRequestBuilder = ImageRequestManager.with(CPActivity.this).load(currentImageId);
            imageRequestBuilder.into(new CPBackgroundTarget(this), null, imageRequestBuilder, ImageCacheStrategy.DEFAULT);
        } else {
            ImageRequestBuilder<Drawable> imageRequestBuilder = ImageRequestManager.with(CPActivity.this).load(R.drawable.bg1);
            imageRequestBuilder.into(new CPDefaultBackgroundTarget(this), null, imageRequestBuilder, ImageCacheStrategy.DEFAULT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // If MainActivity.lockPending is 1 when this screen comes back,
        // MainActivity.openLockScreen is called with "0" and the flag is reset to 0. This means
        // the lock screen opens once per pending request.
        if (MainActivity.lockPending == 1) {
            MainActivity.openLockScreen(this, "0");
            MainActivity.lockPending = 0;
        }
    }

}
