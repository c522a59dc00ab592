/*
 * Full-screen activity that ignores the back key and reacts to storage-permission answers. Code 4
 * with a denied first result asks for READ alone under code 1, but only if READ is still missing.
 * Code 2000 checks both storage permissions and, on a denial, shows a dialog whose OK button
 * re-requests only the missing ones under code 2000, or a toast pointing to settings. It opens the
 * "sss" preferences and binds the start image in onCreate.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Main2Activity extends AppCompatActivity {

    public static final int DEFAULT_REQUEST = 0;
    public ImageView startImage;
    public SharedPreferences prefs;

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A private preferences file opened once in onCreate and kept in the prefs field.
        prefs = getSharedPreferences("sss", MODE_PRIVATE);

        startImage = findViewById(R.id.start);
        startImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 4: {
                // Only the first result is read, so a code 4 answer must carry at least one entry.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {


                    // READ is checked again at this moment instead of relying on the result array,
                    // and then requested alone under code 1.
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        String[] permissionRequestForEXTERNAL_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};
                        requestPermissions(permissionRequestForEXTERNAL_STORAGE, 1);

                    }
                }
                break;
            }
        }

        // A separate switch, so codes 4 and 2000 are each handled in their own block.
        switch (requestCode) {
            case 2000: {

                // Both entries default to PERMISSION_GRANTED, so a permission not in the returned
                // arrays is treated as granted.
                Map<String, Integer> perms = new HashMap<>();
                // Both entries start as granted, so only permissions that come back in the result
                // arrays can fail the check.
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                if (grantResults.length > 0) {
                    // Overwrites the defaults with what came back. For example, permissions
                    // [WRITE] with [DENIED] leaves READ granted and WRITE denied, which fails the
                    // check below.
                    for (int j = 0; j < permissions.length; j++) {
                        perms.put(permissions[j], grantResults[j]);
                    }

                    if (!(perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                        // The dialog appears only while the system would still show its prompt
                        // again; after "don't ask again" only the toast remains.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {

                                    switch (i) {
                                        case DialogInterface.BUTTON_POSITIVE: {
                                            // Repeats the steps of
                                            // FirstActivity.requestStoragePermissions inline: only
                                            // still-missing permissions go into the new request,
                                            // and nothing is sent if both were granted in the
                                            // meantime.
                                            Main2Activity activity = Main2Activity.this;
                                            int writeStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                            int readStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

                                            List<String> listPermissionsNeeded = new ArrayList<>();

                                            if (writeStorage != PackageManager.PERMISSION_GRANTED) {
                                                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                            }

                                            if (readStorage != PackageManager.PERMISSION_GRANTED) {
                                                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                                            }
                                            if (!listPermissionsNeeded.isEmpty()) {
                                                ActivityCompat.requestPermissions(activity,
                                                        listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 2000);
                                            }
                                            break;
                                        }
                                        // Cancel closes the dialog and does nothing more.
                                        case DialogInterface.BUTTON_NEGATIVE:

                                    }
                                }
                            };

                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage("Permission required for this app");
                            builder.setPositiveButton("OK", listener);
                            builder.setNegativeButton("Cancel", listener);
                            builder.create().show();
                        } else {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();

                        }
                    }

                }

            }

        }

    }
}
