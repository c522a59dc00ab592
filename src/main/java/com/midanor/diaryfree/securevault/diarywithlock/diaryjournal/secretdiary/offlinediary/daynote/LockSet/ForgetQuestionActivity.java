/*
 * Screen for setting the recovery question and answer kept in the "recovery" preference store. It
 * fills a spinner with ten fixed questions, preselects the saved question and shows the saved
 * answer. On Save it runs an AwesomeValidation rule on the answer, then writes "question" and
 * "answer" before finishing. It also supplies the static createRippleDrawable helper that the PIN
 * and pattern confirm screens use for their back buttons. Both buttons share one lastClickTime for
 * a one-second tap guard, and the usual background loading and lockPending check apply.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;

import java.util.ArrayList;

import unnamed.ForgetQuestionBackgroundTarget;
import unnamed.ForgetQuestionDefaultBackgroundTarget;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.QuestionSpinnerAdapter;
import unnamed.ImageCacheStrategy;

public class ForgetQuestionActivity extends AppCompatActivity {

    /**
     * Builds a RippleDrawable over the given content with a null mask. The ColorStateList has one
     * empty state set, which matches every view state, so the ripple always uses rippleColor.
     */
    public static RippleDrawable createRippleDrawable(int rippleColor, Drawable content) {
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{new int[]{}},
                new int[]{rippleColor});
        return new RippleDrawable(colorStateList, content, null);
    }

    public Spinner questionSpinner;
    public EditText answerEditText;
    public Button saveButton;
    public ImageView backButton;
    public RelativeLayout mainLayout;
    /**
     * Filled only by the spinner's selection listener and written as the question on Save.
     */
    public String selectedQuestion;
    /**
     * Shared by the back and save buttons: a tap less than 1000 ms after the last accepted tap on
     * either button is ignored. For example, Save at 5000 ms and then Back at 5600 ms does
     * nothing, while Back at 6000 ms finishes.
     */
    public long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_question);

        // Initialize views
        questionSpinner = findViewById(R.id.ResettxtQues);
        answerEditText = findViewById(R.id.ResettxtAns);
        saveButton = findViewById(R.id.ResetbtnSave);
        saveButton.setBackground(createRippleDrawable(Color.BLACK, getResources().getDrawable(R.drawable.img_roun_et_w_c)));
        backButton = findViewById(R.id.ResetrecoveryBack);
        mainLayout = findViewById(R.id.ResetRecoveryMain);
        backButton.setBackground(createRippleDrawable(Color.WHITE, getResources().getDrawable(R.drawable.cri_back_img)));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }
                // The time is recorded before finish, so a second quick tap cannot act again.
                lastClickTime = SystemClock.elapsedRealtime();
                finish();
            }
        });

        // A zero "imgid" means no saved background, so bg1 is loaded; otherwise the stored
        // resource id is used.
        SharedPreferences pref = getSharedPreferences("PREFS", MODE_PRIVATE);
        int currentImageId = pref.getInt("imgid", 0);
        if (currentImageId != 0) {
            ImageRequestBuilder<Drawable> imageRequestBuilder = ImageRequestManager.with(ForgetQuestionActivity.this).load(currentImageId);
            imageRequestBuilder.into(new ForgetQuestionBackgroundTarget(this), null, imageRequestBuilder, ImageCacheStrategy.DEFAULT);
        } else {
            ImageRequestBuilder<Drawable> imageRequestBuilder = ImageRequestManager.with(ForgetQuestionActivity.this).load(R.drawable.bg1);
            imageRequestBuilder.into(new ForgetQuestionDefaultBackgroundTarget(this), null, imageRequestBuilder, ImageCacheStrategy.DEFAULT);
        }

        // Initialize spinner
        ArrayList<String> questions = new ArrayList<>();
        // The saved value is the question text, not its index. Rewording an item therefore loses
        // the match for answers saved under the old text, and preselection falls back to the first
        // item.
        questions.add("Your teacher name?");
        questions.add("Your idol?");
        questions.add("Your favourite movie?");
        questions.add("Your favourite actor?");
        questions.add("Your pet name?");
        questions.add("Your favourite book?");
        questions.add("Your favourite food?");
        questions.add("Your best friend name?");
        questions.add("Your last name?");
        questions.add("Your birth date?");
        // The list is shown through QuestionSpinnerAdapter with the standard platform spinner
        // layouts.
        ArrayAdapter<String> adapter = new QuestionSpinnerAdapter(this,
                android.R.layout.simple_spinner_item, questions, 0);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        questionSpinner.setAdapter(adapter);

        // Set spinner selection listener
        questionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the item text, not its position.
                selectedQuestion = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        // Read and display saved recovery question and answer
        SharedPreferences preferences = getSharedPreferences("recovery", MODE_PRIVATE);
        // "0" is returned for both keys when nothing was saved. It matches no question, so the
        // loop leaves index 0, and the answer box then shows "0".
        String savedQuestion = preferences.getString("question", "0");
        String savedAnswer = preferences.getString("answer", "0");
        int selectedIndex = 0;
        for (int i = 0; i < questionSpinner.getCount(); i++) {
            String item = questionSpinner.getItemAtPosition(i).toString();
            // Compared ignoring case; the first match wins, and with no match the first question
            // stays selected.
            if (item.equalsIgnoreCase(savedQuestion)) {
                selectedIndex = i;
                break;
            }
        }
        questionSpinner.setSelection(selectedIndex);
        answerEditText.setText(savedAnswer);

        // The rule below checks the text of ResettxtAns against the given pattern, with
        // R.string.ans as its error message.
        final AwesomeValidation validation = new AwesomeValidation(ValidationStyle.BASIC);

        validation.addValidation(this, R.id.ResettxtAns, "^[/^\\S+$/\\s]{1,}[\\.]{0,1}[A-Za-z\\s]{0,}$", R.string.ans);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // validate() checks the rule added above. Nothing is written unless it passes, and
                // on failure the screen stays open.
                if (validation.validate()) {
                    SharedPreferences sharedPreferences = getSharedPreferences("recovery", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Question and answer are saved together with one apply(), and then the screen
                    // closes.
                    editor.putString("question", selectedQuestion);
                    editor.putString("answer", answerEditText.getText().toString());
                    editor.apply();
                    finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();


        // Opens the lock screen once if MainActivity.lockPending is 1, then resets the flag to 0.
        if (MainActivity.lockPending == 1) {
            MainActivity.openLockScreen(this, "0");
            MainActivity.lockPending = 0;
        }

        // The font is loaded from assets on every resume and set on the answer field only.
        Typeface sourceSansProRegular = Typeface.createFromAsset(getAssets(), "f12.ttf");
        answerEditText.setTypeface(sourceSansProRegular);
    }

}
