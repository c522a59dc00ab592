/*
 * Shows a pattern-entry screen that unlocks the diary. A drawn pattern is turned into a string
 * with PatternUtils and compared with the "password" value from the "PREFS" preferences, which is
 * read once in onCreate. On a match it opens MainActivity when the launching intent had no "code"
 * extra, or BlankActivity with that code otherwise, then clears MainActivity.lockPending and
 * closes itself. The forgot-pattern link clears the same flag and moves to VQuestionActivity.
 * onCreate also loads a background picked by the stored "imgid", and onResume applies a bundled
 * font to the whole view tree when neither a font nor a color is stored.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.BlankActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.VQuestionActivity;

import java.util.List;

import unnamed.ActivityBackgroundCallback;
import unnamed.TypefaceApplier;
import unnamed.ImageCacheStrategy;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.ImageTarget;
import unnamed.PatternLockListener;
import unnamed.PatternUtils;

public class IPaActivity extends AppCompatActivity {

    public RelativeLayout inputMainLayout;
    public PatternLockView patternInput;
    public TextView forgetPatternView;
    /**
     * Read once in onCreate, so a pattern saved while this screen is open is not seen. The default
     * "0" has length 1, and the length check runs before the comparison, so the default can never
     * be matched.
     */
    public String savedPassword;
    /**
     * The launching intent's "code" extra. Null means a plain unlock that leads to MainActivity
     * and lets back close the screen. Any other value is forwarded to BlankActivity and disables
     * back.
     */
    public String intentCode = null;
    /**
     * Holds the elapsedRealtime of the last accepted forgot-pattern tap and is used to ignore
     * repeat taps.
     */
    public long lastForgetClickTime = 0;

    @Override
    public void onBackPressed() {
        // super is not called, so when a code is present the back press does nothing and the user
        // must draw the pattern or use the forgot link.
        if (intentCode == null) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_pa);

        inputMainLayout = findViewById(R.id.inputPttrnnMain);
        SharedPreferences verifyPatternPrefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        // The listener compares against this stored string, so it must use the same format
        // PatternUtils.patternToString produces.
        savedPassword = verifyPatternPrefs.getString("password", "0");
        patternInput = findViewById(R.id.ptnInput);
        forgetPatternView = findViewById(R.id.txtPatternForget);
        patternInput.setCorrectStateColor(Color.parseColor("#00ff00"));
        patternInput.setWrongStateColor(Color.parseColor("#FF000000"));

        // Read before the listener is registered, and read again inside onComplete when a pattern
        // finishes, so the destination follows this extra.
        intentCode = getIntent().getStringExtra("code");

        // register the listener directly on the view's listener list
        patternInput.listeners.add(new PatternLockListener() {
            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // Strings of three characters or fewer are rejected before any comparison. For
                // example, a result of "012" has length 3, so it shows the toast and clears the
                // grid.
                if (PatternUtils.patternToString(patternInput, pattern).length() <= 3) {
                    Toast.makeText(getApplicationContext(), "Pattern length can't be less then 4", Toast.LENGTH_SHORT).show();
                    patternInput.clearPattern();
                } else if (savedPassword.equals(PatternUtils.patternToString(patternInput, pattern))) {

                    if (intentCode == null) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("code", intentCode);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), BlankActivity.class);
                        intent.putExtra("code", intentCode);
                        startActivity(intent);
                    }
                    // Clearing this flag stops the onResume checks in the PIN and pattern verify
                    // screens from reopening the lock screen right after a successful unlock.
                    MainActivity.lockPending = 0;

                    // Finishing removes the lock screen from the back stack, so back from the
                    // destination does not return here.
                    finish();

                } else {
                    Toast.makeText(IPaActivity.this, "Wrong Pattern", Toast.LENGTH_SHORT).show();
                    patternInput.clearPattern();
                }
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
        forgetPatternView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps less than 1000 ms apart are ignored. For example, a tap at 5000 ms is
                // accepted, and one at 5600 ms gives 600 < 1000 and returns early.
                if (SystemClock.elapsedRealtime() - lastForgetClickTime < 1000) {
                    return;
                }
                MainActivity.lockPending = 0;
                lastForgetClickTime = SystemClock.elapsedRealtime();
                startActivity(new Intent(getApplicationContext(), VQuestionActivity.class));
                // The screen closes after moving to the security-question screen, so a stale lock
                // screen is not left behind.
                finish();

            }
        });
        //------- set theme---
        int resId = getSharedPreferences("PREFS", MODE_PRIVATE).getInt("imgid", 0);
        // An imgid of 0 means no background was chosen, so the bundled bg1 drawable is loaded into
        // an ImageTarget. Any other value is treated as a resource id and handed to
        // ActivityBackgroundCallback.
        if (resId != 0) {
            ActivityBackgroundCallback target = new ActivityBackgroundCallback(this);
            ImageRequestBuilder<Drawable> request = ImageRequestManager.with(this).load(resId);
            request.into(target, null, request, ImageCacheStrategy.DEFAULT);
        } else {
            ImageTarget target = new ImageTarget(this);
            ImageRequestBuilder<Drawable> request = ImageRequestManager.with(this).load(R.drawable.bg1);
            request.into(target, null, request, ImageCacheStrategy.DEFAULT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        SharedPreferences theme = getSharedPreferences("PREFS", MODE_PRIVATE);
//        TypeFace:-

        String font = theme.getString("Font", "0");
        String color = theme.getString("color", "0");
        // The bundled font is applied only when both "Font" and "color" are still at their "0"
        // default. A stored value for either one skips it.
        if (font.equals("0") && color.equals("0")) {
            if (font.equals("0")) {
                TypefaceApplier fontApplier = new TypefaceApplier(Typeface.createFromAsset(IPaActivity.this.getAssets(), "f10.ttf"), IPaActivity.this.getApplicationContext(), 1);
                ViewGroup content = findViewById(android.R.id.content);
                fontApplier.applyToViews(content);

            }
        }

        // Runs after the font pass, so the forgot link goes back to the default typeface even when
        // the bundled font was applied to the rest of the views.
        forgetPatternView.setTypeface(null);
    }
}
