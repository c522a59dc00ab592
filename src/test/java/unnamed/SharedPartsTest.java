/*
 * Exercises three shared parts directly, without a screen: RunOnceGuard with a callback that
 * installs its successor while running, KeyTrigger.clone, and TypefaceApplier when no colour is
 * stored.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shared parts that no screen reaches today: the run-once guard, the trigger keyframe, the keyed recolour. */
@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {
    @Test
    public void callbackThatSetsItsSuccessorWhileRunningDoesNotHang() throws Exception {
        RunOnceGuard guard = new RunOnceGuard();
        int[] runs = new int[2];
        guard.setCallback(() -> {
            runs[0]++;
            guard.setCallback(() -> runs[1]++);
        });
        // Runs on a daemon thread joined for at most five seconds, so a hang fails the test
        // instead of blocking the run.
        Thread t = new Thread(guard::runOnce);
        t.setDaemon(true);
        t.start();
        t.join(5000);
        assertFalse(t.isAlive());
        // Both callbacks ran exactly once, so a successor set during the run is itself run once.
        assertArrayEquals(new int[]{1, 1}, runs);
    }

    @Test
    public void clonedTriggerKeepsItsViewTransitions() {
        KeyTrigger key = new KeyTrigger();
        key.mViewTransitionOnCross = 1;
        key.mViewTransitionOnPositiveCross = 2;
        key.mViewTransitionOnNegativeCross = 3;
        KeyTrigger copy = (KeyTrigger) key.clone();
        assertArrayEquals(new int[]{1, 2, 3}, new int[]{copy.mViewTransitionOnCross,
                copy.mViewTransitionOnPositiveCross, copy.mViewTransitionOnNegativeCross});
    }

    @Test
    public void keyedRecolourWithNoStoredColourKeepsTextColour() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout panel = new LinearLayout(context);
        TextView time = new TextView(context);
        time.setText("12:30");
        time.setTextColor(Color.WHITE);
        panel.addView(time);
        // No colour is stored for this call, so the white set above must survive applyToViews.
        new TypefaceApplier(null, context, 1, "9:00, 1").applyToViews(panel);
        assertEquals(Color.WHITE, time.getCurrentTextColor());
    }
}
