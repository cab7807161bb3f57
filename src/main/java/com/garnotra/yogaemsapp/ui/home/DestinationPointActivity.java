/*
 * Collects a destination-point report (whether all passengers boarded, a watermarked photo and the
 * device position), uploads the photo, then posts an AES-encrypted record that points to the
 * uploaded file. onCreate checks GPS and permissions, and getDeviceLocation stores the latest
 * coordinates in fields and in Preferences. The capture button starts the camera, and
 * onActivityResult compresses, watermarks and Base64-encodes the image into profileBase64. Submit
 * runs submitImage, whose upload callback builds the request, runs Encrypt and calls submitData,
 * which runs Decrypt on the reply. Encrypt and Decrypt leave their results in the encrypted and
 * decryptedString fields, and callers read those fields afterwards, so each call must finish
 * before its field is read.
 */
package com.garnotra.yogaemsapp.ui.home;

import android.Manifest;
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
import android.widget.RadioGroup;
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
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.Utils.SPSProgressDialog;
import com.garnotra.yogaemsapp.databinding.ActivityDestinationPointBinding;
import com.garnotra.yogaemsapp.model.CommonInput;
import com.garnotra.yogaemsapp.model.accepted.AcceptedNotification;
import com.garnotra.yogaemsapp.ui.FileUploadResponse;
import com.garnotra.yogaemsapp.ui.FileUploader;
import com.garnotra.yogaemsapp.webservices.ApiCall;
import com.garnotra.yogaemsapp.webservices.BaseUrls;
import com.garnotra.yogaemsapp.webservices.RestAdapter;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps its working state in fields because the camera result, the location callbacks and the
 * network callbacks all arrive later, on separate calls.
 */
public class DestinationPointActivity extends AppCompatActivity {
    /**
     * Sent with every permission request and matched in onRequestPermissionsResult; no other
     * request code is handled there.
     */
    private static final int REQUEST_MULTIPLE_PERMISSIONS = 1001;
    /**
     * Empty until a capture has been compressed and watermarked. The submit button treats an empty
     * value as "no photo yet".
     */
    private String profileBase64 = "";
    /**
     * Passed to captureImage from the capture button and matched again in onActivityResult.
     */
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    DestinationPointActivity activity;
    /**
     * Holds "Y" or "N" from the radio group and stays null until one is checked; it is sent as
     * param3 of the request.
     */
    private String rbPassengersBoarded;

    ActivityDestinationPointBinding activityDestinationPointBinding;
    /**
     * Server-side path returned by a successful upload and sent as param4.
     */
    private String path;
    byte[] byteArray;
    private byte[] decodedByteArray;
    /**
     * File written by the compressor. After watermarking it is overwritten with the PNG bytes, and
     * this file's Uri is what gets uploaded.
     */
    File compressedImage;

    private String strLat;
    private String strlong;
    private String latLong;
    ContentResolver resolver;
    ContentValues contentValues;
    /**
     * On Android Q and later this is the MediaStore row the camera writes into; below Q it is a
     * file Uri for photoFile.
     */
    private Uri tempUri;

    private FusedLocationProviderClient mFusedLocationProviderClient;
    private Location mLastKnownLocation;
    LatLng currentLatLng;
    private LocationCallback locationCallback;
    /**
     * Watermarked bitmap shown in the capture ImageView and passed on to submitImage.
     */
    private Bitmap myBitmap;
    /**
     * photoFile is the path handed to the compressor after capture; onephotoFile is set to it only
     * when compression succeeds.
     */
    File photoFile, onephotoFile;

    private FusedLocationProviderClient fusedLocationClient;

    private ImageView imageview;
    Geocoder geocoder;
    private double latitude, longitude;
    /**
     * Output slots for Encrypt and Decrypt. They keep their previous contents whenever those
     * methods throw before assigning.
     */
    String encrypted = "", decryptedString = "";
    String jsonFormattedString = "";
    String topProfileBase64ChildPhoto = "";
    String imei="";

