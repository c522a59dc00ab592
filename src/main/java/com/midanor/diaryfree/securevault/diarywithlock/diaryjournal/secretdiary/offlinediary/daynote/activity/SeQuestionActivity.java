/*
 * Screen where the user picks one of ten recovery questions, types an answer and, once it
 * validates, gets a dialog with two selectable tabs and a select button. If a password or PIN is
 * already saved in preferences, it starts the matching screen and finishes. On each resume it
 * opens the lock screen if MainActivity.lockPending was set while away, then applies the saved
 * font. HomeWatcher's receiver sets that flag when the system closes its dialogs because of the
 * home or recents key.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.IPActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.IPaActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.BannerAdListener;
import unnamed.ContextInstaller;
import unnamed.CustomBackgroundTarget;
import unnamed.DefaultBackgroundTarget;
import unnamed.TypefaceApplier;
import unnamed.ImageCacheStrategy;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.PinTabListener;
import unnamed.QuestionSpinnerAdapter;
import unnamed.QuestionTabListener;
import unnamed.SelectListener;

public class SeQuestionActivity extends AppCompatActivity {

    public Spinner questionSpinner;
    public EditText answerEdit;
    public RelativeLayout recoveryLayout;
    public Button saveButton;
    /**
     * question holds the spinner's current text. password, pin, savedQuestion and savedAnswer are
     * read from preferences in onCreate, where "0" stands for no value stored.
     */
    public String question, password, pin, savedQuestion, savedAnswer;
    public int selectedIndex = -1;
    public AlertDialog.Builder dialogBuilder;
    /**
     * The elapsed realtime of the last accepted click, starting at 0; the onCreate check and the
     * save button share it.
     */
    public long lastClickTime = 0;

    /**
     * The single empty state set matches every view state, so the ripple uses the given color
     * whatever state the view is in, drawn over the given background with no mask.
     */
    public static RippleDrawable rippleBackground(int color, Drawable background) {
        return new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{color}), background, null);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Called after super, so the base context is already attached when the installer gets this
        // activity.
        ContextInstaller.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_question);

        questionSpinner = findViewById(R.id.txtQues);
        answerEdit = findViewById(R.id.txtAns);
        saveButton = findViewById(R.id.btnSave);
        saveButton.setBackground(rippleBackground(Color.BLACK, getResources().getDrawable(R.drawable.img_roun_et_w_c)));

        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
            lastClickTime = SystemClock.elapsedRealtime();

            List<String> category = new ArrayList<String>();
            category.add("Your teacher name?");
            category.add("Your idol?");
            category.add("Your favourite movie?");
            category.add("Your favourite actor?");
            category.add("Your pet name?");
            category.add("Your favourite book?");
            category.add("Your favourite food?");
            category.add("Your best friend name?");
            category.add("Your last name?");
            category.add("Your birth date?");

            ArrayAdapter dataAdapter = new QuestionSpinnerAdapter(this, android.R.layout.simple_spinner_item, category, 0);

            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            questionSpinner.setAdapter(dataAdapter);
            questionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the visible text; for example, position 2 gives "Your favourite
                    // movie?".
                    question = parent.getItemAtPosition(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // A stored "0", or no entry at all, means no password or PIN has been set.
            password = getSharedPreferences("PREFS", Context.MODE_PRIVATE).getString("password", "0");
            pin = getSharedPreferences("PIN", Context.MODE_PRIVATE).getString("PIN", "0");
            recoveryLayout = findViewById(R.id.RecoveryMain);
            SharedPreferences prefs = getSharedPreferences("recovery", Context.MODE_PRIVATE);
            savedQuestion = prefs.getString("question", "0");
            savedAnswer = prefs.getString("answer", "0");

            // The password wins over the PIN when both exist. finish() does not return from
            // onCreate, so the rest of the setup still runs before the activity closes.
            if (!password.equals("0")) {
                startActivity(new Intent(getApplicationContext(), IPaActivity.class));
                finish();
            } else if (!pin.equals("0")) {
                startActivity(new Intent(getApplicationContext(), IPActivity.class));
                finish();
            }
            AwesomeValidation validator = new AwesomeValidation(ValidationStyle.BASIC);
            // The answer must match this pattern before save goes on; a failing field shows the
            // ans string resource as its error.
            validator.addValidation(this, R.id.txtAns, "^[/^\\S+$/\\s]{1,}[\\.]{0,1}[A-Za-z\\s]{0,}$", R.string.ans);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mis-clicking prevention, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return;
                    } else {
                        lastClickTime = SystemClock.elapsedRealtime();
                    }
                    if (validator.validate()) {
                        LayoutInflater inflater = getLayoutInflater();
                        View dialogLayout = inflater.inflate(R.layout.dialog_pass, null);

                        ImageView txtPin = dialogLayout.findViewById(R.id.txtPin);
                        ImageView txtPattern = dialogLayout.findViewById(R.id.txtPattern);

                        // A fresh layout is inflated on each accepted click, so both tabs start
                        // unselected every time the dialog opens.
                        txtPin.setSelected(false);
                        txtPattern.setSelected(false);

                        Button select = dialogLayout.findViewById(R.id.select);

                        select.setBackground(rippleBackground(Color.WHITE, getResources().getDrawable(R.drawable.img_roun_c_d_v)));

                        // Each tab listener gets the tapped tab first and the other tab second.
                        txtPin.setOnClickListener(new PinTabListener(SeQuestionActivity.this, txtPin, txtPattern));
                        txtPattern.setOnClickListener(new QuestionTabListener(SeQuestionActivity.this, txtPattern, txtPin));

                        select.setOnClickListener(new SelectListener(SeQuestionActivity.this));

                        dialogBuilder = new AlertDialog.Builder(SeQuestionActivity.this, R.style.AlertDialogStyle);
                        final AlertDialog dialog = dialogBuilder.create();
                        dialog.setView(dialogLayout);
                        // Touching outside the dialog does not close it.
                        dialog.setCanceledOnTouchOutside(false);

                        dialog.show();
                    }
                }
            });
            // imgid 0 means no background has been chosen, so the bundled bg1 drawable is loaded
            // into the default target instead of the custom one.
            int selectedBackgroundId = getSharedPreferences("PREFS", Context.MODE_PRIVATE).getInt("imgid", 0);
            if (selectedBackgroundId != 0) {
                ImageRequestBuilder<Drawable> request = ImageRequestManager.with(SeQuestionActivity.this).load(selectedBackgroundId);
                request.into(new CustomBackgroundTarget(SeQuestionActivity.this), null, request, ImageCacheStrategy.DEFAULT);
            } else {
                ImageRequestBuilder<Drawable> request = ImageRequestManager.with(SeQuestionActivity.this).load(R.drawable.bg1);
                request.into(new DefaultBackgroundTarget(SeQuestionActivity.this), null, request, ImageCacheStrategy.DEFAULT);
            }
        }

        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Builds a 90-pixel-high banner with this screen's ad listener and adds it to the
        // container.
        AdView adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_90);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new BannerAdListener(this)).build());
        adContainer.addView(adView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // lockPending is a static flag on MainActivity that HomeWatcher sets. It is cleared after
        // the lock screen opens, so one home or recents press locks once.
        if (MainActivity.lockPending == 1) {
            MainActivity.openLockScreen(this, "0");
            MainActivity.lockPending = 0;
        }

        SharedPreferences prefs;
        prefs = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        // "0" means no font and no color are saved.
        String customFont = prefs.getString("Font", "0");
        String color = prefs.getString("color", "0");

        // With neither value set, f10.ttf is applied in mode 1. If either is set, mode 0 is used
        // with the saved font asset, or with a null typeface when only a color was saved; for
        // example, Font "0" with a saved color gives null and mode 0.
        if (customFont.equals("0") && color.equals("0")) {
            if (customFont.equals("0")) {
                Typeface typeface = Typeface.createFromAsset(this.getAssets(), "f10.ttf");
                TypefaceApplier fontApplier = new TypefaceApplier(typeface, getApplicationContext(), 1);
                fontApplier.applyToViews(findViewById(android.R.id.content));
            }
        } else {
            Typeface typeface = !customFont.equals("0") ? Typeface.createFromAsset(this.getAssets(), customFont) : null;
            TypefaceApplier fontApplier = new TypefaceApplier(typeface, getApplicationContext(), 0);
            fontApplier.applyToViews(findViewById(android.R.id.content));
        }

        // Set last, so the answer field keeps f12.ttf whatever the pass above applied.
        answerEdit.setTypeface(Typeface.createFromAsset(this.getAssets(), "f12.ttf"));


    }

    /**
     * Holds a filter for the system close-dialogs broadcast, the context it was built with, and an
     * inner receiver. The listener and receiver fields start null, and the receiver acts only once
     * a listener has been assigned.
     */
    public static class HomeWatcher {
        public HomeKeyCallback listener;
        public InnerReceiver receiver;
        public IntentFilter filter;
        public Context context;

        public HomeWatcher(Context context) {
            this.filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            this.context = context;
        }

        public class InnerReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                    String reason = intent.getStringExtra("reason");
                    // Nothing happens unless the broadcast carries a reason extra and a listener
                    // is set; the listener serves only as a gate and neither of its methods is
                    // called.
                    if (reason != null && HomeWatcher.this.listener != null) {
                        // Home and Recents both set lockPending, so the next onResume of a screen
                        // that checks it opens the lock screen.
                        if (reason.equals("homekey") || reason.equals("recentapps")) {
                            Objects.requireNonNull(HomeWatcher.this.listener);
                            MainActivity.lockPending = 1;
                        } else if (reason.equals("recentapps")) {
                            Objects.requireNonNull(HomeWatcher.this.listener);
                        }
                    }
                }
            }
        }
    }

    /**
     * The callback type stored in HomeWatcher.listener; InnerReceiver requires it to be non-null
     * but never calls either method.
     */
    public interface HomeKeyCallback {
        void onHomeKeyPressed();

        void onLongPressHome();
    }
}
