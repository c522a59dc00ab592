/*
 * Checks that BlankActivity finishes during setup when its "code" extra is "0", and stays open for
 * the non-numeric code "abc" or when there is no code at all.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlankActivityTest {

    /**
     * A null code leaves the extra out of the intent altogether.
     */
    private BlankActivity start(String code) {
        Intent intent = new Intent();
        if (code != null) {
            intent.putExtra("code", code);
        }
        return Robolectric.buildActivity(BlankActivity.class, intent).setup().get();
    }

    @Test
    public void finishesForDigitsAndStaysOtherwise() {
        assertTrue(start("0").isFinishing());
        assertFalse(start("abc").isFinishing());
        assertFalse(start(null).isFinishing());
    }
}