    private String geoAddress = "";
    /**
     * Text forms of the last fix from getLastLocation. They stay empty if no fix or no geocoder
     * was available, and they are sent as param5 and param6.
     */
    String lat = "";
    String lng = "";
    List<Address> addresses = new ArrayList<>();

    public static final int TOP_CAMERA_CAPTURE_IMAGE_REQUEST_CODE_CHILD_PHOTO_1 = 1003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_point);

        activity = DestinationPointActivity.this;

        // The binding's root becomes the content view on the next line, so both the binding fields
        // and toolbarSnippet's findViewById resolve inside this one view tree.
        activityDestinationPointBinding = ActivityDestinationPointBinding.inflate(getLayoutInflater());
        setContentView(activityDestinationPointBinding.getRoot());

        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(this, Locale.getDefault());

        // Only prompts when GPS is off; the location lookup below still runs, and getLastLocation
        // may then return a cached fix or none.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

        // isRequiredPermissionsAdded also launches the permission request when something is
        // missing. In that case the location is fetched later, from onRequestPermissionsResult.
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
        }

        activityDestinationPointBinding.ivCaptureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a permission is missing this tap only triggers the request, and the camera
                // does not open until the user taps again after granting.
                if (isRequiredPermissionsAdded()) {
                    captureImage(CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                }
            }
        });
        activityDestinationPointBinding.rgPassengersBoarded.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves rbPassengersBoarded unchanged.
                switch (checkedId) {
                    case R.id.rbPassengersBoardedYes:
                        rbPassengersBoarded = "Y";
                        break;

                    case R.id.rbPassengersBoardedNo:
                        rbPassengersBoarded = "N";
                        break;
                }

            }
        });

        activityDestinationPointBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 means no radio button is checked. The boarding answer is validated before the
                // photo.
                if (activityDestinationPointBinding.rgPassengersBoarded.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(DestinationPointActivity.this, "All Passengers is Boarded  ?", Toast.LENGTH_SHORT).show();
                } else if (profileBase64.isEmpty()) {
                    Toast.makeText(activity, "Please Capture Image", Toast.LENGTH_SHORT).show();
                }  else {
                    // "i" selects the photo upload endpoint. compressedImage is set whenever
                    // profileBase64 is non-empty, because profileBase64 is only filled after
                    // compression succeeded.
                    submitImage("i", Uri.fromFile(compressedImage), myBitmap);
                }


            }
        });

        toolbarSnippet();

    }
    /**
     * Sets the custom toolbar as the action bar, writes its title and makes the home icon close
     * this screen.
     */
    void toolbarSnippet() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tv_toolbar_title);
        tvTitle.setText("Destination Point Reached");

        ImageView imgHome = toolbar.findViewById(R.id.image_offline);
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this activity and returns to whichever screen started it.
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_MULTIPLE_PERMISSIONS: {
                // grantResults follows the order of the permissions actually requested, and those
                // are only the missing ones in coarse, fine, camera order. Index 0 is therefore
                // the first permission that was missing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getDeviceLocation();
                } else {
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Reads the cached last location. When it exists, the coordinates and a reverse-geocoded
     * address go into fields and Preferences; when it is null, a one-shot high-accuracy update is
     * requested instead.
     */
    private void getDeviceLocation() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            // getLastLocation can complete successfully with a null result when the device has no
            // cached fix.
            Task<Location> locationResult = mFusedLocationProviderClient.getLastLocation();
            locationResult.addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(Task<Location> task) {
                    if (task.isSuccessful()) {
                        mLastKnownLocation = task.getResult();
                        // Without a geocoder the method returns before storing any coordinates, so
                        // lat, lng and the Preferences values keep their old contents.
                        if (Geocoder.isPresent() == false) {
                            Toast.makeText(DestinationPointActivity.this, "No Geo Coder Available", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (mLastKnownLocation != null) {
                            currentLatLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                            lat = String.valueOf(currentLatLng.latitude);
                            lng = String.valueOf(currentLatLng.longitude);
                            Log.d("Latitude", lat);
                            Log.d("Longitude", lng);


                            // processingBitmap reads the watermark coordinates from Preferences,
                            // not from the lat and lng fields, so this write is what puts them on
                            // the photo.
                            Preferences.getIns().setLatitude(lat);
                            Preferences.getIns().setLongitude(lng);
                            try {
                                // Asks for a single result. On IOException the list keeps its
                                // earlier contents (initially empty), and the size check below
                                // then skips storing an address.
                                addresses = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (addresses != null && addresses.size() > 0) {
                                String locality = addresses.get(0).getLocality();
                                String adminArea = addresses.get(0).getAdminArea();
                                String countryName = addresses.get(0).getCountryName();
                                String postalcode = addresses.get(0).getPostalCode();
                                String featureName = addresses.get(0).getFeatureName();
                                // Joins five address parts with commas, for example feature,
                                // locality, state, country and postal code. String concatenation
                                // turns any missing part into the text "null". This local variable
                                // shadows the field of the same name, so only Preferences receives
                                // the address.
                                String geoAddress = featureName + "," + locality + "," + adminArea + "," + countryName + "," + postalcode;

                                Log.d("Geo_Address", featureName + "," +
                                        locality + "," +
                                        adminArea + "," +
                                        countryName + "," +
                                        postalcode);

                                Preferences.getIns().setGeoAddress(geoAddress);
                            }
                        } else {
                            // Fallback when there is no cached fix: updates every 10 s, never
                            // faster than every 5 s, at high accuracy. This path only sets
                            // mLastKnownLocation; it does not fill lat, lng, Preferences or the
                            // address.
                            final LocationRequest locationRequest = LocationRequest.create();
                            locationRequest.setInterval(10000);
                            locationRequest.setFastestInterval(5000);
                            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                            locationCallback = new LocationCallback() {
                                @Override
                                public void onLocationResult(LocationResult locationResult) {
                                    super.onLocationResult(locationResult);
                                    if (locationResult == null) {
                                        return;
                                    }
                                    mLastKnownLocation = locationResult.getLastLocation();
                                    // Unregisters after the first delivered location, so the
                                    // fallback yields one fix only.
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
     * Shows a dialog the user cannot dismiss by tapping outside. Yes opens the system location
     * settings and No just closes it.
     */
    private void buildAlertMessageNoGps() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Your GPS is disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {

                        activity.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));

                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Checks coarse location, fine location and camera. It requests only the missing ones and
     * returns true only when all three are already granted.
     */
    private boolean isRequiredPermissionsAdded() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
        };
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            int result = ContextCompat.checkSelfPermission(activity, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    REQUEST_MULTIPLE_PERMISSIONS);
            // False means a request is now pending; the caller does nothing more until a later
            // call finds everything granted.
            return false;
        } else {
            return true;
        }
    }
    /**
     * Prepares the output location the camera app writes into and starts it for a result. An
     * IOException from file creation is only logged, and then the camera is not started.
     */
    private void captureImage(int requestCode) {
        try {
            String filename = generateFileName();

            // On Q and later a MediaStore image row is inserted under DCIM/CM_APP with the
            // timestamp as its title and display name; the camera writes into this Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                resolver = getContentResolver();

                contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/CM_APP");
                contentValues.put(MediaStore.MediaColumns.TITLE, filename);
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

                tempUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Log.d("filename: ", filename);
                Log.d("mUri: ", tempUri.toString());
            }

            // On Q and later photoFile points at the same folder as a direct path: the name
            // pattern yyyy-MM-dd-HH-mm-ss with spaces removed, plus ".jpg". The compressor later
            // reads this path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File directory = new File("/storage/emulated/0/DCIM/CM_APP/");
                if (directory.exists() || directory.mkdir()) {
                    String storedPath = "/storage/emulated/0/DCIM/CM_APP/";
                    filename = filename.replace(" ", "");
                    storedPath = storedPath + filename + ".jpg";
                    photoFile = new File(storedPath);
                }
            } else {
                // Below Q the folder is created on external storage and an empty file named with
                // the current milliseconds is created, so that FileProvider can produce a Uri for
                // an existing file.
                File folder = new File(Environment.getExternalStorageDirectory(), "CM_APP");
                if (!folder.isDirectory()) {
                    folder.mkdirs();
                }
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                photoFile = new File(folder.getPath() + '/' + System.currentTimeMillis() + ".jpg");
                photoFile.getParentFile().mkdirs();
                photoFile.createNewFile();
                Log.d("photoFile", photoFile + "");
                tempUri = Uri.fromFile(photoFile);
            }


            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Q and later pass the MediaStore Uri. Below Q the file is shared through the
            // FileProvider authority packageName + ".fileProvider", with a read grant flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            }


            // start the image capture Intent
            startActivityForResult(intent, requestCode);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed capture returns here, so the previous photo and profileBase64 stay
        // as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CAMERA_CAPTURE_IMAGE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // Cleared first, so a compression failure below leaves submit blocked until a
                    // new capture succeeds.
                    profileBase64 = "";
                    onephotoFile = null;
                    try {
                        // Scales the capture to fit within 350 by 250 px at quality 75 in WEBP and
                        // writes the result to the public Pictures directory.
                        compressedImage = new Compressor(this)
                                .setMaxWidth(350)
                                .setMaxHeight(250)
                                .setQuality(75)
                                .setCompressFormat(Bitmap.CompressFormat.WEBP)
                                .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                .compressToFile(photoFile);
                        onephotoFile = photoFile;
                    } catch (IOException e) {
                        Toast.makeText(this, "Exception :" + e.getMessage(),
                                Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                        return;
                    }

                    myBitmap = null;

                    try {
                        // Reloads the compressed file as a bitmap and draws the watermark onto a
                        // copy of it.
                        Bitmap compressedBitmap = new Compressor(this).compressToBitmap(compressedImage);
                        myBitmap = processingBitmap(compressedBitmap, "", "", "");

                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // PNG is lossless, so Android ignores the quality value of 100. The PNG
                        // bytes then replace the compressed file's contents, so the uploaded file
                        // carries the watermark.
                        myBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                        byteArray = bos.toByteArray();
                        Files.write(compressedImage.toPath(), byteArray);
                        // NO_WRAP keeps the Base64 on a single line; a non-empty value is what
                        // enables submission.
                        profileBase64 = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                        decodedByteArray = Base64.decode(profileBase64, Base64.DEFAULT);
                        latLong = strLat + "," + strlong;
                        activityDestinationPointBinding.ivCaptureImage.setImageBitmap(myBitmap);


                    } catch (IOException e) {
                        Toast.makeText(this, "Exception :" + e.getMessage(),
                                Toast.LENGTH_LONG).show();

                        e.printStackTrace();
                    }
                }
        }

    }

    /**
     * Copies src into a new bitmap of the same size and config, then draws four white 15 px text
     * lines with a black shadow, with baselines 95, 70, 45 and 20 px above the bottom edge. For a
     * 250 px tall image the baselines fall at y = 155, 180, 205 and 230.
     */
    public Bitmap processingBitmap(@NonNull Bitmap src, String name, String textForWatermark, String s) {
        Bitmap.Config conf = src.getConfig();
        // getConfig can return null for some bitmap formats, so ARGB_8888 is used to keep
        // createBitmap from receiving a null config.
        if (conf == null) {
            conf = Bitmap.Config.ARGB_8888;
        }
        Log.d("BitMap:", src.getHeight() + "* " + src.getWidth());
        Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(), conf);
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(src, 0, 0, null);

        Rect rect = new Rect();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);

        paint.setTextSize(15);
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(10f, 10f, 10f, Color.BLACK);
        paint.getTextBounds(textForWatermark, 0, textForWatermark.length(), rect);
        canvas.drawText("BUS START EVENT", 5f, src.getHeight() - 95f, paint);
        canvas.drawText("Lat" + Preferences.getIns().getLatitute(), 5f, src.getHeight() - 70f, paint);
        canvas.drawText("Lng:" + Preferences.getIns().getLongitude(), 5f, src.getHeight() - 45f, paint);
        canvas.drawText("Time Stamp: " + getTimeStamp(), 5f, src.getHeight() - 20f, paint);
        return dest;
    }

    //current date and time in label
    public static String getTimeStamp() {
        // Builds dd-MM-yyyy,HH:mm:ss by zero-padding each field by hand. For example, day 3 of
        // month 5 at 9:07:02 gives "03-05-<year>,09:07:02".
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());

        String strYear = c.get(Calendar.YEAR) + "";
        // Calendar.MONTH counts from 0, so 1 is added to get the calendar month.
        String strMonth = (c.get(Calendar.MONTH) + 1) + "";
        if (strMonth.length() == 1)
            strMonth = "0" + strMonth;
        String strDate = c.get(Calendar.DATE) + "";
        if (strDate.length() == 1)
            strDate = "0" + strDate;
        String strHour = c.get(Calendar.HOUR_OF_DAY) + "";
        if (strHour.length() == 1)
            strHour = "0" + strHour;
        String strMinute = c.get(Calendar.MINUTE) + "";
        if (strMinute.length() == 1)
            strMinute = "0" + strMinute;
        String strSecond = c.get(Calendar.SECOND) + "";
        if (strSecond.length() == 1)
            strSecond = "0" + strSecond;

        return strDate + "-" + strMonth + "-" + strYear + "," + strHour + ":" + strMinute + ":" + strSecond;
    }

    /**
     * Uses second-level timestamps, so two captures within the same second receive the same name.
     */
    private String generateFileName() {
        String fileName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).
                format(new Date(System.currentTimeMillis()));
        fileName = fileName.replace(" ", "");
        return fileName;
    }
    /**
     * Drops only a literal ".0" ending: "12.0" becomes "12", while "12.50" and null are returned
     * unchanged.
     */
    public String removeTrailingZero(String str) {
        if (str != null && str.endsWith(".0")) {
            return str.substring(0, str.length() - 2);
        } else {
            return str;
        }
    }
    /**
     * Works in two stages. First the image file is uploaded; then, inside the upload callback, the
     * encrypted record referencing the returned path is submitted. Nothing is submitted if the
     * upload fails.
     */
    private void submitImage(String fileType, Uri fileUri, Bitmap imageBitmap) {
        Log.d("submitImage", "Starting upload process...");

        SPSProgressDialog.showProgressDialog(this);
        Log.d("submitImage", "Progress dialog shown.");

        // Uri.fromFile gives the "file" scheme here, so the extension comes from the file path.
        String fileExtension = getFileExtensionFromUri(this, fileUri);
        Log.d("submitImage", "File Extension: " + fileExtension);

        // The endpoint suffix is chosen by fileType, and "i" selects the photo endpoint.
        String uploadServerUrl = BaseUrls.server("wss://files.example/socupload/");
        if (fileType.equalsIgnoreCase("i")) {
            uploadServerUrl += "uploadphotos";
        } else {
            uploadServerUrl += "uploadvideo";
        }

        FileUploader uploader = new FileUploader(
                this,
                uploadServerUrl,
                "BUSINCHARGE",
                "RETURNTOSACHIVALAYAM",
                String.valueOf(Preferences.getIns().getUserID()),
                "nas",
                fileUri,
                fileExtension,

                (success, message) -> runOnUiThread(() -> {
                    // The uploader's callback is marshalled onto the UI thread because it
                    // dismisses a dialog and shows UI from submitData.
                    Log.d("submitImage", "Upload callback received. Success: " + success + ", Message: " + message);

                    // Dismissed before any parsing, so the dialog closes on every outcome.
                    // submitData later shows its own dialog.
                    SPSProgressDialog.dismissProgressDialog();
                    Log.d("submitImage", "Progress dialog dismissed.");

                    if (success) {
                        try {
                            // The success message is parsed as JSON. Only a true code continues to
                            // submission; a false code or a parse error is just logged.
                            FileUploadResponse response = new Gson().fromJson(message, FileUploadResponse.class);
                            if (response.isCode()) {
                                path = response.getPath();

                                CommonInput request = new CommonInput();
                                // Bus id and secretariat code pass through removeTrailingZero, so
                                // values stored as "12.0" are sent as "12". The secretariat code
                                // is sent both as param2 and param7.
                                request.setParam1(removeTrailingZero(Preferences.getIns().getBusId()));
                                request.setParam2(removeTrailingZero(Preferences.getIns().getSecretariatCode()));
                                request.setParam3(rbPassengersBoarded);
                                request.setParam4(path);
                                request.setParam5(lat);
                                request.setParam6(lng);
                                request.setParam7(removeTrailingZero(Preferences.getIns().getSecretariatCode()));
                                request.setType("8002");
                                request.setHskvalue(Preferences.getIns().getHskValue());
                                request.setSource("Mob" + Preferences.getIns().getVersion());
                                request.setGioaddress(Preferences.getIns().getGeoAddress());
                                request.setLatitude(Preferences.getIns().getLatitute());
                                request.setLongitude(Preferences.getIns().getLongitude());
                                request.setRoleid(Preferences.getIns().getRole());
                                request.setUserid(Preferences.getIns().getUserID());
                                request.setUsersno(Preferences.getIns().getUserID());
                                request.setRemarks("");
                                request.setRefno(Preferences.getIns().getUserID());
                                request.setModulename("");
                                request.setLogfoldername("Participant_submit");
                                request.setIslogstore("Yes");
                                request.setRequestip(Preferences.getIns().getIMEI());

                                // The whole request is serialized to JSON and then encrypted with
                                // the HSK value. If Encrypt throws, the field encrypted keeps its
                                // previous value (initially empty) and submission still goes
                                // ahead.
                                String dataJson = new Gson().toJson(request);

                                try {
                                    Encrypt(dataJson, Preferences.getIns().getHskValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                CommonInput finalRequest = new CommonInput();
                                // The final request carries only the Base64 cipher text.
                                finalRequest.set_Clients3a2(encrypted);

                                submitData(finalRequest);

                                Log.d("submitImage", "Upload succeeded: " + message + "," + path);
                            } else {
                                Log.e("submitImage", "Upload failed (server response): " + message);
                            }
                        } catch (Exception e) {
                            Log.e("submitImage", "JSON parsing error: " + e.getMessage(), e);
                        }
                    } else {
                        Log.e("submitImage", "Upload failed (network error): " + message);
                    }
                })
        );

        uploader.startUpload();
        Log.d("submitImage", "FileUploader started.");
    }
    /**
     * Content Uris take their extension from the resolver's MIME type, and file Uris take it from
     * the path, for example "/x/photo.jpg" gives "jpg". Unknown cases return "" rather than null.
     * A Uri with no scheme makes getScheme() return null, and the equals call then throws.
     */
    public String getFileExtensionFromUri(Context context, Uri uri) {
        String extension = null;

        if (uri.getScheme().equals("content")) {
            ContentResolver contentResolver = context.getContentResolver();
            extension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(contentResolver.getType(uri));
        } else if (uri.getScheme().equals("file")) {
            String path = uri.getPath();
            if (path != null) {
                extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
            }
        }

        return extension != null ? extension : "";
    }
    private void submitData(CommonInput request) {
        // When offline, only a toast is shown and no dialog is opened.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<AcceptedNotification> call = RestAdapter.createServiceAfterLogin(ApiCall.class).submitData(request);
            call.enqueue(new Callback<AcceptedNotification>() {
                @Override
                public void onResponse(@NotNull Call<AcceptedNotification> call, @NotNull Response<AcceptedNotification> response) {
                    SPSProgressDialog.dismissProgressDialog();

                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            // A failure inside Decrypt before it assigns leaves decryptedString
                            // with its previous contents.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // If the decrypted text is a quoted JSON string, nextValue returns its
                            // unquoted contents, so double-encoded JSON becomes object text that
                            // Gson can read. Empty text throws and sets the result to "".
                            JSONTokener jsonTokener = new JSONTokener(decryptedString);
                            jsonFormattedString = jsonTokener.nextValue().toString();
                            Log.d("Format", jsonFormattedString);
                        } catch (JSONException e) {
                            jsonFormattedString = "";
                            e.printStackTrace();
                        }
                        // Gson returns null for empty input, so a failed decryption ends in the
                        // retry toast below.
                        AcceptedNotification acceptedNotification = new Gson().fromJson(jsonFormattedString, AcceptedNotification.class);
                        if (acceptedNotification == null) {
                            HFAUtils.showToast(DestinationPointActivity.this.activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        // A "true" code with first-detail status "1" saves the return flag, and
                        // its dialog's OK button opens HomeActivity with CLEAR_TOP. Any other
                        // status shows the server text only.
                        if (acceptedNotification.getCode().equalsIgnoreCase("true")) {
                            if (acceptedNotification.getDetails().get(0).getStatus().equalsIgnoreCase("1")) {
                                Preferences.getIns().setReturnSachivalayam("1");
                                new MaterialAlertDialogBuilder(activity)
                                        .setTitle("Note")
                                        .setMessage(acceptedNotification.getDetails().get(0).getStatusText())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                                Intent it = new Intent(activity, HomeActivity.class);
                                                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(it);
                                            }
                                        }).show();
                            } else {
                                new MaterialAlertDialogBuilder(activity)
                                        .setTitle("Note")
                                        .setMessage(acceptedNotification.getDetails().get(0).getStatusText())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        }).show();
                            }


                        } else {
                            HFAUtils.showToast(DestinationPointActivity.this.activity, acceptedNotification.getMessage());
                        }

                    } else {
                        // 401, 403 and 0 are skipped without feedback. Other error codes show
                        // error.message from the body, and a body without that shape is only
                        // logged.
                        if (!(response.code() == 403 || response.code() == 401 || response.code() == 0)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(DestinationPointActivity.this.activity, jsonObject.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }

                }

                @Override
                public void onFailure(@NotNull Call<AcceptedNotification> call, @NotNull Throwable t) {
                    // Both branches show the same retry toast and close the dialog; only the
                    // non-timeout branch also logs the cause.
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
     * Copies at most 16 UTF-8 bytes of key into a zeroed 16-byte array; a 10-byte key, for
     * example, leaves bytes 10 to 15 zero. The array is used both as the AES-128 key and as the
     * CBC IV. Base64 DEFAULT inserts line breaks, and the result is both stored in encrypted and
     * returned.
     */
    public String Encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] raw = new byte[16];

        byte[] keyBytes = key.getBytes("UTF-8");
        int len = keyBytes.length;
        System.arraycopy(keyBytes, 0, raw, 0, len <= 16 ? len : 16);

        SecretKeySpec skeyspec = new SecretKeySpec(raw, "AES");

        cipher.init(Cipher.ENCRYPT_MODE, skeyspec, new IvParameterSpec(raw));
        byte[] cipherText = cipher.doFinal(text.getBytes("UTF-8"));


        encrypted = Base64.encodeToString(cipherText, Base64.DEFAULT);
        Log.d("Hash", encrypted);
        return encrypted;
    }


    /**
     * Derives the key and IV exactly as Encrypt does. A decoding or padding failure is only logged
     * and leaves an empty byte array, so decryptedString becomes "" and submitData falls through
     * to the retry toast.
     */
    public String Decrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] raw = new byte[16];

        byte[] keyBytes = key.getBytes("UTF-8");
        int len = keyBytes.length;
        System.arraycopy(keyBytes, 0, raw, 0, len <= 16 ? len : 16);

        SecretKeySpec skeyspec = new SecretKeySpec(raw, "AES");
        cipher.init(Cipher.DECRYPT_MODE, skeyspec, new IvParameterSpec(raw));
        byte[] decrypted = new byte[0];
        try {
            decrypted = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
        } catch (Exception ex) {
            Log.d("Erron in Decryption", ex.toString());
        }
        decryptedString = new String(decrypted, "UTF-8");
        Log.d("Hash", new String(decrypted, "UTF-8"));
        return new String(decrypted, "UTF-8");
    }
}
