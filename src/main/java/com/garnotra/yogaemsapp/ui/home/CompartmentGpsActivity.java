/*
 * Takes a photo stamped with the current coordinates, uploads it, and then submits an encrypted
 * record that can start background location tracking. onCreate asks for permissions and fetches a
 * location through getDeviceLocation, which stores the latitude, longitude and geocoded address in
 * Preferences. Tapping the image runs captureImage, which sets where the camera writes its output
 * (tempUri and photoFile). onActivityResult then compresses the photo, draws the Preferences
 * coordinates onto it and fills profileBase64, which the submit button checks before anything is
 * sent. submitImage uploads tempUri and, on success, builds a CommonInput, passes it through
 * Encrypt, and hands it to submitData. submitData passes the reply through Decrypt and, when the
 * status is "1", starts LocationService and flags the bus event. Encrypt and Decrypt return their
 * results through the fields encrypted and decryptedString, so each caller must read those fields
 * right after the call.
 */
package com.garnotra.yogaemsapp.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.Utils.HFAUtils;
import com.garnotra.yogaemsapp.Utils.LocationService;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.Utils.SPSProgressDialog;
import com.garnotra.yogaemsapp.databinding.ActivityCompartmentGpsBinding;
import com.garnotra.yogaemsapp.model.CommonInput;
import com.garnotra.yogaemsapp.model.accepted.AcceptedNotification;
import com.garnotra.yogaemsapp.ui.FileUploadResponse;
import com.garnotra.yogaemsapp.ui.FileUploader;
import com.garnotra.yogaemsapp.ui.auth.LoginActivity;
import com.garnotra.yogaemsapp.webservices.ApiCall;
import com.garnotra.yogaemsapp.webservices.BaseUrls;
import com.garnotra.yogaemsapp.webservices.RestAdapter;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps per-capture state in fields rather than passing it between callbacks, so each new capture
 * overwrites the previous photo file, URI, bitmap and Base64 image.
 */
public class CompartmentGpsActivity extends AppCompatActivity {

    /**
     * Self reference that the anonymous listeners and callbacks below use as their Context instead
     * of a qualified this.
     */
    CompartmentGpsActivity activity;
    ActivityCompartmentGpsBinding activityCompartmentGpsBinding;
    private double latitude;
    private double longitude;
    private String strLat;
    private String strlong;
    private String latLong;
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    /**
     * Request code used by checkAndRequestPermissions; onRequestPermissionsResult treats it the
     * same way as REQUEST_MULTIPLE_PERMISSIONS.
     */
    private final static int REQUEST_ID_MULTIPLE_PERMISSIONS = 1222;
    /**
     * Stays empty until onActivityResult has compressed, stamped and encoded a capture. The submit
     * button uses emptiness as its only test for whether a photo exists. It is reset to "" at the
     * start of each successful camera result, so a capture that fails to compress leaves it empty.
     */
    private String profileBase64 = "";
    /**
     * Holds the stamped bitmap that is shown in the image view and passed to submitImage; it is
     * set to null before each decode, so a failed decode leaves it null.
     */
    private Bitmap myBitmap;
    private byte[] decodedByteArray;
    byte[] byteArray;
    private ImageView imageview;
    /**
     * Kept in a field so that the callback can unregister itself with removeLocationUpdates after
     * its first result.
     */
    private LocationCallback locationCallback;

