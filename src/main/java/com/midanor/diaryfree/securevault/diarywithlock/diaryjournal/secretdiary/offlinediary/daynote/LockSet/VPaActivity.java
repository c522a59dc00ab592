/*
 * Verifies the stored pattern before the lock method can be changed or reset. A drawn pattern is
 * converted by PatternUtils and compared with the "password" value from "PREFS", which is captured
 * once in onCreate. A pattern that is too short or wrong shows a toast and clears the grid. A
 * match with no "Reset" extra shows a dialog with PIN and pattern tabs and a select button,
 * handled by the listener classes it is given. With "Reset" set to "1", it opens
 * ForgetQuestionActivity and closes. onResume sends the user to the lock screen through
 * MainActivity when lockPending is 1, then clears the flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.VQuestionActivity;

import java.util.List;

import unnamed.ImageCacheStrategy;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.PatternBackgroundTarget;
import unnamed.PatternDefaultBackgroundTarget;
import unnamed.PatternLockListener;
import unnamed.PatternTabClickListener;
import unnamed.PatternUtils;
import unnamed.PinTabClickListener;
import unnamed.DialogButtonClickListener;

public class VPaActivity extends AppCompatActivity {
    public PatternLockView verifyPatternView;
    public TextView forgetPatternView;
    public LinearLayout verifyPatternMainLayout;
    public int lockState = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v_pa);
        verifyPatternView = findViewById(R.id.ptnVerify);
        verifyPatternMainLayout = findViewById(R.id.VerifyPttrnMain);
        forgetPatternView = findViewById(R.id.txtPatternForget);
        forgetPatternView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen does not finish, so returning from the question screen lands back on
                // pattern entry. The "finishAffinity" extra set to "no" is passed for
                // VQuestionActivity to read.
                startActivity(new Intent(VPaActivity.this, VQuestionActivity.class).putExtra("finishAffinity", "no"));
            }
        });

        //------- set theme---

        SharedPreferences loadBgPreferences = getSharedPreferences("PREFS", MODE_PRIVATE);
        // This local value is captured by the listener below, so a pattern saved after onCreate is
        // not seen until the activity is recreated. The default "0" can never match, because
        // strings of three characters or fewer are rejected first.
        String savedPassword = loadBgPreferences.getString("password", "0");
        int resId = getSharedPreferences("PREFS", MODE_PRIVATE).getInt("imgid", 0);
        // An imgid of 0 loads the bundled bg1 drawable into the default target. Any other value is
        // loaded as a resource id into PatternBackgroundTarget.
        if (resId != 0) {
            PatternBackgroundTarget target = new PatternBackgroundTarget(this);
            ImageRequestBuilder<Drawable> request = ImageRequestManager.with(this).load(resId);
            request.into(target, null, request, ImageCacheStrategy.DEFAULT);
        } else {
            PatternDefaultBackgroundTarget target = new PatternDefaultBackgroundTarget(this);
            ImageRequestBuilder<Drawable> request = ImageRequestManager.with(this).load(R.drawable.bg1);
            request.into(target, null, request, ImageCacheStrategy.DEFAULT);
        }
        // register the listener directly on the view's listener list
        verifyPatternView.listeners.add(new PatternLockListener() {
            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                //for correct pattern matching
                if (PatternUtils.patternToString(verifyPatternView, pattern).length() <= 3) {
                    Toast.makeText(getApplicationContext(), "Pattern length can't be less then 4", Toast.LENGTH_SHORT).show();
                    verifyPatternView.clearPattern();
                } else if (!PatternUtils.patternToString(verifyPatternView, pattern).equals(savedPassword)) {
                    Toast.makeText(getApplicationContext(), "Wrong Pattern", Toast.LENGTH_SHORT).show();
                    verifyPatternView.clearPattern();
                } else {
                    // A correct pattern with no "Reset" extra opens the lock-type dialog. Both
                    // tabs start unselected, and the dialog is not dismissed by taps outside it.
                    if (getIntent().getStringExtra("Reset") == null) {
                        VPaActivity context = VPaActivity.this;
                        final AlertDialog dialog;
                        dialog = new AlertDialog.Builder(context, R.style.AlertDialogStyle).create();
                        LayoutInflater inflater = getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.dialog_pass, null);
                        ImageView txtPin = dialogView.findViewById(R.id.txtPin);
                        ImageView txtPattern = dialogView.findViewById(R.id.txtPattern);
                        txtPin.setSelected(false);
                        txtPattern.setSelected(false);
                        Button button = dialogView.findViewById(R.id.select);
                        Drawable buttonBackground = getResources().getDrawable(R.drawable.img_roun_c_d_v);
                        RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(Color.WHITE), buttonBackground, null);
                        button.setBackground(rippleDrawable);
                        txtPin.setOnClickListener(new PinTabClickListener(context, txtPin, txtPattern));
                        txtPattern.setOnClickListener(new PatternTabClickListener(context, txtPattern, txtPin));
                        button.setOnClickListener(new DialogButtonClickListener(context));
                        dialog.setView(dialogView);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } else {
                        // A "Reset" value other than "1" matches neither branch, so a correct
                        // pattern then leaves the screen open without acting.
                        if (getIntent().getStringExtra("Reset").equals("1")) {
                            startActivity(new Intent(getApplicationContext(), ForgetQuestionActivity.class));
                            finish();
                        }
                    }
                }
                // Runs after every branch and empties the dot list passed to the listener, whether
                // the pattern was rejected or accepted.
                pattern.clear();
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
            }

            @Override
            public void onCleared() {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Same hand-off as the PIN screen, except the lock screen is opened with "5", and the flag
        // is cleared so the next resume does not repeat it.
        if (MainActivity.lockPending == 1) {
            MainActivity.openLockScreen(this,"5");
            MainActivity.lockPending = 0;
        }
    }


}
