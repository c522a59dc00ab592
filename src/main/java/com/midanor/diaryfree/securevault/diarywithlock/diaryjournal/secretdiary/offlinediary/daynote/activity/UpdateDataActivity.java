/*
 * Edits an existing diary entry. onCreate fills the title, description, mood and image list from
 * intent extras, and the save button validates the fields and writes every column back to the
 * diary_table row with the same ID. Photos come from two flows. The camera (request code 100)
 * writes into a file made by createImageFile. A gallery pick (request code 0) is decoded and
 * re-encoded as JPEG into such a file. Both flows then append currentPhotoPath to imagePathList
 * and refresh the thumbnail adapter. Permission requests use codes 100 and 1, and
 * onRequestPermissionsResult restarts the matching flow once access is granted.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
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
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.CameraOptionClickListener;
import unnamed.CloseDialogClickListener;
import unnamed.CustomBackgroundTarget;
import unnamed.DatabaseHelper;
import unnamed.DefaultBackgroundTarget;
import unnamed.TypefaceApplier;
import unnamed.GalleryOptionClickListener;
import unnamed.ImageCacheStrategy;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.ImageThumbnailAdapter;
import unnamed.QuestionSpinnerAdapter;
import unnamed.StringBuilderUtil;

public class UpdateDataActivity extends AppCompatActivity {

    public EditText titleEdit, descriptionEdit;
    public ImageView saveButton, backButton, cameraButton;
    public Spinner moodSpinner;
    public TextView headerTitle;
    public LinearLayout mainLayout;

    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime. The camera and save
     * handlers share this value, so a tap on one within a second of a tap on the other is also
     * ignored.
     */
    public long lastClickTime = 0;

    /**
     * Comma-separated image paths from the "Path" extra. It is null when the entry has none, and
     * it is only read in onCreate.
     */
    public String imagePaths = null;
    /**
     * Absolute path of the newest file made by createImageFile. onActivityResult adds this path
     * for both camera and gallery results, so it must point at the right file before either result
     * arrives.
     */
    public String currentPhotoPath = null;
    /**
     * Paths shown as thumbnails and joined with commas on save. After a recreation it is replaced
     * by the saved list before the adapter is built.
     */
    public ArrayList<String> imagePathList = new ArrayList<>();
    public ImageThumbnailAdapter imageAdapter;


    // Setting Mood Array list
    public List<String> moodList = new ArrayList<>();

    /**
     * Date extra, shown as the header and saved back unchanged in the DATE column.
     */
    public String date;


    // For Adding Dynamic Ripple Color
    public static RippleDrawable createRippleBackground(int color, Drawable contentBackground) {
        ColorStateList colors = new ColorStateList(new int[][]{new int[]{}}, new int[]{color});
        RippleDrawable rippleDrawable = new RippleDrawable(colors, contentBackground, null);
        return rippleDrawable;
    }


    // Image Related Backend
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = StringBuilderUtil.concat("IMG_", timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Every mood code point used below is above 0xFFFF, so toChars returns a surrogate pair of two
     * chars.
     */
    public String emojiFromCodePoint(int e) {
        return new String(Character.toChars(e));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 100 is the capture started in takePicture. The camera has already written into the
        // file passed as EXTRA_OUTPUT, so only its path is recorded.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                imagePathList.add(currentPhotoPath);
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 0) {
            // Code 0 is the pick from pickImageFromGallery. The picked content is copied into a
            // new file in the app's folder, so the entry stores a file path rather than a content
            // Uri.
            if (resultCode == RESULT_OK) {

                File photoFile = null;
                try {
                    // Creating the file also moves currentPhotoPath to it, and that is the path
                    // added below.
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                Context applicationContext = getApplicationContext();
                Uri selectedImage = data.getData();
                InputStream imageStream = null;

                try {
                    // If the open fails, imageStream stays null, decodeStream returns null, and
                    // the null check below ends the method.
                    imageStream = applicationContext.getContentResolver().openInputStream(selectedImage);
                } catch (FileNotFoundException e) {

                }

                Bitmap selectImage = BitmapFactory.decodeStream(imageStream);
                // An item that cannot be opened or decoded, or no file to copy it into, adds no
                // photo.
                if (selectImage == null || photoFile == null) {
                    Toast.makeText(getApplicationContext(), "Failed to load image", Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    FileOutputStream outputStream = new FileOutputStream(photoFile);
                    // Re-encodes at JPEG quality 90, so the stored copy is a JPEG whatever the
                    // source format was.
                    selectImage.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    imageStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                // Reached after the write attempt whether or not it threw, because the IOException
                // above is only printed.
                imagePathList.add(currentPhotoPath);
                imageAdapter.notifyDataSetChanged();

            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_entry);

        titleEdit = findViewById(R.id.etxtTitle);
        descriptionEdit = findViewById(R.id.etxtDescription);
        saveButton = findViewById(R.id.UActionSave);
        // A black ripple over the round cir_img drawable gives the save view its tap feedback.
        saveButton.setBackground(createRippleBackground(Color.BLACK, this.getResources().getDrawable(R.drawable.cir_img)));
        backButton = findViewById(R.id.UActionBack);
        cameraButton = findViewById(R.id.UActionCamera);
        titleEdit.setText(getIntent().getStringExtra("Title"));


        date = getIntent().getStringExtra("Date");
        headerTitle = findViewById(R.id.UActiontitle);
        headerTitle.setText(date);


        LinearLayout line1Layout = findViewById(R.id.line1);
        LinearLayout line2Layout = findViewById(R.id.line2);


        // PREFS holds the theme choices. A color of "0" means none was chosen and the layout
        // colors stay. Any other value goes to Color.parseColor, which throws
        // IllegalArgumentException on a string it cannot parse.
        SharedPreferences sharedPreferences = getSharedPreferences("PREFS", MODE_PRIVATE);
        String color = sharedPreferences.getString("color", "0");

        if (!color.equals("0")) {
            line1Layout.setBackgroundColor(Color.parseColor(color));
            line2Layout.setBackgroundColor(Color.parseColor(color));
        }

        mainLayout = findViewById(R.id.eLayoutMain);

        // Stamps lastClickTime when the screen opens, so a camera or save tap within one second of
        // creation is ignored. The early return is taken only if less than a second has passed
        // since boot, since lastClickTime is still 0 at this point.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();


        // imgid is a saved drawable resource id for the background, and 0 means none is saved, so
        // bg1 is used. Each branch loads into its own target class, which is given this activity.
        int imageResource = sharedPreferences.getInt("imgid", 0);

        if (imageResource != 0) {
            ImageRequestBuilder<Drawable> drawableImageRequestBuilder = ImageRequestManager.with(this).load(imageResource);
            drawableImageRequestBuilder.into(new CustomBackgroundTarget(this), null, drawableImageRequestBuilder, ImageCacheStrategy.DEFAULT);
        } else {
            ImageRequestBuilder<Drawable> drawableImageRequestBuilder = ImageRequestManager.with(this).load(R.drawable.bg1);
            drawableImageRequestBuilder.into(new DefaultBackgroundTarget(this), null, drawableImageRequestBuilder, ImageCacheStrategy.DEFAULT);
        }


        // Builds a fresh choice dialog on each accepted tap, offering camera, gallery or close.
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Clears focus so neither text field keeps it while the dialog is showing.
                titleEdit.clearFocus();
                descriptionEdit.clearFocus();
                LayoutInflater layoutInflater = UpdateDataActivity.this.getLayoutInflater();

                View dialogLayout = layoutInflater.inflate(R.layout.image_dialog, null);
                LinearLayout camera = dialogLayout.findViewById(R.id.layoutCamera);
                LinearLayout gallery = dialogLayout.findViewById(R.id.layoutGallery);
                ImageView close = dialogLayout.findViewById(R.id.imgClose);

                camera.setBackground(createRippleBackground(Color.BLACK, UpdateDataActivity.this.getResources().getDrawable(R.drawable.img_roun_et_w_c)));
                gallery.setBackground(createRippleBackground(Color.BLACK, UpdateDataActivity.this.getResources().getDrawable(R.drawable.img_roun_et_w_c)));
                close.setBackground(createRippleBackground(Color.BLACK, UpdateDataActivity.this.getResources().getDrawable(R.drawable.img_roun_et_w_c)));

                // The dialog always uses the f10.ttf asset font with mode 0, whatever font the
                // preferences hold.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "f10.ttf");
                TypefaceApplier fontApplier = new TypefaceApplier(typeface, getApplicationContext(), 0);
                fontApplier.applyToViews((ViewGroup) dialogLayout);


                Dialog dialog = new Dialog(UpdateDataActivity.this);
                // A transparent window background lets only the layout's own rounded drawables
                // show.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                // Each option listener receives both this activity and the dialog.
                gallery.setOnClickListener(new GalleryOptionClickListener(UpdateDataActivity.this, dialog));
                camera.setOnClickListener(new CameraOptionClickListener(UpdateDataActivity.this, dialog));
                close.setOnClickListener(new CloseDialogClickListener(UpdateDataActivity.this, dialog));


                dialog.setContentView(dialogLayout);
                dialog.show();
            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike camera and save, back has no one-second guard, and it leaves without
                // writing anything.
                finish();
            }
        });

        moodSpinner = findViewById(R.id.espnMoods);

        // These extras are captured by the save listener. The date and time are written back
        // unchanged.
        String title = getIntent().getStringExtra("Title");
        // Each of these may be null when the extra is absent.
        String description = getIntent().getStringExtra("Description");
        String mood = getIntent().getStringExtra("Mood");
        // The ID is both written as a column and used as the where argument, so the update targets
        // exactly the row this entry came from.
        String id = getIntent().getStringExtra("ID");
        String time = getIntent().getStringExtra("Time");

        if (getIntent().getStringExtra("Path") != null) {
            // Same comma-joined format that the save handler writes to FILEPATH.
            imagePaths = getIntent().getStringExtra("Path");
        }

        // Set the image path list to the existing image path

        if (imagePaths != null) {
            // For example, "a.jpg,b.jpg" becomes two list entries, a.jpg and b.jpg.
            String[] imageArray = imagePaths.split(",");
            for (String x : imageArray) {
                imagePathList.add(x);
            }
        }
        // Recreated while the camera was open: the photos and the file the camera writes into
        // come back.
        if (savedInstanceState != null) {
            // The restored list replaces the one just built from the extra, so photos added before
            // recreation are kept.
            currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
            imagePathList = savedInstanceState.getStringArrayList("imagePathList");
        }


        // Update the RecyclerView data in image thumbnail
        imageAdapter = new ImageThumbnailAdapter(getApplicationContext(), imagePathList, 0);
        RecyclerView imagesRecyclerView = findViewById(R.id.rcvEditImgs);
        // Thumbnails scroll horizontally, and the list is not reversed.
        imagesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imagesRecyclerView.setAdapter(imageAdapter);

        if (imagePaths != null) {
            // The title is set here only when paths exist; otherwise it keeps the value set from
            // the same extra near the top.
            titleEdit.setText(title);
        }
        descriptionEdit.setText(description);

        // INSERT MOODS IN ARRAY FOR SPINNER

        moodList.add("How are you feeling today?");
        // Entry 0 is a prompt and is disabled below. Each other entry is an emoji, two spaces and
        // a label, and that exact string is saved as MOOD. A label that changes here will no
        // longer be found by indexOf for entries saved earlier.
        moodList.add(emojiFromCodePoint(0x1f600) + "  Happy");
        moodList.add(emojiFromCodePoint(0x1f601) + "  Excited");
        moodList.add(emojiFromCodePoint(0x1F60D) + "  In Love");
        moodList.add(emojiFromCodePoint(0x1f614) + "  Sad ");
        moodList.add(emojiFromCodePoint(0x1F602) + "  Funny");
        moodList.add(emojiFromCodePoint(0x1F634) + "  Sleepy");
        moodList.add(emojiFromCodePoint(0x1f61d) + "  Friendly");
        moodList.add(emojiFromCodePoint(0x1f62e) + "  Surprised");
        moodList.add(emojiFromCodePoint(0x1f609) + "  Joyful");
        moodList.add(emojiFromCodePoint(0x1F61C) + "  Goofy");
        moodList.add(emojiFromCodePoint(0x1F62D) + "  Very Sad");
        moodList.add(emojiFromCodePoint(0x1F60B) + "  Hungry");
        moodList.add(emojiFromCodePoint(0x1F61F) + "  Worried");
        moodList.add(emojiFromCodePoint(0x1F912) + "  Ill");
        moodList.add(emojiFromCodePoint(0x1F61D) + "  Naughty");
        moodList.add(emojiFromCodePoint(0x1F61D) + "  Naughty");
        moodList.add(emojiFromCodePoint(0x1F62B) + "  Bored");
        moodList.add(emojiFromCodePoint(0x1f620) + "  Angry");
        moodList.add(emojiFromCodePoint(0x1f633) + "  Shocked");

        // Position 0, the prompt, returns false from isEnabled, so it cannot be picked in the
        // dropdown.
        ArrayAdapter<String> spinnerArrayAdapter = new QuestionSpinnerAdapter(this, R.layout.item_spin, moodList, 1) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spin);
        moodSpinner.setAdapter(spinnerArrayAdapter);

        // indexOf needs an exact match, spacing included. It gives -1 when the saved mood is not
        // in the list, for example when the Mood extra is null.
        int moodPosition = moodList.indexOf(mood);
        moodSpinner.setSelection(moodPosition);

        AwesomeValidation awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);

        // The first bracket class holds \S and \s, so it matches any character. One or more of
        // them is required, and the dot and letter parts are optional. Any non-empty text passes,
        // such as "Day 1!", and an empty field fails with the R.string.title message.
        awesomeValidation.addValidation(this, R.id.etxtTitle, "^[/^\\S+$/\\s]{1,}[\\.]{0,1}[A-Za-z\\s]{0,}$", R.string.title);
        awesomeValidation.addValidation(this, R.id.etxtDescription, "^[/^\\S+$/\\s]{1,}[\\.]{0,1}[A-Za-z\\s]{0,}$", R.string.description);

        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns only when the length is exactly 40. The save handler repeats this limit
                // with <= 40.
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
            public void onClick(View v) {
                // Shares lastClickTime with the camera handler and with onCreate.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                // validate checks both registered fields and shows the error on any field that
                // fails. The write runs only when both pass.
                if (awesomeValidation.validate()) {
                    DatabaseHelper databaseHelper = new DatabaseHelper(getApplicationContext());

                    String dataPaths = "";
                    for (int i = 0; i < imagePathList.size(); i++) {
                        // Each path is followed by a comma: a.jpg and b.jpg build "a.jpg,b.jpg,",
                        // and the last comma is cut off below. With an empty list the string stays
                        // "", and FILEPATH is stored as null.
                        dataPaths = StringBuilderUtil.appendAndBuild(StringBuilderUtil.builderOf(dataPaths), imagePathList.get(i), ",");
                    }
                    boolean updated = true;
                    if (dataPaths != "") {
                        dataPaths = dataPaths.substring(0, dataPaths.length() - 1);
                    } else {
                        dataPaths = null;
                    }
                    // A title of 41 or more characters is not saved; it gets a toast and updated
                    // becomes false.
                    if (titleEdit.getText().toString().length() <= 40) {
                        // Preparing details for the update
                        String newTitle = titleEdit.getText().toString();
                        String newDescription = descriptionEdit.getText().toString();
                        String newMood = moodSpinner.getSelectedItem().toString();

                        SQLiteDatabase db = databaseHelper.getWritableDatabase();
                        ContentValues cv = new ContentValues();
                        // Every column is written. DATE and TIME go back with the values the entry
                        // arrived with.
                        cv.put("ID", id);
                        cv.put("TITLE", newTitle);
                        cv.put("DESCRIPTION", newDescription);
                        cv.put("MOOD", newMood);
                        cv.put("DATE", date);
                        cv.put("TIME", time);
                        cv.put("FILEPATH", dataPaths);


                        // Updating the entry in the database

                        db.update("diary_table", cv, "ID=?", new String[]{id});
                        // Closes the helper opened above for this single save.
                        databaseHelper.close();

                    } else {
                        Toast.makeText(getApplicationContext(), "Reached Maximum Character Limit For Title", Toast.LENGTH_SHORT).show();
                        updated = false;
                    }

                    // Success shows a toast and finishes the screen. The failure toast below is
                    // reached only when the title is too long.
                    if (updated == true) {
                        Toast.makeText(getApplicationContext(), "Updated diary successfully", Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    Toast.makeText(getApplicationContext(), "Failed to update diary", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys match the ones read back in onCreate.
        super.onSaveInstanceState(outState);
        outState.putString("currentPhotoPath", currentPhotoPath);
        outState.putStringArrayList("imagePathList", imagePathList);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Checks the current grants rather than grantResults. Code 100 needs storage and camera,
        // code 1 needs storage only, matching the requests in takePicture and
        // pickImageFromGallery. Any other code, or a missing grant, shows "Permission Denied".
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean cameraAccepted = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean galleryAccepted = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (requestCode == 100 && cameraAccepted) {
            takePicture();
        } else if (requestCode == 1 && galleryAccepted) {
            pickImageFromGallery();
        } else {
            Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // MainActivity.lockPending is reset after the lock screen opens, so one pending lock opens
        // it only once.
        if (MainActivity.lockPending == 1) {
            MainActivity.openLockScreen(UpdateDataActivity.this, "3");
            MainActivity.lockPending = 0;
        }

        SharedPreferences sharedPreferences = getSharedPreferences("PREFS", MODE_PRIVATE);

        // "Font" holds an asset file name, or "0" when none is chosen.
        String font = sharedPreferences.getString("Font", "0");
        String color = sharedPreferences.getString("color", "0");

        // If a font or a color is set, mode 1 is used with the chosen font, or with null when only
        // the color is set. Otherwise f10.ttf is used with mode 0.
        if (!font.equals("0") || !color.equals("0")) {
            Typeface typeface = null;
            if (!font.equals("0")) {
                typeface = Typeface.createFromAsset(getAssets(), font);
            } else {
                typeface = null;
            }
            TypefaceApplier fontApplier = new TypefaceApplier(typeface, getApplicationContext(), 1);
            fontApplier.applyToViews(findViewById(android.R.id.content));
        } else if (font.equals("0")) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "f10.ttf");
            TypefaceApplier fontApplier = new TypefaceApplier(typeface, getApplicationContext(), 0);
            fontApplier.applyToViews(findViewById(android.R.id.content));
        }

        // Set last, after the font applier has run over the whole content view.
        headerTitle.setTextColor(Color.WHITE);
    }

    public void takePicture() {

        // Both storage and camera must be granted. If not, they are requested with code 100, and
        // onRequestPermissionsResult calls back into this method once they are granted.
        int cameraAccepted = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ? 1 : 0;

        //If permission is not granted, request necessary permissions
        if (cameraAccepted == 0) {
            ActivityCompat.requestPermissions(UpdateDataActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
        } else {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If no activity handles ACTION_IMAGE_CAPTURE, nothing happens.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                try {
                    // The file is created before launch, so currentPhotoPath is set when the
                    // result arrives.
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    Toast.makeText(getApplicationContext(), String.valueOf(ex), Toast.LENGTH_LONG).show();
                }
                if (photoFile != null) {
                    // A FileProvider Uri is required because the camera app writes into this file.
                    // The authority, package name plus ".provider", must match the provider
                    // declared for the app.
                    Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // Request code 100 is the camera branch in onActivityResult.
                    startActivityForResult(takePictureIntent, 100);
                }
            }
        }
    }

    public void pickImageFromGallery() {

        // Only storage is checked. When it is missing, it is requested with code 1, and
        // onRequestPermissionsResult reopens the picker once it is granted.
        boolean galleryAccepted = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!galleryAccepted) {
            // Request permissions
            ActivityCompat.requestPermissions(UpdateDataActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            // Permissions already granted
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // The result comes back under request code 0, the gallery branch in onActivityResult.
            startActivityForResult(intent, 0);
        }
    }


}
