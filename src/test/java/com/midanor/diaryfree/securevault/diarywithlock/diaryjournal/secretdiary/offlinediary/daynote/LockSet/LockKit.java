/*
 * Static helpers shared by the lock tests. Screens are built with Robolectric, and the next
 * started activity is read from the application shadow after the main looper is drained. Input is
 * given the way a user would: by clicking PinLockView keys, or by sending touch events to the
 * cells of PatternLockView. Every open first moves the simulated clock forward by two seconds.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.PinLockView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Test helper: opens screens and works the keypad and pattern view as a user would. */
public class LockKit {
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        wait2s();
        // setup drives the activity through create and resume and makes it visible, which gives
        // the pattern view the size that touch aims within.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the next started screen, checking it is {@code type}. */
    public static <T extends Activity> T follow(Class<T> type) {
        // The started intent is handed to the new screen, so extras such as a code reach it.
        return open(type, expect(type));
    }

    /** Checks that the next started screen is {@code type}; returns its intent. */
    public static Intent expect(Class<?> type) {
        Intent next = next();
        // If nothing was started, next is null and getComponent throws NullPointerException, which
        // fails the test.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    public static SharedPreferences prefs(String name) {
        // Mode 0 is MODE_PRIVATE, opening the same preference files the app uses through its
        // context.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    public static void toast(String text) {
        // Only the latest toast is compared, so an earlier toast with this text does not count.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    public static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        // Each call consumes one started activity, so a second call returns the following one, or
        // null if there is none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets the screens' one-second double-tap guards pass. */
    public static void wait2s() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    public static void pin(Activity a, int id, String pin) {
        PinLockView view = a.findViewById(id);
        // Each character picks its key by digit value: '7' - '0' is 7. The string must therefore
        // contain digits only.
        for (char c : pin.toCharArray()) view.digitButtons[c - '0'].performClick();
    }

    /** Draws dots given as ids row*3+column, e.g. "0125". */
    public static void draw(Activity a, int id, String dots) {
        PatternLockView view = a.findViewById(id);
        for (int i = 0; i < dots.length(); i++) {
            int dot = dots.charAt(i) - '0';
            // The first dot presses down and each later dot moves. The last dot also lifts, which
            // completes the pattern.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            touch(view, action, dot);
            if (i == dots.length() - 1) touch(view, MotionEvent.ACTION_UP, dot);
        }
    }

    static void touch(PatternLockView view, int action, int dot) {
        // The centre of the dot's cell in a 3 by 3 grid inside the padding. For dot 5, column 5 %
        // 3 = 2 and row 5 / 3 = 1, so x = left + 2.5 * innerWidth / 3 and y = top + 1.5 *
        // innerHeight / 3.
        float x = view.getPaddingLeft() + (dot % 3 + .5f) * (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3;
        float y = view.getPaddingTop() + (dot / 3 + .5f) * (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3;
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same, and meta state is 0.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(e);
        // Returns the event to the pool once it has been dispatched.
        e.recycle();
    }
}
