/*
 * Records that a bus in-charge has reached the compartment by taking a location-stamped photo,
 * uploading it, and then posting an encrypted status request. On creation it asks for location and
 * camera permissions, reads the device location, and stores the coordinates and a geocoded address
 * in Preferences. The capture button starts the camera. onActivityResult compresses the photo,
 * draws a text overlay on it and saves it back, and sets profileBase64, which the submit button
 * requires. Submitting uploads the file through FileUploader and sends the returned path, with the
 * radio choice and coordinates, through submitData. A successful reply stops LocationService and
 * returns to HomeActivity.
 */
package com.garnotra.yogaemsapp.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.provider.Settings;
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
import com.garnotra.yogaemsapp.Utils.LocationService;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.Utils.SPSProgressDialog;
import com.garnotra.yogaemsapp.databinding.ActivityReachedCompartmentBinding;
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

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReachedCompartmentActivity extends AppCompatActivity {

    ReachedCompartmentActivity activity;
    ActivityReachedCompartmentBinding activityReachedCompartmentBinding;
    LatLng currentLatLng;
    private double latitude, longitude;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient fusedLocationClient;
     File onephotoFile;
    /**
     * Request code shared by isRequiredPermissionsAdded and onRequestPermissionsResult, so the
     * grant result can be matched to the request.
     */
    private int REQUEST_MULTIPLE_PERMISSIONS = 1001;
    public static final int TOP_CAMERA_CAPTURE_IMAGE_REQUEST_CODE_CHILD_PHOTO_1 = 1003;
    /**
     * Request code passed to captureImage and checked in onActivityResult to pick out the camera
     * result.
     */
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private Uri tempUri;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private Location mLastKnownLocation;
    private String path;
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    ContentResolver resolver;
    ContentValues contentValues;
    byte[] byteArray;
    private byte[] decodedByteArray;
    File compressedImage;
    private String latLong;
    private String strLat;
    private String strlong;
    /**
     * Empty until a photo has been compressed and stamped in onActivityResult. The submit button
     * refuses to upload while it is empty, so it acts as the "photo ready" flag.
     */
    private String profileBase64 = "";
    Geocoder geocoder;
    /**
     * Written by Encrypt as a side effect. submitImage reads this field rather than the return
     * value, so if Encrypt throws, the previous value (initially "") is sent.
     */
    String encrypted = "";
    /**
     * Written by Decrypt. submitData parses this field after the decrypt call. If Decrypt throws
     * before assigning it, the value from an earlier call is parsed.
     */
    String decryptedString = "";
    String jsonFormattedString = "";
    private Bitmap myBitmap;
    private ImageView imageview;
    /**
     * Target file for the camera output, set by captureImage and read by onActivityResult as the
     * source to compress.
     */
    File photoFile;
    String topProfileBase64ChildPhoto = "";
    String imei = "";
    private String geoAddress = "";
    /**
     * Holds "Y" or "N" from the radio group. It is sent as param3 and stays null until the user
     * picks an option.
     */
    private String rbPassengersBoarded;
    /**
     * Filled by getDeviceLocation only when a last-known fix exists. Otherwise it stays "" and an
     * empty latitude and longitude are sent as param5 and param6.
     */
    String lat = "";
    String lng = "";

    List<Address> addresses = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reached_compartment);
        activity = this;
        // The second setContentView replaces the plain layout with the binding's root. Later
        // findViewById calls, such as the toolbar lookup, therefore resolve against the binding's
        // view tree.
        activityReachedCompartmentBinding = ActivityReachedCompartmentBinding.inflate(getLayoutInflater());
        setContentView(activityReachedCompartmentBinding.getRoot());

        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(this, Locale.getDefault());

        // Only prompts once here. If the user leaves GPS off or returns from settings, nothing
        // re-checks it.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

        // When permissions are missing, this call triggers the system request and returns false.
        // The location lookup then happens in onRequestPermissionsResult instead.
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
        }

        activityReachedCompartmentBinding.ivCaptureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any permission is still missing, the tap only re-requests permissions and no
                // capture starts. The user has to tap again after granting.
                if (isRequiredPermissionsAdded()) {captureImage(CAMERA_CAPTURE_IMAGE_REQUEST_CODE);}

            }
        });

        activityReachedCompartmentBinding.rgPassengersBoarded.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbPassengersBoardedYes:
                        rbPassengersBoarded = "Y";
                        break;
                    case R.id.rbPassengersBoardedNo:
                        rbPassengersBoarded = "N";
                        break;
                }
            }
        });

        activityReachedCompartmentBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCheckedRadioButtonId returns -1 when no option is selected, so the Y/N answer
                // is enforced before the photo check.
                if (activityReachedCompartmentBinding.rgPassengersBoarded.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(ReachedCompartmentActivity.this, "All Passengers is Boarded  ?", Toast.LENGTH_SHORT).show();
                }else if (profileBase64.isEmpty()) {
                    Toast.makeText(activity, "Please Capture Image", Toast.LENGTH_SHORT).show();

                }
                else {
                    // compressedImage is non-null here because profileBase64 is only set after
                    // compression succeeded in onActivityResult. It holds the stamped PNG bytes
                    // written back to it, so the uploaded file carries the overlay.
                    submitImage("i", Uri.fromFile(compressedImage), myBitmap);
                }

            }
        });

        toolbarSnippet();

    }

    /**
     * Sets the toolbar title and makes the image_offline icon close the activity without
     * submitting.
     */
    void toolbarSnippet() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView title = toolbar.findViewById(R.id.tv_toolbar_title);
        title.setText("Reached Compartment");
        ImageView imageView = toolbar.findViewById(R.id.image_offline);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only grantResults[0] is checked, which is the first permission that was missing when
        // requested. For example, if only CAMERA was missing, its grant alone triggers the
        // location lookup.
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getDeviceLocation();
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        /*
         * Get the most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */

       mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(ReachedCompartmentActivity.this);

        // The last-known location is read asynchronously. When the task succeeds with a non-null
        // fix, lat and lng are filled and stored in Preferences, which processingBitmap and
        // submitImage later read.
        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                if (task.isSuccessful()) {
                    mLastKnownLocation = task.getResult();
                    // Returning here also skips storing lat and lng, so on a device without a
                    // geocoder backend the coordinates are never saved by this method.
                    if (!Geocoder.isPresent()) {
                        Toast.makeText(ReachedCompartmentActivity.this, "No Geo Coder Available", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (mLastKnownLocation != null) {

                        currentLatLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                         lat = String.valueOf(currentLatLng.latitude);
                        lng = String.valueOf(currentLatLng.longitude);

                        Log.d("Latitude", lat);
                        Log.d("Longitude", lng);
                        Preferences.getIns().setLatitude(lat);
                        Preferences.getIns().setLongitude(lng);

                        try {
                            // Asks for at most one address. An IOException leaves addresses as the
                            // empty list from the field initializer, so the block below is
                            // skipped.
                            addresses = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (addresses != null && addresses.size() > 0) {

                            String locality = addresses.get(0).getLocality();
                            String subLocality = addresses.get(0).getAdminArea();
                            String city = addresses.get(0).getCountryName();
                            String pin_code = addresses.get(0).getPostalCode();
                            String knownName = addresses.get(0).getFeatureName();

                            // String concatenation turns any null component into the text "null".
                            // For example, a missing postal code ends the address with ",null".
                            String get_Address = knownName + "," + locality + "," + subLocality + "," + city + "," + pin_code;
                            Log.d("Geo_Address", knownName + "," + locality + "," + subLocality + "," + city + "," + pin_code);
                            Preferences.getIns().setGeoAddress(get_Address);
                        }
                    } else {
                        // No cached fix, so this requests high-accuracy updates every 10 seconds,
                        // or as often as every 5 seconds.
                        LocationRequest locationRequest = LocationRequest.create();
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
                                // The callback stores the first fix and unregisters itself. It
                                // only updates mLastKnownLocation; lat, lng and the Preferences
                                // values are not refreshed from it.
                                mLastKnownLocation = locationResult.getLastLocation();
                                mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
                            }
                        };
                        mFusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
                    }
                }
            }
        });
    }

    private void buildAlertMessageNoGps() {
        // Non-cancelable dialog, so the user must choose. Yes opens the system location settings
        // and No just closes the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Your GPS is disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                final Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);
                            }
                        });

        builder.setNegativeButton(getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Collects whichever of the coarse location, fine location and camera permissions are not yet
     * granted. If any are missing, it requests them in one batch and returns false; otherwise it
     * returns true.
     */
    private boolean isRequiredPermissionsAdded() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();

        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA
        };

        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(activity, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        }

        return true;
    }


    /**
     * Prepares the file the camera app will write to and launches the capture. The imageFromCamera
     * argument comes back as requestCode in onActivityResult.
     */
    private void captureImage(int imageFromCamera) {
        try {
            String filename = generateFileName();
            String fileUri;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                resolver = getContentResolver();
                contentValues = new ContentValues();
                // On Android 10 and above, a MediaStore row is inserted under DCIM/CM_APP and the
                // camera writes to the returned content Uri.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/CM_APP");
                contentValues.put(MediaStore.MediaColumns.TITLE, filename);
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                tempUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Log.d("filename: ", filename);
                Log.d("mUri: ", tempUri.toString());

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    // photoFile is pointed at the matching filesystem path, name plus ".jpg", so
                    // onActivityResult can read the capture as a File. It is only assigned if the
                    // folder exists or mkdir succeeds; otherwise it keeps its previous value.
                    File file = new File("/storage/emulated/0/DCIM/CM_APP/");
                    if (file.exists()) {
                        fileUri = "/storage/emulated/0/DCIM/CM_APP/" + "" + filename + ".jpg";
                        photoFile = new File(fileUri);
                    } else if (file.mkdir()) {
                        fileUri = "/storage/emulated/0/DCIM/CM_APP/" + "" + filename + ".jpg";
                        photoFile = new File(fileUri);
                    }
                }
            } else {
                // Below Android 10, the folder sits directly under external storage. It is created
                // if absent, and a millisecond-timestamp name keeps each capture unique.
                File folder = new File(Environment.getExternalStorageDirectory(), "CM_APP");

                if (!folder.isDirectory()) {
                    folder.mkdirs();
                }

                if (!folder.exists()) {
                    folder.mkdirs();
                }
                photoFile = new File(folder.getPath() + "/" + System.currentTimeMillis() + ".jpg");
                photoFile.getParentFile().mkdirs();
                // The empty file is created before launch so FileProvider can build a content Uri
                // for it.
                photoFile.createNewFile();
                Log.d("photoFile", "" + photoFile);
                tempUri = Uri.fromFile(photoFile);
            }

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The file is shared through a FileProvider with authority package name plus
                    // ".fileProvider". The flag grants the camera app access to that Uri.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photoFile));

                } else {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                }

            }

            startActivityForResult(cameraIntent, imageFromCamera);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture gives a result other than RESULT_OK and leaves the previous photo
        // and profileBase64 untouched.
        if (resultCode == RESULT_OK) {

            if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
                // Cleared first so a failed compression below leaves the submit button blocked,
                // instead of reusing an older photo.
                profileBase64 = "";
                onephotoFile = null;
                try {
                    // Downscales to fit within 350 by 250 pixels at quality 75 in WebP format. The
                    // result is written to the public Pictures directory, not over the original
                    // capture.
                    compressedImage = new Compressor(this)
                            .setMaxWidth(350)
                            .setMaxHeight(250)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.WEBP)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                    android.os.Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(photoFile);
                    onephotoFile = photoFile;
                } catch (IOException e) {
                    Toast.makeText(this, "Exception :" + e.getMessage(), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                    return;
                }
                myBitmap = null;

                try {
                    myBitmap = new Compressor(this).compressToBitmap(compressedImage);
                    // The date, address and source arguments are passed empty. The overlay takes
                    // its coordinates from Preferences and its time from getTimeStamp.
                    myBitmap = processingBitmap(myBitmap, "", "",
                            "");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    myBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byteArray = byteArrayOutputStream.toByteArray();
                    // Overwrites the compressed file with the stamped image re-encoded as PNG at
                    // quality 100. This file is what submitImage uploads.
                    Files.write(compressedImage.toPath(), byteArray);

                    // NO_WRAP keeps the Base64 on one line. A non-empty value here is what unlocks
                    // submission.
                    profileBase64 = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                    decodedByteArray = Base64.decode(profileBase64, Base64.DEFAULT);
                    latLong = strLat + "," + strlong;

                    activityReachedCompartmentBinding.ivCaptureImage.setImageBitmap(myBitmap);


                } catch (IOException e) {
                    Toast.makeText(this, "Exception :" + e.getMessage(), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Copies the bitmap onto a new canvas of the same size and config, falling back to ARGB_8888
     * when getConfig returns null. It then draws four lines of white shadowed 15-pixel text near
     * the bottom-left corner.
     */
    public Bitmap processingBitmap(Bitmap bitmap, String date, String address,
                                   String source) {

        Bitmap.Config config = bitmap.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Log.d("BitMap:", bitmap.getHeight() + "* " + bitmap.getWidth());
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                config);

        Rect rectText = new Rect();
        Canvas newCanvas = new Canvas(newBitmap);
        newCanvas.drawBitmap(bitmap, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(15);
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(10.0f, 10.0f, 10.0f, Color.BLACK);
        paint.getTextBounds(address, 0, address.length(), rectText);

        // The baselines are measured up from the bottom edge. For a 250-pixel-high image, the
        // lines land at y = 155, 180, 205 and 230, all at x = 5.
        newCanvas.drawText("Reached Compartment", 5, bitmap.getHeight() - 95, paint);
        newCanvas.drawText("Lat" + Preferences.getIns().getLatitute(), 5, bitmap.getHeight() - 70, paint);
        newCanvas.drawText("Lng:" + Preferences.getIns().getLongitude(), 5, bitmap.getHeight() - 45, paint);
        newCanvas.drawText("Time Stamp: " + getTimeStamp(), 5,bitmap.getHeight() - 20, paint);
        return newBitmap;

    }

    /**
     * Builds day-month-year,hour:minute:second with each field padded to two digits. For example,
     * Calendar.MONTH of 2 becomes 3 and then "03", and an hour of 9 becomes "09".
     */
    public static String getTimeStamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        String year = "" + calendar.get(Calendar.YEAR);
        String month = "" + (calendar.get(Calendar.MONTH) + 1);

        if (month.length() == 1) {
            month = "0" + month;
        }

        String day = "" + calendar.get(Calendar.DATE);
        if (day.length() == 1) {
            day = "0" + day;
        }

        String hour = "" + calendar.get(Calendar.HOUR_OF_DAY);
        if (hour.length() == 1) {
            hour = "0" + hour;
        }

        String minute = "" + calendar.get(Calendar.MINUTE);
        if (minute.length() == 1) {
            minute = "0" + minute;
        }

        String second = "" + calendar.get(Calendar.SECOND);
        if (second.length() == 1) {
            second = "0" + second;
        }
        return day + "-" + month + "-" + year + ","
                + hour + ":" + minute + ":" + second;
    }

    /**
     * Returns a timestamp name of the form year-month-day-hour-minute-second in the default
     * locale. Captures within the same second get the same name.
     */
    private String generateFileName() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
        Date now = new Date(System.currentTimeMillis());
        String date = dateFormat.format(now);
        date = date.replace(" ", "");
        return date;
    }

    /**
     * Strips a literal ".0" suffix so a value stored as a double prints as a whole number: "12.0"
     * becomes "12". "12.50" and null are returned as given.
     */
    public String removeTrailingZero(String value) {
        if (value != null && value.endsWith(".0")) {
            return value.substring(0, value.length() - 2);
        }
        return value;
    }

    /**
     * Shows a progress dialog and uploads the file to the photo or video endpoint depending on
     * fileType. Only a successful upload whose response has code true leads on to submitData.
     * Other outcomes dismiss the dialog and are only logged, with no message to the user.
     */
    private void submitImage(final String fileType, Uri fileUri, Bitmap imageBitmap) {

        Log.d("submitImage", "Starting upload process...");

        SPSProgressDialog.showProgressDialog(this);
        Log.d("submitImage", "Progress dialog shown.");

        // fileUri comes from Uri.fromFile, so the "file" branch of getFileExtensionFromUri applies
        // and the extension is read from the path.
        String fileExtension = getFileExtensionFromUri(this, fileUri);
        Log.d("submitImage", "File Extension: " + fileExtension);
        String url = BaseUrls.server("wss://garnotra2.ap.gov.in/socupload/") + (fileType.equalsIgnoreCase("i") ? "uploadphotos" : "uploadvideo");


        FileUploader fileUploader = new FileUploader(
                this,
                url,
                "BUSINCHARGE",
                "REACHEDCOMPARTMENT",
                String.valueOf(Preferences.getIns().getUserID()),
                "nas",
                fileUri,
                fileExtension,
                (isSuccess, message) -> runOnUiThread(() -> {
                    Log.d("submitImage", "Upload callback received. Success: " + isSuccess + ", Message: " + message);
                    SPSProgressDialog.dismissProgressDialog();
                    Log.d("submitImage", "Progress dialog dismissed.");

                    if (isSuccess) {
                        try {
                            Gson gson = new Gson();
                            FileUploadResponse uploadResponse = gson.fromJson(message, FileUploadResponse.class);


                            if (uploadResponse.isCode()) {
                                path = uploadResponse.getPath();


                                // Packs bus id, passengers-boarded answer, uploaded path,
                                // coordinates and secretariat code into the generic param slots,
                                // with request type "6002". Latitude and longitude appear both in
                                // the param slots from the fields and in the dedicated fields from
                                // Preferences.
                                CommonInput request = new CommonInput();
                                request.setParam1(removeTrailingZero(Preferences.getIns().getBusId()));
                                request.setParam2("");
                                request.setParam3(rbPassengersBoarded);
                                request.setParam4(path);
                                request.setParam5(lat);
                                request.setParam6(lng);
                                request.setParam7(removeTrailingZero(Preferences.getIns().getSecretariatCode()));
                                request.setType("6002");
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
                                request.setLogfoldername("reached_compartment_submit");
                                request.setIslogstore("Yes");
                                request.setRequestip(Preferences.getIns().getIMEI());


                                // The whole request is serialized to JSON, encrypted with the
                                // stored hsk value, and sent as the single _Clients3a2 field of a
                                // fresh CommonInput.
                                String json = new  Gson().toJson(request);

                                try {
                                    Encrypt(json, Preferences.getIns().getHskValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                CommonInput encryptedRequest = new CommonInput();
                                encryptedRequest.set_Clients3a2(encrypted);
                                submitData(encryptedRequest);


                                Log.d("submitImage", "Upload succeeded: " + message+","+path);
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

        fileUploader.startUpload();
        Log.d("submitImage", "FileUploader started.");
    }

    /**
     * A content Uri gets its extension from the MIME type reported by the resolver. A file Uri
     * gets it from the path's suffix. Both results lack a leading dot, and an unknown type gives
     * "".
     */
    public String getFileExtensionFromUri(Context context, Uri uri) {
        String extension = null;

        // Check if the Uri has a content scheme
        if (uri.getScheme().equals("content")) {
            ContentResolver contentResolver = context.getContentResolver();
            // Get the MIME type from the Uri
            String mimeType = contentResolver.getType(uri);

            // Get the file extension from the MIME type
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            extension = mimeTypeMap.getExtensionFromMimeType(mimeType); // No dot added
        } else if (uri.getScheme().equals("file")) {
            // For a file Uri, we can use the path to get the extension directly
            String filePath = uri.getPath();
            if (filePath != null) {
                extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(filePath)).toString()); // No dot added
            }
        }

        // Return the extension, or an empty string if not found
        return extension != null ? extension : "";
    }

    /**
     * Does nothing but show a toast when offline. Otherwise it posts the encrypted request,
     * decrypts the data field of the reply, parses it as JSON and acts on the code and first
     * detail entry.
     */
    private void submitData(CommonInput request) {

        if (HFAUtils.isOnline(ReachedCompartmentActivity.this.activity)) {
            SPSProgressDialog.showProgressDialog(ReachedCompartmentActivity.this.activity);
            Call<AcceptedNotification> call = RestAdapter.createServiceAfterLogin(ApiCall.class).submitData(request);
            call.enqueue(new Callback<AcceptedNotification>() {
                @Override
                public void onResponse(Call<AcceptedNotification> call, Response<AcceptedNotification> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                          // A failed decrypt inside Decrypt yields an empty string. An empty
                          // string makes JSONTokener throw, leaving jsonFormattedString as "",
                          // which Gson turns into null, so the user sees the retry toast.
                          Decrypt(response.body().getData(),Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // nextValue parses the decrypted text and toString re-serializes it,
                            // so Gson below receives normalized JSON.
                            jsonFormattedString = new JSONTokener(decryptedString).nextValue().toString();
                            Log.d("Format", jsonFormattedString);
                        } catch (JSONException e) {
                            jsonFormattedString = "";
                            e.printStackTrace();
                        }

                    AcceptedNotification submitResponse = new Gson().fromJson(jsonFormattedString, AcceptedNotification.class);
                        if (submitResponse == null) {
                            HFAUtils.showToast(ReachedCompartmentActivity.this.activity, ReachedCompartmentActivity.this.getResources().getString(R.string.please_retry));
                            return;
                        }

                        if (submitResponse.getCode().equalsIgnoreCase("true")) {

                            // Assumes the details list has at least one entry. Status "1" marks
                            // the compartment as reached in Preferences; any other status only
                            // shows the server's status text.
                            if (submitResponse.getDetails().get(0).getStatus().equalsIgnoreCase("1")){
                                Preferences.getIns().setReachedCompartment("1");

                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                                builder.setTitle("Note");
                                builder.setMessage(submitResponse.getDetails().get(0).getStatusText()).setCancelable(false);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();

                                        stopLocationService();

                                        Intent intent = new Intent(activity, HomeActivity.class);
                                        // CLEAR_TOP returns to an existing HomeActivity in the
                                        // back stack and removes the activities above it, this one
                                        // included.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);

                                    }
                                }).show();

                            }else {

                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                                builder.setTitle("Note");
                                builder.setMessage(submitResponse.getDetails().get(0).getStatusText()).setCancelable(false);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();

                                    }
                                }).show();

                            }

                        } else {
                            HFAUtils.showToast(ReachedCompartmentActivity.this.activity, submitResponse.getMessage());
                        }
                    } else if (response.code() == 403 ||
                            response.code() == 401 || response.code() == 0) {
                        // no message shown for these codes
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(ReachedCompartmentActivity.this.activity, jObjError.getJSONObject("error").getString("message"));

                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AcceptedNotification> call, Throwable t) {
                    // Both branches show the same retry toast and dismiss the progress dialog;
                    // only the non-timeout branch logs the error.
                    if (t instanceof SocketTimeoutException) {
                        HFAUtils.showToast(ReachedCompartmentActivity.this.activity, ReachedCompartmentActivity.this.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        HFAUtils.showToast(ReachedCompartmentActivity.this.activity, ReachedCompartmentActivity.this.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(ReachedCompartmentActivity.this.activity, ReachedCompartmentActivity.this.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Encrypts the UTF-8 bytes of Data with AES in CBC mode with PKCS5 padding. The result is
     * stored in the encrypted field as Base64 and also returned. Base64.DEFAULT inserts line
     * breaks into long output.
     */
    public String Encrypt(String Data, String userSecurityKey) throws Exception {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // key bytes are zero-padded or cut to 16 and also used as the IV
        byte[] key = new byte[16];
        byte[] b = userSecurityKey.getBytes("UTF-8");
        int len = b.length;
        if (len > key.length) len = key.length;
        System.arraycopy(b, 0, key, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(key);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] results = cipher.doFinal(Data.getBytes("UTF-8"));
        encrypted = Base64.encodeToString(results, Base64.DEFAULT);
        Log.d("Hash", encrypted);
        return encrypted;
    }

    /**
     * Mirrors Encrypt, deriving the same 16-byte key and IV from userSecurityKey so a reply
     * encrypted the same way can be read back. The result is also stored in decryptedString.
     */
    public String Decrypt(String Data, String userSecurityKey) throws Exception {

        //Create Byte for securitykey
        String decrypted;
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key = new byte[16];
        byte[] b = userSecurityKey.getBytes("UTF-8");
        int len = b.length;
        if (len > key.length) len = key.length;
        System.arraycopy(b, 0, key, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(key);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        // Starting from an empty array means a decoding or padding failure is only logged, and the
        // method returns "" instead of throwing.
        byte[] results = new byte[0];
        try {
            results = cipher.doFinal(Base64.decode(Data, Base64.DEFAULT));

        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
        }

        decrypted = new String(results, "UTF-8");
        decryptedString = decrypted;
        Log.d("Hash", decrypted);

        return decrypted;
    }

    /**
     * Sends the action "stopLocationService" to LocationService through startService, and only
     * when the service is found running.
     */
    private void stopLocationService() {

        if (isLocationServiceRunning()) {
            Intent serviceIntent = new Intent(getApplicationContext(), LocationService.class);
            serviceIntent.setAction("stopLocationService");
            startService(serviceIntent);

            Toast.makeText(this, "Location Service Stopped", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Scans the running services for one whose class name equals LocationService's. It returns
     * true on the first match.
     */
    private boolean isLocationServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (LocationService.class.getName().equals(service.service.getClassName())) {
                Log.d("LOCATION_UPDATE", "Service is running");
                return true;
            }
        }
        Log.d("LOCATION_UPDATE", "Service is NOT running");
        return false;

    }
}
