/*
 * Tests the screen that shows one diary entry. It is opened from the main screen's list for a
 * chosen calendar day, shows the entry's fields and photo, and opens the photo full size. Its edit
 * action starts UpdateDataActivity, which prefills the entry, refuses bad titles and rewrites the
 * row, and the detail screen shows the new values once resumed; its delete action asks first. The
 * edit screen's photo picking is checked with an unreadable pick and a camera result arriving
 * after recreation, and both screens must leave diary.db closed.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import static com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.AddDataActivityTest.count;
import static com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowFullDataActivityTest {
    @Before
    public void setUp() {
        reset();
    }

    static ActivityController<ShowFullDataActivity> show(long id) {
        // The entry id travels as a String extra, so the long is turned into text first.
        return Robolectric.buildActivity(ShowFullDataActivity.class, new Intent().putExtra("ID", "" + id)).setup();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void viewShowsTheEntryAndOpensItsPhoto() throws Exception {
        Calendar then = Calendar.getInstance();
        // The entry falls on the 5th of the previous month, so the main calendar must go back one
        // month before day 5 can be tapped.
        then.add(Calendar.MONTH, -1);
        then.set(Calendar.DAY_OF_MONTH, 5);
        File photo = png("p.png");
        add("Holiday at sea", "Long swim", SAD, day(then), photo.getPath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.calendar_prev_button).performClick();
        tapDay(main, 5);
        // tick() lets the list for the tapped day fill before its first row is clicked.
        tick();
        ((RecyclerView) main.findViewById(R.id.rcvMainEntries)).getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowFullDataActivity.class.getName(), open.getComponent().getClassName());

        ShowFullDataActivity s = Robolectric.buildActivity(ShowFullDataActivity.class, open).setup().get();
        // A long title is shortened on this screen, while the description is shown whole.
        assertEquals("Holiday...", s.titleText.getText().toString());
        assertEquals("Long swim", s.descriptionText.getText().toString());
        // The SAD mood shows the name "Sad " with a trailing space and the e12 drawable.
        assertEquals("Sad ", s.moodNameText.getText().toString());
        assertEquals(R.drawable.e12, shadowOf(s.moodImage.getDrawable()).getCreatedFromResId());
        // The date reads day/month/year with a trailing comma; Calendar.MONTH counts from 0, so 1
        // is added and a month index of 2 prints as 3.
        assertEquals("5/" + (then.get(Calendar.MONTH) + 1) + "/" + then.get(Calendar.YEAR) + ",", s.dateText.getText().toString());
        assertEquals("09:30 AM", s.timeText.getText().toString());
        assertEquals(View.VISIBLE, s.photoContainer.getVisibility());

        // The photo list needs a tick to lay out its row before it can be clicked.
        tick();
        ((RecyclerView) s.findViewById(R.id.rcvViewImgs)).getChildAt(0).performClick();
        Intent image = shadowOf(s).getNextStartedActivity();
        assertEquals(photo.getPath(), image.getStringExtra("path"));
        ShowImageActivity i = Robolectric.buildActivity(ShowImageActivity.class, image).setup().get();
        // The width of the decoded bitmap shows the file was really decoded, which needs the
        // native graphics mode.
        assertEquals(8, ((BitmapDrawable) i.previewImage.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void editPrefillsRefusesBadTitleAndRewritesRow() {
        long id = add("Walk", "In the park", HAPPY, "5, March 2024", null);
        ActivityController<ShowFullDataActivity> sc = show(id);
        ShowFullDataActivity s = sc.get();
        s.findViewById(R.id.ViewDiaryActionEdit).performClick();
        UpdateDataActivity u = Robolectric.buildActivity(UpdateDataActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        assertEquals("Walk", u.titleEdit.getText().toString());
        assertEquals("In the park", u.descriptionEdit.getText().toString());
        assertEquals(HAPPY, u.moodSpinner.getSelectedItem());
        assertEquals("5, March 2024", u.headerTitle.getText().toString());

        // An empty title is refused by an error on the field.
        u.titleEdit.setText("");
        saveEdit(u);
        assertNotNull(u.titleEdit.getError());
        // A 41-character title is refused at save time with a toast, and the edit screen stays
        // open.
        u.titleEdit.setText("12345678901234567890123456789012345678901");
        saveEdit(u);
        assertEquals("Failed to update diary", ShadowToast.getTextOfLatestToast());
        assertFalse(u.isFinishing());

        u.titleEdit.setText("Walk");
        u.descriptionEdit.setText("Rain came");
        // Spinner position 4 is the mood the detail screen names "Sad ".
        u.moodSpinner.setSelection(4);
        saveEdit(u);
        assertEquals("Updated diary successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(u.isFinishing());
        // Resuming the detail screen reloads the entry, so the saved description and mood show
        // while the date is unchanged.
        sc.pause().resume();
        assertEquals("Rain came", s.descriptionText.getText().toString());
        assertEquals("Sad ", s.moodNameText.getText().toString());
        assertEquals("5/3/2024,", s.dateText.getText().toString());
    }

    private static void saveEdit(UpdateDataActivity u) {
        // Ticks on both sides of the click let pending work settle before saving and let the save
        // finish before the caller asserts.
        tick();
        u.findViewById(R.id.UActionSave).performClick();
        tick();
    }

    @Test
    public void deleteAsksNoKeepsYesRemoves() {
        long id = add("Bin me", "text", HAPPY, "5, March 2024", null);
        ShowFullDataActivity s = show(id).get();
        s.findViewById(R.id.ViewDiaryActionDelete).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete?", shadowOf(d).getMessage().toString());
        // The negative button only closes the dialog: the entry stays and the screen stays open.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        tick();
        assertFalse(d.isShowing());
        assertFalse(s.isFinishing());
        assertEquals(1, count());

        s.findViewById(R.id.ViewDiaryActionDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tick();
        assertTrue(s.isFinishing());
        assertEquals(0, count());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes only real images
    public void editUnreadablePickAddsNothingAndCameraPhotoSurvivesRecreation() throws Exception {
        AddDataActivityTest.cameraApp();
        // The edit screen is started directly with a full set of extras, its image list seeded
        // from Path with "/old.jpg".
        ActivityController<UpdateDataActivity> c = Robolectric.buildActivity(UpdateDataActivity.class, new Intent()
                .putExtra("ID", "1").putExtra("Title", "Walk").putExtra("Description", "Park").putExtra("Mood", HAPPY)
                .putExtra("Date", "5, March 2024").putExtra("Time", "09:30 AM").putExtra("Path", "/old.jpg")).setup();
        UpdateDataActivity u = c.get();
        // A result with request code 0 whose data does not decode adds nothing and shows a toast.
        u.onActivityResult(0, Activity.RESULT_OK, AddDataActivityTest.notAnImage());
        assertEquals(List.of("/old.jpg"), u.imagePathList);
        assertEquals("Failed to load image", ShadowToast.getTextOfLatestToast());

        File picked = png("pick.png");
        // A readable pick is appended as the second path.
        u.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        u.takePicture();
        Uri out = shadowOf(u).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Recreating while the camera app holds the output Uri delivers the result to a new
        // instance with no data intent, so that instance must still know which file it asked for.
        c.recreate(); // while the camera app is open
        u = c.get();
        u.onActivityResult(100, Activity.RESULT_OK, null);
        assertEquals(3, u.imagePathList.size());
        // Three paths mean the picked image also survived recreation, and the third path has the
        // same file name as the Uri passed as EXTRA_OUTPUT.
        assertTrue(out.toString().endsWith("/" + new File(u.imagePathList.get(2)).getName()));
    }

    @Test
    public void viewAndReturnLeaveNoDatabaseOpen() throws Exception {
        ActivityController<ShowFullDataActivity> c = show(add("Walk", "In the park", HAPPY, "5, March 2024", null));
        c.pause().resume();
        // After showing and resuming the entry, no handle on diary.db stays open.
        assertEquals(0, openFiles(c.get().getDatabasePath("diary.db")));
    }
}
