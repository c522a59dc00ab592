/*
 * Loads the saved recovery question and answer once, when the screen is created. Each submit trims
 * the typed answer and compares it with the saved one. On a match, the "password" key in "PREFS"
 * picks which create-lock screen to open, and then leave runs. Back also goes through leave, so
 * both ways out close the same screens.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.CPActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.CPaActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.ForgetQuestionActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

/**
 * Forgotten lock: asks the saved recovery question. The right answer opens the screen that creates
 * a new lock of the kind in use (a saved pattern wins over a PIN, as in MainActivity.openLockScreen).
 */
public class VQuestionActivity extends AppCompatActivity {

    public TextView questionText;
    public EditText answerEditText;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v_question);

        questionText = findViewById(R.id.VtxtQues);
        answerEditText = findViewById(R.id.VtxtAns);
        submitButton = findViewById(R.id.VbtnSubmit);
        // The submit button uses ForgetQuestionActivity's shared ripple builder, with a black
        // ripple over the rounded drawable.
        submitButton.setBackground(ForgetQuestionActivity.createRippleDrawable(Color.BLACK, getResources().getDrawable(R.drawable.img_roun_et_w_c)));

        SharedPreferences recovery = getSharedPreferences("recovery", MODE_PRIVATE);
        // With no saved question, the default "0" is shown as the question text.
        questionText.setText(recovery.getString("question", "0"));
        // Read only here; the click listener captures this value, so a change to the preferences
        // while the screen is open is not seen until it is recreated.
        String savedAnswer = recovery.getString("answer", "0");

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sides are trimmed, so " Blue " matches a saved "Blue". The comparison is
                // still case-sensitive, so "blue" does not match.
                String answer = answerEditText.getText().toString().trim();
                // Input made only of spaces becomes empty after trim and lands here.
                if (answer.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please enter answer", Toast.LENGTH_SHORT).show();
                } else if (!answer.equals(savedAnswer.trim())) {
                    Toast.makeText(getApplicationContext(), "Wrong answer", Toast.LENGTH_SHORT).show();
                } else {
                    // "0" is the default when no pattern is stored. Any other value selects
                    // CPaActivity; otherwise CPActivity opens.
                    boolean pattern = !getSharedPreferences("PREFS", MODE_PRIVATE).getString("password", "0").equals("0");
                    startActivity(new Intent(getApplicationContext(), pattern ? CPaActivity.class : CPActivity.class));
                    // The new screen was started first and sits above this one. finishAffinity
                    // closes this activity and those below it, so the new screen stays open.
                    leave();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back skips the default finish and takes the same exit rule as a correct answer.
        leave();
    }

    /**
     * Opened from a change-lock check (finishAffinity "no"), that screen is still below, so only
     * this one closes. Opened from an unlock screen, which finished itself, the whole task
     * closes, so leaving never uncovers a locked screen.
     */
    public void leave() {
        // The literal is the receiver, so an absent extra (null) is safe here and falls to
        // finishAffinity.
        if ("no".equals(getIntent().getStringExtra("finishAffinity"))) {
            finish();
        } else {
            finishAffinity();
        }
    }
}