    //uri for getting path of original file
    private Uri tempUri;
    LatLng currentLatLng;
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    /**
     * Written by Encrypt as a side effect. submitImage reads this field instead of the return
     * value, so if Encrypt throws, the request carries whatever value the field held before,
     * initially "".
     */
    String encrypted = "";
    /**
     * Written by Decrypt and read by submitData straight after the call; if Decrypt throws before
     * assigning it, the value from an earlier response is parsed instead.
     */
    String decryptedString = "";
    String jsonFormattedString = "";
    String topProfileBase64ChildPhoto = "";
    String imei = "";
    private String rbPassengersBoarded;
    ContentValues contentValues;
    ContentResolver resolver;
    private String path;
    private String geoAddress = "";
    String lat = "", lng = "";
    /**
     * Starts as an empty list so the size check in getDeviceLocation sees zero entries when the
     * geocoder throws before any assignment.
     */
    List<Address> addresses = new ArrayList<>();
    /**
     * File the camera is told to write to; onActivityResult compresses from this path, so it must
     * be set before the camera intent starts.
     */
    File photoFile;
    /**
     * WEBP copy, bounded to 350 by 250 pixels at quality 75, written to the public Pictures
     * directory; the stamped bitmap is decoded from it and the full-size photo is left as it is.
     */
    File compressedImage;
    File onephotoFile;
    private FusedLocationProviderClient fusedLocationClient;
    Geocoder geocoder;
    /**
     * Created in getDeviceLocation and reused inside the update callback to remove that same
     * callback.
     */
    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Set either from the cached last location or from the first update. Only the cached path
     * geocodes the location and writes it to Preferences; the update callback only stores the fix
     * here.
     */
    private Location mLastKnownLocation;
    public static final int TOP_CAMERA_CAPTURE_IMAGE_REQUEST_CODE_CHILD_PHOTO_1 = 1003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compartment_gps);

        activity = this;
        // The binding root replaces the layout set just before it. toolbarSnippet runs later, so
        // its findViewById lookups search the binding's view tree.
        activityCompartmentGpsBinding = ActivityCompartmentGpsBinding.inflate(getLayoutInflater());
        setContentView(activityCompartmentGpsBinding.getRoot());

        // Used only to check whether the GPS provider is enabled.
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        geocoder = new Geocoder(this, Locale.getDefault());
        // When GPS is off, the dialog offers the settings screen, but the steps below still run
        // and may fetch a coarser or cached location.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

        // isRequiredPermissionsAdded also asks for any missing permissions. If one is missing, the
        // location fetch is left to onRequestPermissionsResult once the user grants it.
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
        }

        // Makes a separate request through checkAndRequestPermissions, which adds READ_PHONE_STATE
        // to the location and camera permissions and uses the other request code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            checkAndRequestPermissions();
        }

        activityCompartmentGpsBinding.ivCaptureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a permission is still missing, this tap only triggers the permission request
                // and does not open the camera; the user must tap again after granting it.
                if (isRequiredPermissionsAdded()) {
                    captureImage(CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                }
            }
        });

        activityCompartmentGpsBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty string means no capture has finished successfully yet, either because
                // the camera was never used or because compression failed.
                if (profileBase64.isEmpty()) {
                    Toast.makeText(CompartmentGpsActivity.this, "Please Capture Image", Toast.LENGTH_SHORT).show();
                } else {
                    // The "i" file type selects the photo endpoint in submitImage; any other value
                    // selects the video endpoint.
                    submitImage("i", tempUri, myBitmap);
                }
            }
        });

        toolbarSnippet();
    }

    /**
     * Sets the toolbar as the action bar, gives it a fixed title, and makes the back icon finish
     * this activity.
     */
    void toolbarSnippet() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView mTitle = toolbar.findViewById(R.id.tv_toolbar_title);
        mTitle.setText("Bus Start Event");
        ImageView imgBack = toolbar.findViewById(R.id.image_offline);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both request codes are handled alike and only the first result is checked. For
        // REQUEST_MULTIPLE_PERMISSIONS the array holds only the permissions that were missing, so
        // if only CAMERA was missing, grantResults[0] is the camera result and granting it still
        // triggers getDeviceLocation.
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS || requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getDeviceLocation();
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Works asynchronously. It first tries the fused provider's cached last location and, when
     * there is none, requests high-accuracy updates instead. Nothing is reported when the task
     * itself fails.
     */
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                if (task.isSuccessful()) {
                    mLastKnownLocation = task.getResult();

                    // Without a geocoder it returns before the coordinates are saved, so
                    // Preferences keep whatever coordinates were stored earlier.
                    if (!Geocoder.isPresent()) {
                        Toast.makeText(CompartmentGpsActivity.this, "No Geo Coder Available", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // getLastLocation gives null when the device has no cached fix, for example
                    // right after location was switched on.
                    if (mLastKnownLocation != null) {
                        currentLatLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                        lat = String.valueOf(currentLatLng.latitude);
                        lng = String.valueOf(currentLatLng.longitude);

                        Log.d("Latitude", lat);
                        Log.d("Longitude", lng);

                        // Preferences is where processingBitmap and submitImage read the
                        // coordinates from, so the photo overlay and the request both show these
                        // values.
                        Preferences.getIns().setLatitude(lat);
                        Preferences.getIns().setLongitude(lng);

                        try {
                            // Asks for at most one match; on an IOException the list keeps its
                            // previous contents.
                            addresses = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (addresses != null && addresses.size() > 0) {
                            String city = addresses.get(0).getLocality();
                            String state = addresses.get(0).getAdminArea();
                            String country = addresses.get(0).getCountryName();
                            String postalCode = addresses.get(0).getPostalCode();
                            String knownName = addresses.get(0).getFeatureName();
                            // This local shadows the field of the same name, so the composed
                            // address goes only to Preferences. Missing parts become the text
                            // "null" through string concatenation; for example, an address with a
                            // feature name but no locality produces a value such as "12,null,...".
                            String geoAddress = knownName + "," + city + "," + state + "," + country + "," + postalCode;
                            Log.d("Geo_Address", knownName + "," + city + "," + state + "," + country + "," + postalCode);
                            Preferences.getIns().setGeoAddress(geoAddress);
                        }

                    } else {
                        // Requests updates every 10 seconds, accepting them as often as every 5
                        // seconds, at high accuracy. In practice only the first update is used,
                        // because the callback removes itself.
                        @SuppressLint("RestrictedApi") LocationRequest locationRequest = LocationRequest.create();
                        locationRequest.setInterval(10000);
                        locationRequest.setFastestInterval(5000);
                        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                        locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(@NonNull LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                if (locationResult == null) {
                                    return;
                                }
                                mLastKnownLocation = locationResult.getLastLocation();
                                // Unregisters after the first delivered result, so this fallback
                                // gives one fix and no continuous tracking.
                                mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
                            }
                        };
                        mFusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
                    }
                }
            }
        });
    }

    /**
     * Builds a dialog that the user cannot cancel by tapping outside it. Yes opens the system
     * location settings and No just closes the dialog; nothing checks the GPS state again after
     * the user returns.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Your GPS is disabled, do you want to enable it?").setCancelable(false).setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }).setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }

        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns true only when coarse location, fine location and camera are all granted. Otherwise
     * it requests just the missing ones with REQUEST_MULTIPLE_PERMISSIONS and returns false
     * straight away, without waiting for the user's answer.
     */
    private boolean isRequiredPermissionsAdded() {
        String[] requiredPermissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA
        };
        List<String> requiredPermissionsNeeded = new ArrayList<>();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                requiredPermissionsNeeded.add(permission);
            }
        }
        if (!requiredPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, requiredPermissionsNeeded.toArray(new String[requiredPermissionsNeeded.size()]), REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Instance field initializers run before any method of the activity is called, so declaring
     * this after its first use still gives 1001 at runtime.
     */
    private int REQUEST_MULTIPLE_PERMISSIONS = 1001;

    /**
     * The parameter shadows the constant of the same name, and onCreate passes that constant, so
     * onActivityResult sees the code it checks for. On Android 10 and above the photo goes through
     * a MediaStore entry; on older versions it goes to a plain file in external storage.
     */
    private void captureImage(int CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {


        try {
            Uri mUri;
            // The name has one-second resolution, so two captures within the same second get the
            // same name.
            String fileName = generateFileName();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                resolver = getContentResolver();
                contentValues = new ContentValues();
                // Places the new image under DCIM/CM_APP with the generated name as both title and
                // display name, typed as JPEG.
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/CM_APP");
                contentValues.put(MediaStore.MediaColumns.TITLE, fileName);
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                mUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // On Android 10 and above, tempUri is this content URI, which both the camera and
                // the later upload use.
                tempUri = mUri;
                Log.d("filename: ", fileName);
                Log.d("mUri: ", mUri.toString());
            } else {
                // Makes sure the CM_APP folder exists before the file below is created inside it.
                File directory = new File(Environment.getExternalStorageDirectory(), "CM_APP");
                if (!directory.isDirectory()) {
                    directory.mkdirs();
                }

                if (!directory.exists()) {
                    directory.mkdirs();
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //Here we store the origin image captured by camera to the restore path
                File file = new File("/storage/emulated/0/DCIM/CM_APP/");
                // If the folder is missing and cannot be created, photoFile keeps its previous
                // value, which is null before the first capture.
                if (file.exists() || file.mkdir()) {
                    String fileStore = "/storage/emulated/0/DCIM/CM_APP/" + fileName + ".jpg";
                    photoFile = new File(fileStore);
                }
            } else {
                // Below Android 10 the name uses epoch milliseconds rather than generateFileName;
                // the empty file is created up front so that FileProvider can map it.
                photoFile = new File(Environment.getExternalStorageDirectory() + File.separator + "CM_APP" + File.separator + System.currentTimeMillis() + ".jpg");
                photoFile.getParentFile().mkdirs();
                photoFile.createNewFile();
                Log.d("photoFile", "" + photoFile);

                //the uri we gained here can be used for getting bitmap
                tempUri = Uri.fromFile(photoFile);
            }
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The MediaStore content URI can be handed straight to the camera app.
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(CompartmentGpsActivity.this, getPackageName() + ".fileProvider", photoFile));
            } else {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            }
            // The result comes back in onActivityResult with this request code.
            startActivityForResult(captureIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture falls through untouched, so the previous image and profileBase64
        // stay in effect.
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            profileBase64 = "";
            onephotoFile = null;
            try {
                /* Here we use temp file to low the picture's quality and keep the origin file not be changed*/
                compressedImage = new Compressor(this)
                        .setMaxWidth(350)
                        .setMaxHeight(250)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.WEBP)
                        .setDestinationDirectoryPath(
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .compressToFile(photoFile);
                // Set only after compression succeeds, so it is null whenever the compression step
                // failed.
                onephotoFile = photoFile;
            } catch (IOException e) {
                Toast.makeText(this, "Exception :" + e.getMessage(), Toast.LENGTH_LONG).show();
                e.printStackTrace();
                return;
            }
            myBitmap = null;
            try {

                // Decodes the bounded WEBP copy rather than the full-size photo, which keeps the
                // stamped bitmap small.
                myBitmap = new Compressor(this).compressToBitmap(compressedImage);
                // The empty strings only feed a text measurement; the overlay text itself comes
                // from Preferences and the current time.
                myBitmap = processingBitmap(myBitmap, "", "", "");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect. NO_WRAP keeps the
                // Base64 text on a single line.
                myBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byteArray = stream.toByteArray();
                profileBase64 = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                // Decodes the Base64 text straight back to bytes, so decodedByteArray holds the
                // same bytes as byteArray.
                decodedByteArray = Base64.decode(profileBase64, Base64.DEFAULT);
                latLong = strLat + "," + strlong;

                // Shows the stamped image in place of the capture button's icon.
                activityCompartmentGpsBinding.ivCaptureImage.setImageBitmap(myBitmap);
            } catch (IOException e) {
                Toast.makeText(this, "Exception :" + e.getMessage(), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }


    /**
     * Copies the source into a new mutable bitmap of the same size, using ARGB_8888 when the
     * source reports no config. It then draws four lines of 15-pixel white text with a black
     * shadow, at x = 5 and baselines 95, 70, 45 and 20 pixels above the bottom. For a bitmap 250
     * pixels high, the title sits at y = 155 and the time stamp at y = 230.
     */
    public Bitmap processingBitmap(Bitmap bitmap, String geoId, String lattude, String longitude) {
        Bitmap b;
        Bitmap.Config config = bitmap.getConfig();

        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Log.d("BitMap:", bitmap.getHeight() + "* " + bitmap.getWidth());

        b = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
        Canvas c = new Canvas(b);
        c.drawBitmap(bitmap, 0, 0, null);

        Rect textRect = new Rect();

        Paint tPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tPaint.setColor(Color.WHITE);
        tPaint.setTextSize(15); //select size according to your need
        tPaint.setStyle(Paint.Style.FILL);
        tPaint.setShadowLayer(10.0f, 10.0f, 10.0f, Color.BLACK);

        tPaint.getTextBounds(lattude, 0, lattude.length(), textRect);

        c.drawText("BUS START EVENT", 5, bitmap.getHeight() - 95, tPaint);

        c.drawText("Lat" + Preferences.getIns().getLatitute(), 5, bitmap.getHeight() - 70, tPaint);

        c.drawText("Lng:" + Preferences.getIns().getLongitude(), 5, bitmap.getHeight() - 45, tPaint);

        c.drawText("Time Stamp: " + getTimeStamp(), 5, bitmap.getHeight() - 20, tPaint);
        return b;
    }

    /**
     * Builds a "dd-MM-yyyy,HH:mm:ss" string in the default time zone, padding each part to two
     * digits by hand. For example, day 7 of month index 2 at 9:05:03 becomes
     * "07-03-<year>,09:05:03".
     */
    public static String getTimeStamp() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        String year = "" + cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added before padding.
        String month = "" + (cal.get(Calendar.MONTH) + 1);
        if (month.length() == 1) {
            month = "0" + month;
        }
        String day = "" + cal.get(Calendar.DAY_OF_MONTH);
        if (day.length() == 1) {
            day = "0" + day;
        }
        String hh = "" + cal.get(Calendar.HOUR_OF_DAY);
        if (hh.length() == 1) {
            hh = "0" + hh;
        }
        String mm = "" + cal.get(Calendar.MINUTE);
        if (mm.length() == 1) {
            mm = "0" + mm;
        }
        String ss = "" + cal.get(Calendar.SECOND);
        if (ss.length() == 1) {
            ss = "0" + ss;
        }
        String timeStamp = day + "-" + month + "-" + year + "," + hh + ":" + mm + ":" + ss;

        return timeStamp;
    }

    private String generateFileName() {
        // Produces a yyyy-MM-dd-HH-mm-ss name in the default locale; replace removes any spaces
        // that the formatted text might contain.
        String fileName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date(System.currentTimeMillis())).replace(" ", "");
        return fileName;
    }


    /**
     * Removes exactly one trailing ".0": "12.0" becomes "12", "12.50" is unchanged, and null is
     * returned as null.
     */
    public String removeTrailingZero(String value) {

        if (value != null && value.endsWith(".0"))
            value = value.substring(0, value.length() - 2);

        return value;
    }

    /**
     * Shows a progress dialog and uploads the file behind uri through FileUploader, tagged with
     * fixed parent and child roles, the user ID and remarks. The callback dismisses the dialog
     * and, only when the upload succeeds, moves on to the encrypted data submission.
     */
    private void submitImage(String fileType, Uri uri, Bitmap bitmap) {
        String parentRole = "COMPARTMENTINCHARGE";
        String childRole = "COMPARTMENTGPS";
        Log.d("submitImage", "Starting upload process...");
        SPSProgressDialog.showProgressDialog(CompartmentGpsActivity.this);
        Log.d("submitImage", "Progress dialog shown.");

        // For the content URIs used on Android 10 and above, this is usually derived from the MIME
        // type; for file URIs it comes from the path.
        String extensionFile = getFileExtensionFromUri(this, uri);
        Log.d("submitImage", "File Extension: " + extensionFile);

        String remarks = "nas";

        String uploadUrl = BaseUrls.server("wss://upload-server.example/socupload/");
        // The file type picks the endpoint: "i" (in any case) appends uploadphotos and anything
        // else appends uploadvideo.
        uploadUrl += fileType.equalsIgnoreCase("i") ? "uploadphotos" : "uploadvideo";


        FileUploader fileUploader = new FileUploader(
                this,
                uploadUrl,
                parentRole,
                childRole,
                String.valueOf(Preferences.getIns().getUserID()),
                remarks,
                uri,
                extensionFile,
                (success, responseMessage) -> {
                    // The progress dialog and the views are touched only inside runOnUiThread,
                    // whichever thread the uploader calls back on.
                    runOnUiThread(() -> {
                        Log.d("submitImage", "Upload callback received. Success: " + success + ", Message: " + responseMessage);
                        SPSProgressDialog.dismissProgressDialog();
                        Log.d("submitImage", "Progress dialog dismissed.");

                        if (success) {
                            try {
                                // The server path returned here is stored in the path field and
                                // sent as param3, which links the record to the uploaded photo.
                                FileUploadResponse uploadResponse = new Gson().fromJson(responseMessage, FileUploadResponse.class);
                                if (uploadResponse.isCode()) {
                                    path = uploadResponse.getPath();
                                    // Most values come from Preferences, including the coordinates
                                    // and address saved by getDeviceLocation. param7 is the
                                    // participant count typed by the user, and the request IP
                                    // field carries the stored IMEI value.
                                    CommonInput commonInput = new CommonInput();
                                    commonInput.setParam1("");
                                    commonInput.setParam2(rbPassengersBoarded);
                                    commonInput.setParam3(path);
                                    commonInput.setParam4(Preferences.getIns().getLatitute());
                                    commonInput.setParam5(Preferences.getIns().getLongitude());
                                    commonInput.setParam6("");
                                    commonInput.setParam7(activityCompartmentGpsBinding.edtNoofParticipantsBoarded.getText().toString());
                                    commonInput.setType("5002");
                                    commonInput.setHskvalue(Preferences.getIns().getHskValue());
                                    commonInput.setSource("Mob" + Preferences.getIns().getVersion());
                                    commonInput.setGioaddress(Preferences.getIns().getGeoAddress());
                                    commonInput.setLatitude(Preferences.getIns().getLatitute());
                                    commonInput.setLongitude(Preferences.getIns().getLongitude());
                                    commonInput.setRoleid(Preferences.getIns().getRole());
                                    commonInput.setUserid(Preferences.getIns().getUserID());
                                    commonInput.setUsersno(Preferences.getIns().getUserID());
                                    commonInput.setRemarks("");
                                    commonInput.setRefno(Preferences.getIns().getUserID());
                                    commonInput.setModulename("");
                                    commonInput.setLogfoldername("Participant_submit");//logfolder name
                                    commonInput.setIslogstore("Yes");
                                    commonInput.setRequestip(Preferences.getIns().getIMEI());
                                    Gson gson = new Gson();
                                    // The whole request is serialized to JSON and encrypted with
                                    // the HSK value. The request that goes out carries only the
                                    // Base64 ciphertext in _Clients3a2.
                                    String requestJson = gson.toJson(commonInput);
                                    try {
                                        Encrypt(requestJson, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    CommonInput encryptedRequest = new CommonInput();
                                    encryptedRequest.set_Clients3a2(encrypted);
                                    // submitData shows its own progress dialog; the upload's
                                    // dialog has already been dismissed above.
                                    submitData(encryptedRequest);
                                    Log.d("submitImage", "Upload succeeded: " + responseMessage + "," + path);
                                } else {
                                    Log.e("submitImage", "Upload failed (server response): " + responseMessage);
                                }
                            } catch (Exception e) {
                                Log.e("submitImage", "JSON parsing error: " + e.getMessage(), e);
                            }
                        } else {
                            Log.e("submitImage", "Upload failed (network error): " + responseMessage);
                        }
                    });
                }
        );

        fileUploader.startUpload();
        Log.d("submitImage", "FileUploader started.");
    }


    /**
     * Returns "" when no extension can be found. For a content URI the resolver's MIME type is
     * mapped back, so "image/jpeg" gives "jpg"; for a file URI the extension is read from the
     * path, so ".../photo.jpg" gives "jpg".
     */
    public String getFileExtensionFromUri(Context context, Uri uri) {
        String extension = null;

        // Check the scheme of the URI (content or file)
        if (uri.getScheme().equals("content")) {
            // If the URI is a content URI, you can try querying the content resolver
            ContentResolver contentResolver = context.getContentResolver();
            String mimeType = contentResolver.getType(uri);
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        } else if (uri.getScheme().equals("file")) {
            // If the URI is a file URI, you can directly extract the file extension
            String path = uri.getPath();
            if (path != null) {
                extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
            }
        }

        return extension == null ? "" : extension;
    }

    private void submitData(CommonInput request) {
        // When offline, nothing is sent and no progress dialog is shown, only a toast.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<AcceptedNotification> call = RestAdapter.createServiceAfterLogin(ApiCall.class).submitData(request);
            call.enqueue(new Callback<AcceptedNotification>() {
                @Override
                public void onResponse(Call<AcceptedNotification> call, Response<AcceptedNotification> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        /************DECRYPTION CODE****************/
                        try {
                            // The reply's data field is ciphertext produced with the same HSK
                            // value, so it goes through Decrypt, which fills decryptedString.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // If the decrypted text is a JSON string literal that wraps an object,
                            // nextValue returns the inner text, which removes one layer of
                            // quoting. Empty or malformed text throws, leaves jsonFormattedString
                            // as "", and Gson then returns null, which leads to the retry toast.
                            jsonFormattedString = new JSONTokener(decryptedString).nextValue().toString();
                            Log.d("Format", jsonFormattedString);
                        } catch (JSONException e) {
                            jsonFormattedString = "";
                            e.printStackTrace();
                        }
                        //Convert GSON String to Object
                        Gson gson = new Gson();
                        AcceptedNotification resp = gson.fromJson(jsonFormattedString, AcceptedNotification.class);
                        if (resp == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        // Only a code of "true" reaches the details; only the first detail entry
                        // is read, and only its status "1" counts as success.
                        if (resp.getCode().equalsIgnoreCase("true")) {
                            if (resp.getDetails().get(0).getStatus().equalsIgnoreCase("1")) {

                                // The location service starts before the dialog appears, but the
                                // bus event flag is set only when the user taps OK.
                                startLocationService();

                                new MaterialAlertDialogBuilder(activity)
                                        .setTitle("Note")
                                        .setMessage(resp.getDetails().get(0).getStatusText())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                Preferences.getIns().setBusEvent("1");

                                                Intent intent = new Intent(activity, HomeActivity.class);
                                                // CLEAR_TOP returns to an existing HomeActivity in
                                                // this task, removing the activities above it, this
                                                // one included.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            }
                                        })
                                        .show();
                            } else {
                                new MaterialAlertDialogBuilder(activity)
                                        .setTitle("Note")
                                        .setMessage(resp.getDetails().get(0).getStatusText())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                        } else {
                            HFAUtils.showToast(activity, resp.getMessage());
                        }
                    } else {
                        // A 401, a 403 or a code of 0 is treated as an ended session: every stored
                        // preference is cleared and the login screen starts in a fresh task.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                // Other errors are expected to carry {"error":{"message":...}};
                                // any other shape, or an unreadable body, is only logged.
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<AcceptedNotification> call, Throwable t) {
                    // Both branches show the same retry toast and dismiss the dialog; only
                    // failures other than a timeout are logged.
                    if (t instanceof SocketTimeoutException) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Uses AES in CBC mode with PKCS5 padding. The key is the first 16 UTF-8 bytes of HashKey,
     * padded with zeros when shorter, so a 10-byte key fills bytes 0 to 9 and a 20-byte key is cut
     * to 16, always giving AES-128. The same 16 bytes serve as the IV. The Base64 DEFAULT output
     * includes line breaks.
     */
    public String Encrypt(String Data, String HashKey) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");

        // first 16 bytes of the hash key serve as both key and IV
        byte[] key = new byte[16];
        byte[] input = HashKey.getBytes("UTF-8");
        System.arraycopy(input, 0, key, 0, input.length <= 16 ? input.length : 16);

        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));

        byte[] b = c.doFinal(Data.getBytes("UTF-8"));
        // Stored in the encrypted field as well as returned, because submitImage reads the field.
        encrypted = Base64.encodeToString(b, Base64.DEFAULT);

        Log.d("Hash", encrypted);
        return encrypted;
    }

    /**
     * Derives the key and IV exactly as Encrypt does, so both sides must share the same HashKey.
     * Bad Base64, a wrong key or bad padding is caught inside the method and gives "" instead of
     * an exception. A null key throws before the try block and reaches the caller.
     */
    public String Decrypt(String input, String HashKey) throws Exception {
        byte[] key = new byte[16];
        byte[] array = HashKey.getBytes("UTF-8");

        System.arraycopy(array, 0, key, 0, array.length <= 16 ? array.length : 16);

        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        byte[] b = new byte[0];
        try {
            b = c.doFinal(Base64.decode(input, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
        }
        decryptedString = new String(b, "UTF-8");
        Log.d("Hash", new String(b, "UTF-8"));
        return new String(b, "UTF-8");
    }

    /**
     * Compares class names against the running services. Since Android 8 this call lists only the
     * app's own services, which is enough here because the check looks only for the app's
     * LocationService.
     */
    private boolean isLocationServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (LocationService.class.getName().equals(service.service.getClassName())) {
                Log.d("LOCATION_UPDATE", "Service is running");
                return true;
            }
        }
        Log.d("LOCATION_UPDATE", "Service is NOT running");
        return false;
    }

    /**
     * Uses the framework's requestPermissions with REQUEST_ID_MULTIPLE_PERMISSIONS, listing fine
     * location first. onCreate calls it only when fine location is missing, so grantResults[0] for
     * this code is always the fine location result. Returns true only when all four permissions
     * are already granted.
     */
    private boolean checkAndRequestPermissions() {
        int ACCESS_FINE_LOCATION = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int ACCESS_COARSE_LOCATION = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int READ_PHONE_STATE = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int CAMERA = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (ACCESS_FINE_LOCATION != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ACCESS_COARSE_LOCATION != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (CAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (READ_PHONE_STATE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }


        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Starts the service with the action "startLocationService" only when it is not already
     * running, so a second successful submission does not start it again or show the toast twice.
     */
    private void startLocationService() {
        if (!isLocationServiceRunning()) {
            Intent serviceIntent = new Intent(getApplicationContext(), LocationService.class);
            serviceIntent.setAction("startLocationService");
            startService(serviceIntent);
            Toast.makeText(this, "Location Service Started", Toast.LENGTH_LONG).show();
        }
    }

}
