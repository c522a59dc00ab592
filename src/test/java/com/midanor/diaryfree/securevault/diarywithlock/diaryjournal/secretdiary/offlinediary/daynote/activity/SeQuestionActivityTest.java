/*
 * Walks the first-run path through SeQuestionActivity with the LockKit helpers. The recovery
 * question is saved, a lock type is picked in a dialog, and then a PIN or a pattern is created and
 * confirmed. On success the chosen lock is stored and the other one is set to "0". MainActivity
 * opens next, and opening SeQuestionActivity again starts IPActivity or IPaActivity, depending on
 * the lock type chosen. A last test checks that a stored font value of "0" gives the bundled font.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import static com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.LockKit.*;
import static org.junit.Assert.*;

import android.app.Dialog;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.*;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** First run - recovery question, lock type, then a new PIN or pattern. */
@RunWith(RobolectricTestRunner.class)
public class SeQuestionActivityTest {
    /** Fills the question screen and saves; returns the lock-type dialog. */
    static Dialog question(int position, String answer) {
        SeQuestionActivity a = open(SeQuestionActivity.class, null);
        a.questionSpinner.setSelection(position);
        wait2s();
        // Saving with an empty answer sets the error text from R.string.ans and shows no dialog.
        a.saveButton.performClick();
        assertEquals(a.getString(R.string.ans), a.answerEdit.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
        a.answerEdit.setText(answer);
        wait2s();
        a.saveButton.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Select with no lock type chosen only shows a toast and starts nothing.
        d.findViewById(R.id.select).performClick();
        toast("Please select lock type");
        assertNull(next());
        return d;
    }

    @Test
    public void firstRunSetsPin() {
        Dialog d = question(2, "Rex");
        d.findViewById(R.id.txtPin).performClick();
        d.findViewById(R.id.select).performClick();
        // Spinner position 2 is saved as "Your favourite movie?" in the "recovery" preferences,
        // together with the answer.
        assertEquals("Your favourite movie?", prefs("recovery").getString("question", null));
        assertEquals("Rex", prefs("recovery").getString("answer", null));
        CPActivity cp = follow(CPActivity.class);
        pin(cp, R.id.pinCreate, "1234");
        CoPActivity co = follow(CoPActivity.class);
        // An old pattern is stored first, to show that saving a PIN resets "password" to "0".
        prefs("PREFS").edit().putString("password", "0125").apply();
        // A confirmation that differs from the PIN shows a toast and stays on the screen.
        pin(co, R.id.pinConfirm, "1243");
        toast("PIN and confirm PIN doesn't match");
        assertNull(next());
        pin(co, R.id.pinConfirm, "1234");
        assertEquals("1234", prefs("PIN").getString("PIN", null));
        assertEquals("0", prefs("PREFS").getString("password", null));
        expect(MainActivity.class);
        open(SeQuestionActivity.class, null);
        expect(IPActivity.class);
    }

    @Test
    public void firstRunSetsPattern() {
        Dialog d = question(0, "Rex");
        d.findViewById(R.id.txtPattern).performClick();
        d.findViewById(R.id.select).performClick();
        CPaActivity cp = follow(CPaActivity.class);
        // Three points is under the minimum of 4 and is refused.
        draw(cp, R.id.ptnCreate, "012");
        toast("Pattern length can't be less then 4");
        assertNull(next());
        draw(cp, R.id.ptnCreate, "0125");
        CoPaActivity co = follow(CoPaActivity.class);
        // An old PIN is stored first, and saving a pattern resets it to "0".
        prefs("PIN").edit().putString("PIN", "1234").apply();
        draw(co, R.id.ptnConfirm, "0124");
        toast("Password and Confirm Password doesn't match.");
        // The length check also applies on the confirm screen.
        draw(co, R.id.ptnConfirm, "036");
        toast("Pattern length can't be less then 4");
        assertNull(next());
        draw(co, R.id.ptnConfirm, "0125");
        assertEquals("0125", prefs("PREFS").getString("password", null));
        assertEquals("0", prefs("PIN").getString("PIN", null));
        expect(MainActivity.class);
        open(SeQuestionActivity.class, null);
        expect(IPaActivity.class);
    }

    @Test
    public void storedNoFontOpensWithBundledFont() {
        // new String gives a value equal to "0" but a separate object, so the check passes only if
        // the app compares the stored value by content; a stored "0" must still give the bundled
        // f10.ttf.
        prefs("PREFS").edit().putString("Font", new String("0")).apply(); // as read back from the file
        SeQuestionActivity a = open(SeQuestionActivity.class, null);
        assertEquals("f10.ttf", AppearanceTest.family(a.saveButton));
    }
}
