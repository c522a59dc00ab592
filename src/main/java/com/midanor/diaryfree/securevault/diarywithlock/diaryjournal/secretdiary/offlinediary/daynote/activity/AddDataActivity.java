/*
 * Lets the user write a new diary entry. It shows the entry's date as a heading and takes a title,
 * a description, a mood and any number of photos, then inserts them as one row into diary_table
 * when save is tapped. onCreate wires every view and listener once. Photos come from the gallery
 * or the camera through startActivityForResult, and onActivityResult appends each stored file path
 * to imagePaths, which the horizontal thumbnail list shows. The date text, the pending camera file
 * path and the photo list survive recreation through onSaveInstanceState, and onResume reapplies
 * the font chosen in the PREFS preferences and may open the lock screen first.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.BannerAdListener;
import unnamed.CameraClickListener;
import unnamed.CloseClickListener;
import unnamed.DatabaseHelper;
import unnamed.DateSetListener;
import unnamed.TypefaceApplier;
import unnamed.GalleryClickListener;
import unnamed.ImageCacheStrategy;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.ImageThumbnailAdapter;
import unnamed.LoadRequest;
import unnamed.QuestionSpinnerAdapter;
import unnamed.ResultTarget;

public class AddDataActivity extends AppCompatActivity {


    public EditText titleEdit;
    public EditText descriptionEdit;
    public RelativeLayout mainLayout;

    public TextView actionTitle;
    public TextView dateView;
    public ImageView changeDateView;
    /**
     * Heading text from the "Date" intent extra. The date picker and formatDateHeading read it by
     * position: a day number of one or two characters at the start, a comma before the month name,
     * and a four-digit year as the last four characters, as in "15, March yyyy".
     */
    public String date;
    /**
     * Built over imagePaths, so every change to that list must be followed by notifyDataSetChanged
     * for the thumbnails to update.
     */
    public ImageThumbnailAdapter imagesAdapter;
    public Activity activity;
    /**
     * Set when the activity object is constructed; onCreate formats its time once, so the saved
     * TIME is when the screen opened, not when save was tapped.
     */
    public Date currentDate = new Date();

    public ImageView saveButton;
    public ImageView backButton;
    public CircleImageView cameraButton;
    public Spinner moodSpinner;
    /**
     * Index 0 is the hint row; the adapter disables it and the save handler rejects it by
     * comparing the shown text.
     */
    public List<String> moodList = new ArrayList<>();

    public DatabaseHelper databaseHelper;
    /**
     * Absolute path of the file most recently made by createImageFile. The camera writes into this
     * file, so it must still hold that path when onActivityResult runs, which is why it is saved
     * in the instance state.
     */
    public String imagePath = null;
    /**
     * Paths of all photos attached so far, in the order added; on save they are joined with commas
     * into FILEPATH.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Shared debounce timestamp in elapsedRealtime milliseconds; the onCreate block and the save
     * button both read and set it.
     */
    public long mLastClickTime = 0;

    /**
     * The one-entry state table with an empty state set matches every state, so the ripple shows
     * the same colour whether pressed or focused. With no mask layer, the ripple is clipped to the
     * given background drawable.
     */
    public static RippleDrawable createRippleBackground(int color, Drawable backgroundDrawable) {
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{color});
        return new RippleDrawable(colorStateList, backgroundDrawable, null);
    }

    /**
     * The timestamp has second precision, and createTempFile inserts extra characters between
     * prefix and ".jpg", so two calls in the same second still give distinct files. The directory
     * is the app's own external Pictures folder. Setting imagePath here is a side effect both
     * photo paths rely on.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path of the created file
        imagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Turns a Unicode code point above the 16-bit range into its surrogate pair so the mood labels
     * can show it.
     */
    public String codePointToString(int codepoint) {
        return String.valueOf(Character.toChars(codepoint));
    }

    public void formatDateHeading(String str) {
        // Enlarge the leading day number
        SpannableString spannableString = new SpannableString(str);
        // A heading such as "15, ..." matches on its first two characters, so both digits are
        // enlarged; for "5, ..." the pair "5," fails the test and only the "5" is enlarged to 1.5
        // times the size.
        if (str.substring(0, 2).matches("^(0|[1-9][0-9]*)$"))
            spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, 2, 0);
        else
            spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, 1, 0);

        dateView.setText(spannableString);
    }

    /**
     * Reads the background drawable resource id stored under "imgid"; 0 means none was chosen and
     * falls back to bg1.
     */
    public void loadBackground() {
        //getting image id from preferences file
        SharedPreferences sharedPreferences = getSharedPreferences("PREFS", MODE_PRIVATE);
        int imgId = sharedPreferences.getInt("imgid", 0);

        if (imgId != 0) {
            ImageRequestBuilder<Drawable> request =
                    ImageRequestManager.with(this).load(imgId);
            // The callback runs once the image request finishes and sets the result as the whole
            // layout's background.
            request.into(new ResultTarget() {
                @Override
                public void onResourceReady(Object resource, LoadRequest next) {
                    Drawable d = (Drawable) resource;
                    mainLayout.setBackground(d);
                }
            }, null, request, ImageCacheStrategy.DEFAULT);
        } else {
            ImageRequestBuilder<Drawable> request =
                    ImageRequestManager.with(this).load(R.drawable.bg1);
            request.into(new ResultTarget() {
                @Override
                public void onResourceReady(Object resource, LoadRequest next) {
                    Drawable d = (Drawable) resource;
                    mainLayout.setBackground(d);
                }
            }, null, request, ImageCacheStrategy.DEFAULT);
        }
    }

    /**
     * Used by both the back key and the back button so leaving always asks first. YES finishes
     * without saving anything; NO only closes the dialog.
     */
    public void confirmExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setMessage("Unsaved changes. Are you sure want to leave?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes from openGallery and 100 from openCamera; any other code reaching
        // this activity throws IllegalStateException.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {

                    Bitmap thumbnail = null;

                    File storageDir = null;
                    try {
                        // The copy of the picked image goes into a fresh file, and this call also
                        // points imagePath at it, which is the path added below.
                        storageDir = createImageFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    InputStream imageStream = null;
                    Uri imageUri = data.getData();

                    try {
                        imageStream = getApplicationContext().getContentResolver().openInputStream(imageUri);
                        // The picked item is read through the content resolver from the returned
                        // URI and fully decoded into a bitmap, so the copy no longer depends on
                        // the original item.
                        thumbnail = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                    } catch (IOException e) {
                    }
                    // An item that cannot be opened or decoded, or no file to copy it into, adds
                    // no photo.
                    if (thumbnail == null || storageDir == null) {
                        Toast.makeText(getApplicationContext(), "Failed to load image", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    FileOutputStream fs = null;
                    try {
                        fs = new FileOutputStream(storageDir);
                        // Re-encodes the decoded bitmap as JPEG at quality 90 into the app's file,
                        // so the stored copy can differ in size from the original.
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, fs);
                        fs.flush();
                        fs.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    imagePaths.add(imagePath);
                    imagesAdapter.notifyDataSetChanged();
                }
                break;
            // The camera wrote its picture straight into the file openCamera made, so only its
            // path, kept in imagePath, needs recording; the returned intent is not read.
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    imagePaths.add(imagePath);
                    imagesAdapter.notifyDataSetChanged();
                }
                break;
            default:

                throw new IllegalStateException("Unexpected value: " + requestCode);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without these, a recreation while the camera or gallery is open would lose the heading
        // date, the attached photos and the file the camera is writing into.
        outState.putString("Date", date);
        outState.putString("imagePath", imagePath);
        outState.putStringArrayList("imagePaths", imagePaths);
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_data);

        //element reference
        titleEdit = findViewById(R.id.txtTitle);
        activity = this;
        descriptionEdit = findViewById(R.id.txtDescription);
        mainLayout = findViewById(R.id.addLayoutMain);
        actionTitle = findViewById(R.id.Actiontitle);
        dateView = findViewById(R.id.txtDate);
        changeDateView = findViewById(R.id.imgChageDate);
        date = getIntent().getStringExtra("Date");
        // Shows the intent's date first; a restored state below replaces it.
        formatDateHeading(date);
        // Recreated while the camera was open: the date, the photos and the file the camera writes
        // into come back.
        if (savedInstanceState != null) {
            date = savedInstanceState.getString("Date");
            formatDateHeading(date);
            imagePath = savedInstanceState.getString("imagePath");
            // Replaces the list object, which is why the adapter is created later in onCreate,
            // after this point, over the restored list.
            imagePaths = savedInstanceState.getStringArrayList("imagePaths");
        }

        LinearLayout line1Layout = findViewById(R.id.line1);
        LinearLayout line2Layout = findViewById(R.id.line2);
        SharedPreferences sharedpreferences = getSharedPreferences("PREFS",
                MODE_PRIVATE);
        // "0" stands for no colour chosen; any other value must be a string Color.parseColor
        // accepts, since it is parsed without a check.
        String newColor = sharedpreferences.getString("color", "0");
        
        if (!newColor.equals("0")) {
            line1Layout.setBackgroundColor(Color.parseColor(newColor));
            line2Layout.setBackgroundColor(Color.parseColor(newColor));
        }
        loadBackground();

        CardView view=findViewById(R.id.LayoutChangeDate);

        // Opens a date picker preset to the date in the heading. The keyboard is hidden and both
        // text fields lose focus first, so the dialog does not open over the keyboard.
        view.setOnClickListener(v -> {

            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            titleEdit.clearFocus();
            v.requestFocus();
            descriptionEdit.clearFocus();
            Calendar date = Calendar.getInstance();

            int mYear, mMonth, mDay;

            // For "15, ..." the two-character test passes and the day is 15; for "5, ..." it fails
            // on "5," and the one-character test gives 5. If neither matches, the calendar keeps
            // today's day.
            if(AddDataActivity.this.date.substring(0, 2).matches("^(0|[1-9][0-9]*)$"))
                date.set(Calendar.DATE, Integer.parseInt(AddDataActivity.this.date.substring(0, 2)));
            else if(AddDataActivity.this.date.substring(0, 1).matches("^(0|[1-9][0-9]*)$"))
                date.set(Calendar.DATE, Integer.parseInt(AddDataActivity.this.date.substring(0, 1)));

            mDay = date.get(Calendar.DATE);

            // The year is the last four characters parsed as an integer, so a heading not ending
            // in four digits throws NumberFormatException here.
            date.set(Calendar.YEAR, Integer.parseInt(AddDataActivity.this.date.substring(AddDataActivity.this.date.length() - 4)));
            mYear = date.get(Calendar.YEAR);

            date.set(Calendar.MONTH, Integer.parseInt(AddDataActivity.this.date.substring(AddDataActivity.this.date.length() - 4)));

            String[] months = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November",
                    "December"};
            // Example: from "15, March yyyy" this takes ", March yyyy"; dropping the comma and the
            // last four characters and trimming leaves "March", whose index 2 is the zero-based
            // Calendar month for March.
            String monthName = AddDataActivity.this.date.substring(AddDataActivity.this.date.indexOf(",")).trim();
            monthName = monthName.substring(1, monthName.length() - 4).trim();
            date.set(Calendar.MONTH, Arrays.asList(months).indexOf(monthName));

            mMonth = date.get(Calendar.MONTH);

            // The months array is handed to the listener with the activity, so the listener can
            // work with the same month names used here.
            DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.DialogTheme, new DateSetListener(AddDataActivity.this, months), mYear, mMonth, mDay);
            datePickerDialog.show();
        });

        titleEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override

            public void onFocusChange(View v, boolean hasFocus) {

                // Hiding the keyboard whenever a field loses focus keeps it from staying open
                // after focus moves to the spinner, date card or photo dialog.
                if (!hasFocus) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                }

            }

        });

        descriptionEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });

        loadBackground();

        // mLastClickTime is still 0 here, so the test passes once the device has been up for more
        // than a second. Setting it also means a save tap within one second of the screen opening
        // is ignored.
        if (SystemClock.elapsedRealtime() - mLastClickTime >= 1000) {
            mLastClickTime = SystemClock.elapsedRealtime();

            //spinner element reference
            moodSpinner = findViewById(R.id.spnMoods);

            // Returning false lets the spinner handle the touch as usual and open its list, after
            // the keyboard is hidden and the text fields give up focus.
            moodSpinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    titleEdit.clearFocus();
                    v.requestFocus();
                    descriptionEdit.clearFocus();
                    return false;
                }
            });


            saveButton = findViewById(R.id.ActionSave);
            // The same circle drawable backs two ripples of different colours, black for save and
            // white for the date control.
            Drawable circleBackground = getResources().getDrawable(R.drawable.cir_img);
            saveButton.setBackground(createRippleBackground(Color.BLACK, circleBackground));
            changeDateView.setBackground(createRippleBackground(Color.WHITE, circleBackground));
            backButton = findViewById(R.id.ActionBack);
            cameraButton = findViewById(R.id.ActionCamera);

            // Built after any restored list has replaced imagePaths, so it shows photos attached
            // before a recreation.
            imagesAdapter = new ImageThumbnailAdapter(getApplicationContext(), imagePaths, 0);
            RecyclerView recyclerImages = findViewById(R.id.rcvImages);
            recyclerImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            recyclerImages.setAdapter(imagesAdapter);

            // Both rules run only when save calls validate(); a field that does not match the
            // pattern shows the title or description string as its error.
            AwesomeValidation validator = new AwesomeValidation(ValidationStyle.BASIC);
            validator.addValidation(this, R.id.txtTitle,
                    "^[/^\\S+$/\\s]{1,}["
                            + "\\.]{0,1}[A-Za-z\\s]{0,}$",
                    R.string.title);

            validator.addValidation(this, R.id.txtDescription,
                    "^[/^\\S+$/\\s]{1,}["
                            + "\\.]{0,1}[A-Za-z\\s]{0,}$",
                    R.string.description);

            // Each tap builds a new choose-photo dialog from image_dialog, with ripples on its
            // three buttons and the f10.ttf font applied to its views. The gallery, camera and
            // close listeners each receive this activity and the dialog.
            cameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    titleEdit.clearFocus();
                    descriptionEdit.clearFocus();
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogLayout = inflater.inflate(R.layout.image_dialog, null);
                    LinearLayout cameraLayout = dialogLayout.findViewById(R.id.layoutCamera);
                    LinearLayout galleryLayout = dialogLayout.findViewById(R.id.layoutGallery);
                    ImageView imgClose = dialogLayout.findViewById(R.id.imgClose);

                    cameraLayout.setBackground(createRippleBackground(Color.BLACK, getResources().getDrawable(R.drawable.img_roun_et_w_c)));
                    galleryLayout.setBackground(createRippleBackground(Color.BLACK, getResources().getDrawable(R.drawable.img_roun_et_w_c)));
                    imgClose.setBackground(createRippleBackground(Color.BLACK, getResources().getDrawable(R.drawable.img_roun_et_w_c)));


                    TypefaceApplier fontApplier = new TypefaceApplier(Typeface.createFromAsset(getAssets(), "f10.ttf"), getApplicationContext(), 0);
                    fontApplier.applyToViews((ViewGroup) dialogLayout);

                    Dialog dialog = new Dialog(AddDataActivity.this);
                    // A transparent window background lets the layout's own rounded drawables show
                    // without the default dialog frame.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    galleryLayout.setOnClickListener(new GalleryClickListener(AddDataActivity.this, dialog));
                    cameraLayout.setOnClickListener(new CameraClickListener(AddDataActivity.this, dialog));
                    imgClose.setOnClickListener(new CloseClickListener(AddDataActivity.this, dialog));

                    dialog.setContentView(dialogLayout);
                    dialog.show();

                }
            });

            databaseHelper = new DatabaseHelper(getApplicationContext());

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmExit();
                }
            });

            moodList.add("How are you feeling today?");
            moodList.add(codePointToString(0x1F600) + "  Happy");
            moodList.add(codePointToString(0x1F601) + "  Excited");
            moodList.add(codePointToString(0x1F60D) + "  In Love");
            moodList.add(codePointToString(0x1F614) + "  Sad ");
            moodList.add(codePointToString(0x1F602) + "  Funny");
            moodList.add(codePointToString(0x1F634) + "  Sleepy");
            moodList.add(codePointToString(0x1F61D) + "  Friendly");
            moodList.add(codePointToString(0x1F62E) + "  Surprised");
            moodList.add(codePointToString(0x1F609) + "  Joyful");
            moodList.add(codePointToString(0x1F61C) + "  Goofy");
            moodList.add(codePointToString(0x1F62D) + "  Very Sad");
            moodList.add(codePointToString(0x1F60B) + "  Hungry");
            moodList.add(codePointToString(0x1F61F) + "  Worried");
            moodList.add(codePointToString(0x1F912) + "  Ill");
            moodList.add(codePointToString(0x1F61D) + "  Naughty");
            moodList.add(codePointToString(0x1F62B) + "  Bored");
            moodList.add(codePointToString(0x1F620) + "  Angry");
            moodList.add(codePointToString(0x1F633) + "  Shocked");
            // A QuestionSpinnerAdapter over moodList using the item_spin layout; the override
            // disables the hint row.
            QuestionSpinnerAdapter moodAdapter = new QuestionSpinnerAdapter(AddDataActivity.this,
                    R.layout.item_spin, moodList, 1) {
                @Override
                public boolean isEnabled(int position) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    if (position == 0) {
                        return false;
                    } else {
                        return true;
                    }
                }

            };

            moodSpinner.setAdapter(moodAdapter);
            // Starts on the disabled hint row, so the user must choose a mood before save accepts
            // the entry.
            moodSpinner.setSelection(0);

            // "hh:mm aa" gives twelve-hour time with an AM/PM marker, formatted once from
            // currentDate, so every save from this screen stores the same time.
            SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("hh:mm aa");
            String strTime = simpleTimeFormat.format(currentDate);

            titleEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Warns only when the length is exactly 40, so one toast appears as the limit
                    // is reached; longer titles are refused at save instead.
                    if (titleEdit.getText().toString().length() == 40) {
                        Toast.makeText(getApplicationContext(), "Reached Maximum Character Limit For Title", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A second tap within 1000 ms of the last accepted one does nothing, so a
                    // double tap cannot insert the same entry twice.
                    if (SystemClock.elapsedRealtime() - mLastClickTime >= 1000) {
                        mLastClickTime = SystemClock.elapsedRealtime();

                        String text = "";

                        // Joins the paths with a trailing comma after each, which the next step
                        // trims: two paths "a" and "b" become "a,b". With no photos the text stays
                        // empty and FILEPATH is stored as null.
                        for (int i = 0; i < imagePaths.size(); i++) {
                            text = text + imagePaths.get(i) + ",";
                        }
                        if (text != "")
                            text = text.substring(0, text.length() - 1);
                        boolean isDataInserted = false;
                        String finalText = text;
                        if (text == "")
                            finalText = null;
                        if (validator.validate()) {
                            boolean check = true;
                            // The mood check reads the text of the view the spinner currently
                            // shows, so it relies on the hint row's exact text.
                            View selectedView = moodSpinner.getSelectedView();
                            if (selectedView != null && selectedView instanceof TextView) {
                                TextView textView = (TextView) selectedView;
                                if (textView.getText().equals("How are you feeling today?")) {
                                    textView.setError("Please Select Valid Mood");
                                    check = false;
                                    Toast.makeText(AddDataActivity.this, "Please Select Valid Mood", Toast.LENGTH_LONG).show();
                                }
                            }


                            if (check) {
                                // The title length is checked again here because the watcher only
                                // warns; 40 characters pass, 41 do not.
                                if (titleEdit.getText().toString().length() <= 40) {
                                    String title = titleEdit.getText().toString();
                                    String description = descriptionEdit.getText().toString();
                                    String mood = moodSpinner.getSelectedItem().toString();
                                    SQLiteDatabase db = databaseHelper.getWritableDatabase();
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("TITLE", title);
                                    contentValues.put("DESCRIPTION", description);
                                    contentValues.put("MOOD", mood);
                                    contentValues.put("DATE", date);
                                    contentValues.put("TIME", strTime);
                                    contentValues.put("FILEPATH", finalText);
                                    // SQLiteDatabase.insert returns the new row id, or -1 when the
                                    // insert fails, so any other value counts as saved.
                                    isDataInserted = db.insert("diary_table", null, contentValues) != -1;
                                } else {
                                    isDataInserted = false;
                                    Toast.makeText(getApplicationContext(), "Reached Maximum Character Limit For Title", Toast.LENGTH_SHORT).show();
                                }
                                if (isDataInserted) {
                                    Toast.makeText(getApplicationContext(), "Added diary successfully", Toast.LENGTH_SHORT).show();
                                    // The screen closes only after a row is added; on failure it
                                    // stays open with the entered data.
                                    finish();
                                } else
                                    Toast.makeText(getApplicationContext(), "Failed to save diary", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                }
            });
        }


        LinearLayout banner_container = findViewById(R.id.banner_container);
        AdView adView;
        // A 50-tall banner from the imported ads library, using the id in the fb_banner string;
        // the listener gets this activity, and the view is added to the banner container.
        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new BannerAdListener(this)).build());
        banner_container.addView(adView);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both permissions are read back from the system rather than from grantResults, so the
        // outcome reflects the current grant state.
        boolean permissionGranted = (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED);
        boolean isStorageAllowed = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
        // Request code 100 comes from openCamera and needs storage and camera; code 1 comes from
        // openGallery and needs storage only. Every other case, including 100 with only storage
        // granted, shows "Permission Denied".
        if (requestCode == 100 && permissionGranted) {
            openCamera();
        } else if (requestCode == 1 && isStorageAllowed) {
            openGallery();
        } else
            Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // lockPending is a static flag in MainActivity; when it is 1 the lock screen opens with
        // "2" and the flag is cleared, so it opens once per request.
        if (MainActivity.lockPending == 1) {
            MainActivity.openLockScreen(AddDataActivity.this, "2");
            MainActivity.lockPending = 0;
        }
        SharedPreferences sharedpreferences = getSharedPreferences("PREFS",
                MODE_PRIVATE);
        String font = sharedpreferences.getString("Font", "0");
        String newColor = sharedpreferences.getString("color", "0");
        // A stored font file is loaded from assets and applied; if only a colour is set, the
        // applier gets a null typeface; with both at "0" the else branch applies f10.ttf. Each
        // case passes mode 1 over the whole content view.
        if (!font.equals("0") || !newColor.equals("0")) {
            if (!font.equals("0")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), font);
                TypefaceApplier fontApplier = new TypefaceApplier(typeface, getApplicationContext(), 1);
                fontApplier.applyToViews(findViewById(android.R.id.content));
            } else {
                TypefaceApplier fontApplier = new TypefaceApplier(null, getApplicationContext(), 1);
                fontApplier.applyToViews(findViewById(android.R.id.content));
            }
        } else {
            if (font.equals("0")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "f10.ttf");
                TypefaceApplier fontApplier = new TypefaceApplier(typeface, getApplicationContext(), 1);
                fontApplier.applyToViews(findViewById(android.R.id.content));
            }
        }
        //Title in action bar
        actionTitle.setTextColor(Color.WHITE);

    }


    /**
     * Both permissions must already be granted; otherwise they are requested with code 100, and
     * onRequestPermissionsResult calls this method again once both are granted.
     */
    public void openCamera() {
        boolean permissionGranted = (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED);


        if (permissionGranted) {

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    // Makes the empty file the camera will fill and points imagePath at it; if
                    // creation fails, the error text is shown and no camera is started.
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    Toast.makeText(getApplicationContext(), String.valueOf(ex), Toast.LENGTH_LONG).show();
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The camera app receives a content URI from this package's ".provider"
                    // FileProvider authority, and EXTRA_OUTPUT tells it to write the full picture
                    // into that file.
                    Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                    startActivityForResult(takePictureIntent, 100);


                }
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
        }

    }

    public void openGallery() {

        boolean isStorageAllowed = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;


        // Without storage permission, the request goes out with code 1, which
        // onRequestPermissionsResult maps back to this method; with it, a pick of any image type
        // starts with request code 0.
        if (isStorageAllowed) {
            Intent gallery = new Intent(Intent.ACTION_PICK);
            gallery.setType("image/*");
            startActivityForResult(gallery, 0);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

}
