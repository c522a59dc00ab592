/*
 * Robolectric tests for the unlock screens. Each test stores a PIN or pattern in shared
 * preferences and enters a wrong one, which must show a toast and start nothing. It then enters
 * the right one, which must start the next screen and finish the lock screen.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet;

import static com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.LockKit.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.BlankActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Unlocking with the PIN or the pattern. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    @Test
    public void pinUnlocks() {
        prefs("PIN").edit().putString("PIN", "1234").apply();
        IPActivity a = open(IPActivity.class, null);
        pin(a, R.id.pininput, "1243");
        toast("Enter Correct PIN");
        assertNull(next());
        assertFalse(a.isFinishing());
        // Set before the correct PIN so the test can check that unlocking resets it to 0.
        MainActivity.lockPending = 1;
        pin(a, R.id.pininput, "1234");
        expect(MainActivity.class);
        assertTrue(a.isFinishing());
        assertEquals(0, MainActivity.lockPending);

        // With a code extra, unlocking starts BlankActivity instead and passes the same code on.
        a = open(IPActivity.class, new Intent().putExtra("code", "5"));
        pin(a, R.id.pininput, "1234");
        assertEquals("5", expect(BlankActivity.class).getStringExtra("code"));
    }

    @Test
    public void patternUnlocks() {
        prefs("PREFS").edit().putString("password", "0125").apply();
        IPaActivity a = open(IPaActivity.class, null);
        // Three dots are below the minimum, so the length toast appears rather than the
        // wrong-pattern one.
        draw(a, R.id.ptnInput, "014");
        toast("Pattern length can't be less then 4");
        draw(a, R.id.ptnInput, "0124");
        toast("Wrong Pattern");
        assertNull(next());
        draw(a, R.id.ptnInput, "0125");
        expect(MainActivity.class);
        assertTrue(a.isFinishing());
    }
}
