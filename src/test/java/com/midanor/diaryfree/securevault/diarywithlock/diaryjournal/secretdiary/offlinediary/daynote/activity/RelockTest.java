/*
 * Checks that a close-system-dialogs broadcast arms a relock only when its reason is "homekey".
 * That reason sets the static MainActivity.lockPending to 1; the next resume starts IPActivity and
 * clears the flag. A PIN is stored first, and entering it on the lock screen leads to
 * BlankActivity, which finishes. prefs, next, expect, open, pin and follow come from the static
 * import of LockKit.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import static com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.LockKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.IPActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Home key relocks the diary on the next resume. */
@RunWith(RobolectricTestRunner.class)
public class RelockTest {
    static void closeDialogs(String reason) {
        Intent i = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Sends the broadcast with or without a reason extra, then runs the main looper so the
        // receiver handles it before the caller asserts.
        RuntimeEnvironment.getApplication().sendBroadcast(reason == null ? i : i.putExtra("reason", reason));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeKeyLocksOnNextResume() {
        prefs("PIN").edit().putString("PIN", "1234").apply();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // No reason and the reason "dream" both leave lockPending at 0, so the resume after them
        // starts nothing.
        closeDialogs(null);
        closeDialogs("dream");
        assertEquals(0, MainActivity.lockPending);
        main.pause().resume();
        assertNull(next());

        closeDialogs("homekey");
        assertEquals(1, MainActivity.lockPending);
        main.pause().resume();
        Intent lock = expect(IPActivity.class);
        assertEquals(0, MainActivity.lockPending);
        // The lock is started once per key press; a second resume starts nothing.
        main.pause().resume();
        assertNull(next());

        // Entering the stored PIN on the lock screen that was started goes on to BlankActivity,
        // which finishes at once.
        pin(open(IPActivity.class, lock), R.id.pininput, "1234");
        assertTrue(follow(BlankActivity.class).isFinishing());
    }
}
