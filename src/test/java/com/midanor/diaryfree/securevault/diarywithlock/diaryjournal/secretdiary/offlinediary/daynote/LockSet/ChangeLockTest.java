/*
 * Robolectric tests for changing the lock and the recovery question from the drawer. Each test
 * stores the current PIN, pattern or question in shared preferences, opens MainActivity, taps a
 * drawer entry, and follows the started screens one by one. A wrong entry on a verify screen must
 * show a toast and open nothing. The correct one leads either to the lock-type dialog, whose
 * choice picks the create screen, or to the question editor. LockKit advances the simulated clock
 * and drains the main looper between steps so that click guards and posted starts take effect.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet;

import static com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.LockKit.*;
import static org.junit.Assert.*;

import android.app.Dialog;

import com.andrognito.pinlockview.PinLockView;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The drawer's change password and change recovery question. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLockTest {
    /** Opens the main screen and taps a drawer entry. */
    static void drawer(int entry) {
        // open moves the clock forward two seconds first, so MainActivity's click guard does not
        // swallow this tap.
        open(MainActivity.class, null).findViewById(entry).performClick();
    }

    /** In the lock-type dialog: Select with no choice stays; then {@code other}, {@code tab}, Select. */
    static void choose(int other, int tab) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.select).performClick();
        toast("Please select lock type");
        // next() drains the main looper before reading, so even a start posted to the looper would
        // be caught here.
        assertNull(next());
        // Tapping the other option and then tab checks that the last tap decides the choice.
        d.findViewById(other).performClick();
        d.findViewById(tab).performClick();
        d.findViewById(R.id.select).performClick();
    }

    @Test
    public void changePin() {
        prefs("PIN").edit().putString("PIN", "1234").apply();
        drawer(R.id.txtChangePass);
        VPActivity v = follow(VPActivity.class);
        // digitButtons[1] is the key for digit 1, the same way LockKit.pin indexes keys by digit.
        assertEquals(v.getResources().getColor(R.drawable.img_pi_bu_text), ((PinLockView) v.findViewById(R.id.pinVerify)).digitButtons[1].getCurrentTextColor());
        pin(v, R.id.pinVerify, "4321");
        toast("Enter Correct PIN");
        // A wrong PIN must not open the lock-type dialog.
        assertNull(ShadowDialog.getLatestDialog());
        pin(v, R.id.pinVerify, "1234");
        choose(R.id.txtPattern, R.id.txtPin);
        // PIN was chosen, so the create-PIN screen is started and the verify screen finishes.
        expect(CPActivity.class);
        assertTrue(v.isFinishing());
    }

    @Test
    public void changePattern() {
        prefs("PREFS").edit().putString("password", "0125").apply();
        drawer(R.id.txtChangePass);
        VPaActivity v = follow(VPaActivity.class);
        // Two dots are below the four-dot minimum, so the length toast appears before any
        // comparison with the stored pattern.
        draw(v, R.id.ptnVerify, "01");
        toast("Pattern length can't be less then 4");
        // The dots 0124 differ from the stored 0125 only in the last dot.
        draw(v, R.id.ptnVerify, "0124");
        toast("Wrong Pattern");
        assertNull(ShadowDialog.getLatestDialog());
        draw(v, R.id.ptnVerify, "0125");
        choose(R.id.txtPin, R.id.txtPattern);
        expect(CPaActivity.class);
    }

    @Test
    public void changeRecoveryQuestion() {
        // Seeds the current question and answer so ForgetQuestionActivity can show them as
        // preselected.
        prefs("recovery").edit().putString("question", "Your idol?").putString("answer", "Rex").apply();
        prefs("PIN").edit().putString("PIN", "1234").apply();
        drawer(R.id.txtChangeRecovery);
        pin(follow(VPActivity.class), R.id.pinVerify, "1234");
        ForgetQuestionActivity f = follow(ForgetQuestionActivity.class);
        assertEquals("Your idol?", f.questionSpinner.getSelectedItem());
        assertEquals("Rex", f.answerEditText.getText().toString());
        // Spinner item 4 is the question that is later asserted as stored.
        f.questionSpinner.setSelection(4);
        f.answerEditText.setText("");
        f.saveButton.performClick();
        // Saving with an empty answer sets an error on the field and writes nothing.
        assertNotNull(f.answerEditText.getError());
        // Lets the save button's one-second guard pass before the second tap.
        wait2s();
        f.answerEditText.setText("Tom");
        f.saveButton.performClick();
        assertEquals("Your pet name?", prefs("recovery").getString("question", null));
        assertEquals("Tom", prefs("recovery").getString("answer", null));
        assertTrue(f.isFinishing());

        // With a pattern stored too, the same drawer entry is expected to open pattern
        // verification, and the correct pattern leads to the same question screen.
        prefs("PREFS").edit().putString("password", "0125").apply();
        drawer(R.id.txtChangeRecovery);
        draw(follow(VPaActivity.class), R.id.ptnVerify, "0125");
        expect(ForgetQuestionActivity.class);
    }
}
