/*
 * Robolectric tests of app start. The first resolves the manifest's launcher activity, which must
 * be SplashScreenActivity, and checks that it starts FirstActivity after more than five seconds
 * but within six, then finishes. The second checks that pressing back and destroying the splash
 * screen leaves nothing started once the delay has passed.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

/** Starts the app the way a launcher does: the manifest's launcher activity, then the splash delay. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSplashThenOpensFirstScreen() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves through the package manager built from the manifest, so a changed launcher
        // entry fails here.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        assertEquals(SplashScreenActivity.class, launcher);

        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // After five seconds nothing has been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // One more second passes the delay, so the start happens between five and six seconds.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // What the user then sees: the entry screen with its buttons.
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, next).setup().get();
        // isShown is true only when the button and all of its parents are visible.
        assertTrue(first.startButton.isShown());
    }

    @Test
    public void backDuringSplashOpensNothingLater() {
        ActivityController<SplashScreenActivity> c = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Back is pressed and the full teardown runs before any time passes.
        c.get().onBackPressed();
        c.pause().stop().destroy();
        // Seven seconds goes beyond the delay seen in the first test. The application shadow
        // records a start from any activity.
        shadowOf(Looper.getMainLooper()).idleFor(7, TimeUnit.SECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
