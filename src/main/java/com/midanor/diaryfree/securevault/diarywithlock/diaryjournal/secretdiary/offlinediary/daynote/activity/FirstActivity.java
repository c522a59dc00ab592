/*
 * Start screen that asks for storage read and write access on Android 6.0 and later. Taps on its
 * image buttons lead to the security question screen, the developer's Play Store page, this app's
 * store listing, a privacy page and a share sheet. The start button opens SeQuestionActivity only
 * when requestStoragePermissions reports both permissions held. Otherwise that method sends a
 * request under code 2000, and onRequestPermissionsResult answers a denial with a retry dialog or
 * a settings toast. Each onResume builds and loads a new native ad.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.NativeAdLoadListener;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class FirstActivity extends AppCompatActivity {

    /**
     * Bound to the layout's image views in onCreate, where each one gets its own click handler.
     */
    public ImageView startButton, moreButton, rateButton, shareButton, privacyButton;
    /**
     * Replaced by a new instance on every onResume before it loads.
     */
    public NativeAd nativeAd;
    public LinearLayout adContainer;
    public NativeAdLayout nativeAdLayout;

    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        // Runtime permission checks exist only from API 23; older versions grant manifest
        // permissions at install, so nothing is requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If either permission is missing, both are requested together.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(this, permissions, 10);
            }
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        startButton = findViewById(R.id.ivStart);
        moreButton = findViewById(R.id.ivMore);
        rateButton = findViewById(R.id.ivRate);
        privacyButton = findViewById(R.id.privacypolicy);
        shareButton = findViewById(R.id.ivShare);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below API 23 storage access already comes with the install, so the question
                // screen opens directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    startActivity(new Intent(FirstActivity.this, SeQuestionActivity.class));
                } else {
                    // requestStoragePermissions returns false right after sending a code 2000
                    // request, so a first tap without both grants only shows the system prompt and
                    // the user must tap again after granting.
                    if (requestStoragePermissions()) {
                        startActivity(new Intent(FirstActivity.this, SeQuestionActivity.class));
                    }
                }
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no app can open the link, the ActivityNotFoundException is caught and a toast
                // is shown instead of a crash.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.get_account))));
                } catch (android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(FirstActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String packageName = getPackageName();
                // Tries the market: scheme first, which a store app handles directly; if none is
                // installed, the same listing is opened over HTTP.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://privacy.example/")));
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building or starting the chooser is caught and dropped, so a
                // failed share leaves the screen as it was.
                try {
                    final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, FirstActivity.this.getString(R.string.app_name));
                    // The body carries this app's store link, built from the running package name
                    // and padded with blank lines.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + FirstActivity.this.getPackageName() + "\n\n");
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 2000 is the request code that requestStoragePermissions and the dialog retry below
        // both use.
        switch (requestCode) {
            case 2000: {
                // Both entries start as PERMISSION_GRANTED. A permission absent from the result
                // arrays therefore counts as granted, and only the ones actually returned can fail
                // the check below.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                if (grantResults.length > 0) {
                    // Index j pairs each returned permission with its result. For example,
                    // permissions [READ] with results [DENIED] leaves WRITE granted and READ
                    // denied, so the check below fails.
                    for (int j = 0; j < permissions.length; j++) {
                        perms.put(permissions[j], grantResults[j]);
                    }
                    if (!(perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                        // shouldShowRequestPermissionRationale is true after a plain denial and
                        // false once the user has asked not to be prompted again. So the dialog
                        // only appears while a new request can still show the system prompt;
                        // otherwise only the toast is left.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {

                                    switch (i) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            // OK sends a fresh code 2000 request for whatever is
                                            // still missing, and its answer comes back into this
                                            // method; Cancel does nothing.
                                            requestStoragePermissions();
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            break;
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

        // The code 4 branch reads grantResults[0] directly, so it depends on the result holding at
        // least one entry.
        switch (requestCode) {
            case 4:
                // When granted, it opens a share chooser with a fixed text line. When denied and
                // READ is still missing, it asks for READ alone under code 1.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra
                            (Intent.EXTRA_TEXT, " Created By :https:play.google.com/store/apps/details?id=com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote");
                    startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                    break;
                } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    String[] permissionRequestForEXTERNAL_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    requestPermissions(permissionRequestForEXTERNAL_STORAGE, 1);
                    break;
                }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new ad object is built on every resume, so each return to this screen loads a fresh ad
        // rather than reusing the last one.
        nativeAd = new NativeAd(this, getResources().getString(R.string.fb_native));

        NativeAdLoadListener nativeAdListener = new NativeAdLoadListener(this);
        // load the ad
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Returns true only when both storage permissions are already held. Otherwise it requests just
     * the missing ones under code 2000 and returns false, and the answer arrives later in
     * onRequestPermissionsResult. For example, write granted and read denied gives the list
     * [READ_EXTERNAL_STORAGE], one request and false.
     */
    public boolean requestStoragePermissions() {
        int writeStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writeStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (readStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {

            // The array is sized to the list, so only the missing permissions, one or two, are
            // sent.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    2000);

            return false;
        }

        return true;
    }
}
