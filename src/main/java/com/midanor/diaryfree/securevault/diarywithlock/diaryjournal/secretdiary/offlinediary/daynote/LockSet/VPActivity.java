/*
 * Verifies the stored PIN before the lock method can be changed or reset. The "PIN" value is read
 * from the "PIN" preferences. The PinLockView, linked to its indicator dots, reports each finished
 * entry to a listener that compares it with that value. On a match with no "Reset" extra, it shows
 * a dialog with PIN and pattern tabs and a select button, handled by the listener classes it is
 * given. With "Reset" set to "1", it opens ForgetQuestionActivity and closes. onResume reopens the
 * lock screen through MainActivity when MainActivity.lockPending is 1, then clears the flag.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.VQuestionActivity;

import unnamed.DialogButtonListener;
import unnamed.ImageCacheStrategy;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.PinBackgroundTarget;
import unnamed.PinDefaultBackgroundTarget;
import unnamed.PinLockListener;
import unnamed.PinTabListener;
import unnamed.TabSelectListener;

public class VPActivity extends AppCompatActivity {

    public PinLockView pinLockView;
    public int lockState = -1;
    public IndicatorDots indicatorDots;
    public RelativeLayout verifyPinMainLayout;
    /**
     * Defaults to "0" when no PIN has been stored. The listener reads whatever value is here at
     * the moment an entry completes.
     */
    public String savedPin;
    public TextView forgetPinView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v_p);
        SharedPreferences lockPrefs = getSharedPreferences("PIN", MODE_PRIVATE);
        savedPin = lockPrefs.getString("PIN", "0");

        verifyPinMainLayout = findViewById(R.id.VerifyPinMain);

//------- set theme---

        int resId = getSharedPreferences("PREFS", MODE_PRIVATE).getInt("imgid", 0);
        // As on the other lock screens, 0 selects the bundled bg1 drawable with the default
        // target, and any other stored value is loaded as a resource id into PinBackgroundTarget.
        if (resId != 0) {
            PinBackgroundTarget target = new PinBackgroundTarget(this);
            ImageRequestBuilder<Drawable> request = ImageRequestManager.with(this).load(resId);
            request.into(target, null, request, ImageCacheStrategy.DEFAULT);
        } else {
            PinDefaultBackgroundTarget target = new PinDefaultBackgroundTarget(this);
            ImageRequestBuilder<Drawable> request = ImageRequestManager.with(this).load(R.drawable.bg1);
            request.into(target, null, request, ImageCacheStrategy.DEFAULT);
        }


        //------- forget pin---
        forgetPinView = findViewById(R.id.txtPinForget);

        forgetPinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen does not finish, so returning from the question screen lands back on
                // PIN entry. The "finishAffinity" extra set to "no" is passed for
                // VQuestionActivity to read.
                startActivity(new Intent(VPActivity.this, VQuestionActivity.class).putExtra("finishAffinity", "no"));
            }
        });

        SharedPreferences verifyPinPrefs = getSharedPreferences("PIN", MODE_PRIVATE);
        // This second read overwrites the value from the start of onCreate, and the listener
        // compares entries against it.
        savedPin = verifyPinPrefs.getString("PIN", "0");
        pinLockView = findViewById(R.id.pinVerify);
        indicatorDots = findViewById(R.id.Verify_indicator_dots);
        // attach the indicator dots to the PIN view
        pinLockView.indicatorDots = indicatorDots;
        pinLockView.setTextColor(getResources().getColor(R.drawable.img_pi_bu_text));
        pinLockView.setButtonBackgroundDrawable(getResources().getDrawable(R.drawable.img_pi_bu));


        pinLockView.setPinLockListener(new PinLockListener() {
            @Override
            public void onComplete(String pin) {
                // The comparison is an exact string match, so the entered digits must equal the
                // stored string character for character.
                if (savedPin.equals(pin)) {

                    // Without a "Reset" extra, a correct PIN leads to choosing a new lock type
                    // rather than to the reset flow.
                    if (getIntent().getStringExtra("Reset") == null) {
                        VPActivity context = VPActivity.this;
                        final AlertDialog dialog;
                        dialog = new AlertDialog.Builder(context, R.style.AlertDialogStyle).create();
                        LayoutInflater inflater = getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.dialog_pass, null);
                        ImageView txtPin = dialogView.findViewById(R.id.txtPin);
                        ImageView txtPattern = dialogView.findViewById(R.id.txtPattern);
                        // Both tabs start unselected, so the dialog opens with no lock type
                        // chosen. The tab listeners, which receive both views, handle the
                        // selection.
                        txtPin.setSelected(false);
                        txtPattern.setSelected(false);
                        Button button = dialogView.findViewById(R.id.select);
                        Drawable buttonBackground = getResources().getDrawable(R.drawable.img_roun_c_d_v);
                        // The rounded drawable becomes the content of a RippleDrawable with a
                        // white ripple, so the select button gives touch feedback.
                        RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(Color.WHITE), buttonBackground, null);
                        button.setBackground(rippleDrawable);
                        txtPin.setOnClickListener(new PinTabListener(context, txtPin, txtPattern));
                        txtPattern.setOnClickListener(new TabSelectListener(context, txtPattern, txtPin));
                        button.setOnClickListener(new DialogButtonListener(context));
                        dialog.setView(dialogView);
                        // Taps outside the dialog do not dismiss it, so the dialog stays until one
                        // of its own controls acts.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } else {

                        // A "Reset" value other than "1" matches neither branch, so a correct PIN
                        // then does nothing and the screen stays open.
                        if (getIntent().getStringExtra("Reset").equals("1")) {
                            startActivity(new Intent(getApplicationContext(), ForgetQuestionActivity.class));
                            finish();
                        }


                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Enter Correct PIN", Toast.LENGTH_SHORT).show();
                    // After a wrong PIN the entered digits and indicator dots are cleared, ready
                    // for a new try.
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

    @Override
    public void onResume() {
        super.onResume();
        // The lock flag is cleared after handing off, so the next resume does not open the lock
        // screen again.
        if (MainActivity.lockPending == 1) {
            MainActivity.openLockScreen(this,"6");
            MainActivity.lockPending = 0;
        }

    }


}
