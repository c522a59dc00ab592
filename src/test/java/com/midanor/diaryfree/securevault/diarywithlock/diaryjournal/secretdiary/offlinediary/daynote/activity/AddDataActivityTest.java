/*
 * Robolectric tests for adding a diary entry. One test does a full add from MainActivity: it
 * changes the date, adds a gallery photo and a camera photo, saves, and checks the stored row and
 * the main screen's list. Another test covers the form's refusals and the back confirmation. A
 * third covers a pick that is not an image, plus keeping a camera photo and the chosen date across
 * recreation. The helpers open and save around MainActivityTest.tick, count rows in diary_table,
 * register a fake camera app and write a non-image file. reset, tick, png, day, otherDay, tapDay,
 * text, firstTitle and SAD come statically from MainActivityTest.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import static com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Map;

import unnamed.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class AddDataActivityTest {
    @Before
    public void setUp() {
        // The zero counts and the first-row read below depend on the state reset leaves before
        // each test.
        reset();
    }

    static int count() {
        DatabaseHelper h = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // queryNumEntries counts every row, and the helper is closed afterwards so no connection
        // stays open.
        long n = DatabaseUtils.queryNumEntries(h.getReadableDatabase(), "diary_table");
        h.close();
        return (int) n;
    }

    static AddDataActivity open(Intent intent) {
        AddDataActivity a = Robolectric.buildActivity(AddDataActivity.class, intent).setup().get();
        // tick also runs before and after the save click, so the screen is checked only after each
        // step.
        tick();
        return a;
    }

    static void save(AddDataActivity a) {
        tick();
        a.findViewById(R.id.ActionSave).performClick();
        tick();
    }

    /**
     * A camera app to take the capture intent, and the camera and storage permissions. The file
     * provider forgets the folders of an earlier test.
     */
    static void cameraApp() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // A resolver entry for ACTION_IMAGE_CAPTURE lets the capture intent find an activity. Both
        // its package and its name are "camera".
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = camera.activityInfo.name = "camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Grants both permissions up front, so the camera path skips any permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A picked file that is no image. */
    static Intent notAnImage() throws Exception {
        File note = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        // Plain text bytes, so decoding the file as an image fails.
        Files.write(note.toPath(), "not an image".getBytes());
        return new Intent().setData(Uri.fromFile(note));
    }

    @Test
    public void addSavesEntryWithGalleryPhotoAndDate() throws Exception {
        Calendar now = Calendar.getInstance();
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        main.findViewById(R.id.btnAddDiary).performClick();
        Intent addIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddDataActivity.class.getName(), addIntent.getComponent().getClassName());
        // The add screen receives today's date as a formatted string in the Date extra.
        assertEquals(day(now), addIntent.getStringExtra("Date"));
        AddDataActivity a = open(addIntent);

        a.findViewById(R.id.LayoutChangeDate).performClick();
        DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on the current date. The month is zero-based, as Calendar gives it.
        assertEquals(now.get(Calendar.DAY_OF_MONTH), dp.getDatePicker().getDayOfMonth());
        assertEquals(now.get(Calendar.MONTH), dp.getDatePicker().getMonth());
        assertEquals(now.get(Calendar.YEAR), dp.getDatePicker().getYear());
        Calendar other = otherDay();
        dp.updateDate(other.get(Calendar.YEAR), other.get(Calendar.MONTH), other.get(Calendar.DAY_OF_MONTH));
        dp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tick();
        assertEquals(day(other), a.dateView.getText().toString());

        a.titleEdit.setText("Trip");
        a.descriptionEdit.setText("Sea and sun");
        a.moodSpinner.setSelection(4);

        a.findViewById(R.id.ActionCamera).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutGallery).performClick();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertEquals(1, shadowOf(a).getNextStartedActivityForResult().requestCode); // permission asked
        // A denied result must only show a toast. Granting the permission and repeating the
        // callback then opens the picker.
        a.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        a.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick comes back as a file URI to a PNG written by png().
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("pick.png"))));
        assertEquals(1, a.imagePaths.size());
        File copy = new File(a.imagePaths.get(0));
        // The picked image is copied into the app's external Pictures folder rather than kept at
        // its source path.
        assertEquals(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), copy.getParentFile());
        assertTrue(copy.length() > 0);

        // The camera option needs a capture app to resolve and the permissions granted, and
        // cameraApp provides both.
        cameraApp();
        a.findViewById(R.id.ActionCamera).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutCamera).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Null data, as a camera returns when EXTRA_OUTPUT was given, so the path must come from
        // the URI the screen created.
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(2, a.imagePaths.size());
        // The output URI and the stored path end in the same file name.
        assertTrue(out.toString().endsWith("/" + new File(a.imagePaths.get(1)).getName()));

        save(a);
        assertEquals("Added diary successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        DatabaseHelper h = new DatabaseHelper(a);
        Cursor c = h.getReadableDatabase().rawQuery("select * from diary_table", null);
        assertTrue(c.moveToFirst());
        // Columns are read by index: 2 is the description, 3 the mood, 4 the date, and 6 the image
        // paths joined by a comma in the order they were added.
        assertEquals("Sea and sun", c.getString(2));
        // Spinner position 4 is stored as SAD.
        assertEquals(SAD, c.getString(3));
        assertEquals(day(other), c.getString(4));
        assertEquals(copy.getPath() + "," + a.imagePaths.get(1), c.getString(6));
        h.close();

        // The test relies on pausing and resuming the main screen to make the new entry appear
        // under the chosen day.
        mc.pause().resume();
        tapDay(main, other.get(Calendar.DAY_OF_MONTH));
        assertEquals("1 Diary", text(main, R.id.txtLength));
        assertEquals("Trip", firstTitle(main));
    }

    @Test
    public void addRefusesEmptyFieldsHintMoodLongTitleAndBackAsks() {
        // The Date extra is passed directly, so MainActivity is not involved.
        AddDataActivity a = open(new Intent().putExtra("Date", "5, March 2024"));
        // One save marks both empty fields with an error.
        save(a);
        assertNotNull(a.titleEdit.getError());
        assertNotNull(a.descriptionEdit.getError());

        a.titleEdit.setText("Title");
        a.descriptionEdit.setText("Text");
        // With both fields filled, the spinner's default position counts as no mood.
        save(a);
        assertEquals("Please Select Valid Mood", ShadowToast.getTextOfLatestToast());

        a.moodSpinner.setSelection(1);
        // 41 characters go over the title limit.
        a.titleEdit.setText("12345678901234567890123456789012345678901");
        save(a);
        // showedToast checks every toast shown, not only the latest one.
        assertTrue(ShadowToast.showedToast("Reached Maximum Character Limit For Title"));
        assertEquals(0, count());

        // Back with unsaved input asks first. The negative button keeps the screen open, and the
        // positive one, reached through the back button, finishes it without saving.
        a.onBackPressed();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unsaved changes. Are you sure want to leave?", shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        tick();
        assertFalse(a.isFinishing());
        a.findViewById(R.id.ActionBack).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tick();
        assertTrue(a.isFinishing());
        assertEquals(0, count());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes only real images
    public void unreadablePickAddsNothingAndCameraPhotoSurvivesRecreation() throws Exception {
        cameraApp();
        ActivityController<AddDataActivity> c = Robolectric.buildActivity(AddDataActivity.class, new Intent().putExtra("Date", "5, March 2024")).setup();
        AddDataActivity a = c.get();
        // Request code 0 carries a picked file. A file that is not an image adds no path and shows
        // a toast.
        a.onActivityResult(0, Activity.RESULT_OK, notAnImage());
        assertTrue(a.imagePaths.isEmpty());
        assertEquals("Failed to load image", ShadowToast.getTextOfLatestToast());

        a.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("pick.png"))));
        a.findViewById(R.id.LayoutChangeDate).performClick();
        DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date is changed before recreation, so the final checks prove it is restored.
        dp.updateDate(2024, Calendar.APRIL, 7);
        dp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tick();
        // openCamera is called directly, skipping the chooser dialog.
        a.openCamera();
        Uri out = shadowOf(a).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        c.recreate(); // while the camera app is open
        a = c.get();
        // 100 is the camera's request code. The result goes to the new instance with no data, so
        // the photo path must come from saved state.
        a.onActivityResult(100, Activity.RESULT_OK, null);
        // Two paths: the image picked before recreation stays first, and the camera photo comes
        // second.
        assertEquals(2, a.imagePaths.size());
        assertTrue(out.toString().endsWith("/" + new File(a.imagePaths.get(1)).getName()));
        assertEquals("7, April 2024", a.date);
        assertEquals("7, April 2024", a.dateView.getText().toString());
    }
}
