/*
 * Checks the start button of FirstActivity and how it handles storage permissions, plus the share,
 * rate, more and privacy buttons. Every check reads what Robolectric's shadows record, so no other
 * app is run. With read and write storage granted, the start button opens SeQuestionActivity;
 * without them it requests the permissions under code 2000 and stays open. The denied path is
 * driven by calling onRequestPermissionsResult directly with both permissions denied, first
 * without the rationale flag and then with it, to reach the toast branch and the dialog branch.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private FirstActivity start() {
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    @Test
    public void startOpensSecurityQuestionWhenStorageIsGranted() {
        // Granting both permissions on the application shadow means the start button goes on
        // without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ, WRITE);
        FirstActivity activity = start();
        activity.startButton.performClick();
        assertEquals(SeQuestionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWithoutStorageRequestsItAndStays() {
        FirstActivity activity = start();
        activity.startButton.performClick();
        // Request code 2000 is the one later passed to onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2000, request.requestCode);
        // The only intents started may be the system permission requests; any other intent, such
        // as one for SeQuestionActivity, fails the loop.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, i.getAction());
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deniedStorageExplainsOrPointsToSettings() {
        FirstActivity activity = start();
        // WRITE comes first, and the rationale flag below is set only for WRITE, which is enough
        // to switch to the dialog.
        String[] perms = {WRITE, READ};
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

        // Denied for good: only the toast is left.
        activity.onRequestPermissionsResult(2000, perms, denied);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        // No dialog may have been shown yet in this test.
        assertNull(ShadowDialog.getLatestDialog());

        // Denied with rationale: the dialog explains; OK asks again, Cancel only closes.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        activity.onRequestPermissionsResult(2000, perms, denied);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Permission required for this app",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // OK dismisses the dialog and requests the permissions again under code 2000.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(dialog.isShowing());

        // A third denial with the rationale flag still set brings up another dialog.
        activity.onRequestPermissionsResult(2000, perms, denied);
        Dialog second = ShadowDialog.getLatestDialog();
        ((AlertDialog) second).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing());
    }

    @Test
    public void shareRateMoreAndPrivacyOpenTheirPages() {
        FirstActivity activity = start();
        String pkg = activity.getPackageName();

        // Share wraps a send intent in a chooser, and the text of the wrapped intent carries the
        // store link for this package.
        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + pkg));

        // Rate opens the market scheme for this package directly.
        activity.rateButton.performClick();
        assertEquals("market://details?id=" + pkg, shadowOf(activity).getNextStartedActivity().getDataString());

        activity.moreButton.performClick();
        // More is checked only for a developer page path in its data.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("/developer?id="));

        activity.privacyButton.performClick();
        // Privacy is checked only for a view intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
