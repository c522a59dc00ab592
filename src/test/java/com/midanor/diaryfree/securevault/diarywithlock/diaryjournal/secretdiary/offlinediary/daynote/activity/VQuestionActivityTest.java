/*
 * Checks that a forgotten PIN or pattern can be replaced after the recovery question is answered.
 * forgot() stores a question and answer, taps the lock screen's forgot link and answers through
 * VQuestionActivity. Each test then checks where the flow continues, creates a new lock through
 * the create and confirm screens, and unlocks with it.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import static com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.LockKit.*;
import static org.junit.Assert.*;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.*;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A forgotten lock is replaced after the recovery answer. */
@RunWith(RobolectricTestRunner.class)
public class VQuestionActivityTest {
    /** Taps the forgot link of the open lock screen and answers: empty, wrong, then right. */
    static void forgot(android.app.Activity lock, int link, String extra) {
        prefs("recovery").edit().putString("question", "Your idol?").putString("answer", "Rex").apply();
        lock.findViewById(link).performClick();
        VQuestionActivity v = follow(VQuestionActivity.class);
        // The callers pass "no" when coming from VPActivity or VPaActivity and null from
        // IPActivity or IPaActivity.
        assertEquals(extra, v.getIntent().getStringExtra("finishAffinity"));
        assertEquals("Your idol?", v.questionText.getText().toString());
        v.submitButton.performClick();
        toast("Please enter answer");
        v.answerEditText.setText("Max");
        v.submitButton.performClick();
        toast("Wrong answer");
        // A wrong answer must start no activity.
        assertNull(next());
        // "Rex " with a trailing space is accepted, so surrounding spaces do not count against the
        // stored answer.
        v.answerEditText.setText("Rex ");
        v.submitButton.performClick();
        assertTrue(v.isFinishing());
    }

    @Test
    public void forgotPinMakesNewPin() {
        prefs("PIN").edit().putString("PIN", "1234").apply();
        forgot(open(VPActivity.class, null), R.id.txtPinForget, "no");
        expect(CPActivity.class);
        forgot(open(IPActivity.class, null), R.id.txtPinForget, null);
        pin(follow(CPActivity.class), R.id.pinCreate, "5678");
        pin(follow(CoPActivity.class), R.id.pinConfirm, "5678");
        expect(MainActivity.class);
        // The new PIN alone now opens the main screen.
        pin(open(IPActivity.class, null), R.id.pininput, "5678");
        expect(MainActivity.class);
    }

    @Test
    public void forgotPatternMakesNewPattern() {
        prefs("PREFS").edit().putString("password", "0125").apply();
        forgot(open(VPaActivity.class, null), R.id.txtPatternForget, "no");
        expect(CPaActivity.class);
        forgot(open(IPaActivity.class, null), R.id.txtPatternForget, null);
        draw(follow(CPaActivity.class), R.id.ptnCreate, "2587");
        draw(follow(CoPaActivity.class), R.id.ptnConfirm, "2587");
        expect(MainActivity.class);
        draw(open(IPaActivity.class, null), R.id.ptnInput, "2587");
        expect(MainActivity.class);
    }
}
