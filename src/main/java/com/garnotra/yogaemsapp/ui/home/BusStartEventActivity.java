/*
 * Records a bus start event from a single activity. On creation it asks for location and camera
 * permissions and reads the device's last known location, saving latitude, longitude and a
 * reverse-geocoded address in Preferences. Tapping the image view launches the camera app. The
 * result is compressed, stamped with the event label, coordinates and time, and its Base64 form is
 * kept as the gate for submitting. Submit uploads the stamped file through FileUploader, then puts
 * the returned path and the form values into a CommonInput, AES-encrypts its JSON with the stored
 * hsk value and posts it. The encrypted reply is decrypted, and a status of 1 starts
 * LocationService and sends the user home.
 */
package com.garnotra.yogaemsapp.ui.home;

import android.Manifest;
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.garnotra.yogaemsapp.databinding.ActivityBusStartEventBinding;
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

/**
 * Its fields carry state between asynchronous steps, so the order matters: the camera result fills
 * the image fields before submit reads them, and the upload callback fills path before the
 * encrypted request is built.
 */
public class BusStartEventActivity extends AppCompatActivity {
    /**
     * A self-reference used as the Context inside anonymous listeners and Retrofit callbacks,
     * where `this` would name the inner class instead of the activity.
     */
    BusStartEventActivity activity;
    ActivityBusStartEventBinding activityBusStartEventBinding;
    private ImageView imageview;
    Geocoder geocoder;
    private Bitmap myBitmap;
    byte[] byteArray;
    private byte[] decodedByteArray;
    /**
     * Stays empty until a capture has been compressed and stamped. The submit handler refuses to
     * upload while it is empty, so it is the only check that a photo exists.
     */
    private String profileBase64 = "";
    /**
     * Request code passed to captureImage and matched in onActivityResult to recognise the camera
     * result.
     */
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    public static final int TOP_CAMERA_CAPTURE_IMAGE_REQUEST_CODE_CHILD_PHOTO_1 = 1003;
    private Uri tempUri;
    /**
     * File the camera is told to write into. captureImage sets it and onActivityResult reads it,
     * so both must refer to the same capture.
     */
    File photoFile;
    File onephotoFile;
    private String strLat;
    private String strlong;
    LatLng currentLatLng;
    private String latLong;
    /**
     * Request code used by isRequiredPermissionsAdded. onRequestPermissionsResult treats it the
     * same as REQUEST_ID_MULTIPLE_PERMISSIONS.
     */
    private int REQUEST_MULTIPLE_PERMISSIONS = 1001;

    /**
     * Encrypt stores its Base64 output here as well as returning it. submitImage reads this field,
     * not the return value, when it builds the request body.
     */
    String encrypted = "";
    /**
     * Decrypt stores its plaintext here. submitData parses this field, so a failed decryption
     * leaves whatever text the field already held.
     */
    String decryptedString = "";
    private double latitude;
    private double longitude;
    /**
     * Holds "Y" or "N" from the radio group listener and is sent as param2 of the request.
     */
    private String rbPassengersBoarded;
    /**
     * Server-side path of the uploaded photo, taken from the upload response and sent as param3.
     */
    private String path;
    String jsonFormattedString = "";
    String topProfileBase64ChildPhoto = "";

    private FusedLocationProviderClient fusedLocationClient;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1222;
    String imei = "";
    private LocationCallback locationCallback;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private Location mLastKnownLocation;
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    /**
     * Holds the compressed copy of the photo. It is then overwritten with the stamped PNG bytes,
     * and its file Uri is what submit uploads.
     */
    File compressedImage;
    ContentResolver resolver;
    ContentValues contentValues;
    private String geoAddress = "";
    String lat = "";
    String lng = "";

    /**
     * Starts as an empty list, so if geocoding throws the size check below simply skips storing an
     * address.
     */
    List<Address> addresses = new ArrayList<Address>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root replaces this layout two lines below. From then on, findViewById in
        // toolbarSnippet and in the submit handler searches the bound view tree.
        setContentView(R.layout.activity_bus_start_event);
        activity = this;
        activityBusStartEventBinding = ActivityBusStartEventBinding.inflate(getLayoutInflater());
        setContentView(activityBusStartEventBinding.getRoot());
        LocationManager lm=(LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(BusStartEventActivity.this, Locale.getDefault());
        // A disabled GPS provider only prompts the user. The permission and location steps below
        // run either way.
        if ( !lm.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
            buildAlertMessageNoGps();
        }
        // Returns true only when coarse location, fine location and camera are all granted.
        // Otherwise it fires a permission request, and the grant then calls getDeviceLocation from
        // onRequestPermissionsResult.
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
        }
        // When fine location is missing, this asks again using a larger set that also includes
        // READ_PHONE_STATE.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            checkAndRequestPermissions();
        }
        activityBusStartEventBinding.ivCaptureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With any permission missing, a tap only requests permissions, and the user must
                // tap again after granting them to open the camera.
                if (isRequiredPermissionsAdded()) {
                    captureImage(CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                }
            }
        });
        // The passenger-count section is shown only for "Yes", so "No" hides the field but keeps
        // any text already typed in it.
        activityBusStartEventBinding.rgPassengersBoarded.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbPassengersBoardedNo:
                    rbPassengersBoarded ="N";
                    activityBusStartEventBinding.llBoarded.setVisibility(View.GONE);
                    break;
                case R.id.rbPassengersBoardedYes:
                    rbPassengersBoarded ="Y";
                    activityBusStartEventBinding.llBoarded.setVisibility(View.VISIBLE);
                    break;
            }
        });
        activityBusStartEventBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns -1 when no radio button is selected.
                if (activityBusStartEventBinding.rgPassengersBoarded.getCheckedRadioButtonId() == -1){
                    Toast.makeText(BusStartEventActivity.this, "All Passengers Boarded  ?", Toast.LENGTH_SHORT).show();
                }
                else {
                    RadioButton radioButton = findViewById(activityBusStartEventBinding.rgPassengersBoarded.getCheckedRadioButtonId());
                    String selectedOption = radioButton.getText().toString();
                    // Validation runs in a fixed order: a selection, then a count when the label
                    // reads "Yes", then a captured photo. The label text is compared, not the view
                    // id.
                    if (selectedOption.trim().equalsIgnoreCase("Yes") && activityBusStartEventBinding.edtNoofParticipantsBoarded.getText().toString().isEmpty()){
                        Toast.makeText(BusStartEventActivity.this, "Please Enter No of Passengers", Toast.LENGTH_SHORT).show();
                    } else{
                        if (profileBase64.isEmpty()) {
                            Toast.makeText(BusStartEventActivity.this, "Please Capture Image", Toast.LENGTH_SHORT).show();
                        } else {
                            // "i" makes submitImage choose the photo upload type. The file
                            // uploaded is the stamped compressed image, not the original camera
                            // file.
                            submitImage("i", Uri.fromFile(compressedImage), myBitmap);
                        }
                    }
                }
            }
        });
        toolbarSnippet();
    }

    /**
     * Sets the toolbar title and makes the image_offline icon close the activity.
     */
    void toolbarSnippet() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView title = toolbar.findViewById(R.id.tv_toolbar_title);
        title.setText("Bus Start Event");
        ImageView ivHeaderLogo = toolbar.findViewById(R.id.image_offline);
        ivHeaderLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry of grantResults is checked, which is the first permission in the
        // requested array. For example, fine location granted and camera denied still counts as
        // granted here.
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS || requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission is granted
                getDeviceLocation();
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks the fused provider for the cached last location. If one exists, it saves the
     * coordinates and geocoded address in Preferences. If none is cached, it starts high-accuracy
     * updates that keep one fix in mLastKnownLocation and then unregister themselves. That later
     * fix is not written to Preferences.
     */
    private void getDeviceLocation() {
        mFusedLocationProviderClient
                = LocationServices
                .getFusedLocationProviderClient(
                        BusStartEventActivity.this);

        Task<Location> locationResult
                = mFusedLocationProviderClient
                .getLastLocation();
        locationResult.addOnCompleteListener(
                new OnCompleteListener<Location>() {

                    @Override
                    public void onComplete(
                            @NonNull Task<Location> task)
                    {

                        if (task.isSuccessful()) {

                            mLastKnownLocation
                                    = task.getResult();

                            // Returns before the coordinates are saved, so Preferences keep
                            // whatever latitude and longitude they held earlier.
                            if (!Geocoder.isPresent()) {
                                Toast.makeText(BusStartEventActivity.this,
                                        "No Geo Coder Available",
                                        Toast.LENGTH_LONG).show();
                                return;
                            }
                            if (mLastKnownLocation != null) {
                                currentLatLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                                // Doubles become plain decimal strings, for example 12.9716
                                // becomes "12.9716". These strings are what the photo stamp and
                                // the request fields later read back from Preferences.
                                lat = String.valueOf(currentLatLng.latitude);
                                lng = String.valueOf(currentLatLng.longitude);
                                Log.d("Latitude", lat);
                                Log.d("Longitude", lng);
                                Preferences.getIns().setLatitude(lat);
                                Preferences.getIns().setLongitude(lng);
                                try {
                                    // Asks for at most one address. An IOException is only logged,
                                    // and addresses keeps its previous value.
                                    addresses = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                String fullAddress ="";
                                if (addresses != null && addresses.size() > 0) {
                                    String city = addresses.get(0).getLocality();
                                    String state = addresses.get(0).getAdminArea();
                                    String country = addresses.get(0).getCountryName();
                                    String postalCode = addresses.get(0).getPostalCode();
                                    String knownName = addresses.get(0).getFeatureName();
                                    // The five parts are joined with commas in feature, city,
                                    // state, country, postal code order. A missing part shows up
                                    // as the text "null", because string concatenation turns null
                                    // into that word.
                                    fullAddress = knownName + "," + city + "," + state + "," + country + "," + postalCode;
                                    Log.d("Geo_Address", knownName + "," + city + "," + state + "," + country + "," + postalCode);
                                    Preferences.getIns().setGeoAddress(fullAddress);
                                }

                            } else {

                                final LocationRequest locationRequest
                                        = LocationRequest.create();
                                // Intervals are in milliseconds: an update every 10 seconds, and
                                // never more often than every 5.
                                locationRequest.setInterval(10000);
                                locationRequest.setFastestInterval(
                                        5000);
                                locationRequest.setPriority(
                                        LocationRequest.PRIORITY_HIGH_ACCURACY);
                                locationCallback
                                        = new LocationCallback() {
                                    @Override
                                    public void onLocationResult(
                                            LocationResult locationResult) {
                                        super.onLocationResult(
                                                locationResult);

                                        // Guards against a null result before reading it.
                                        if (locationResult == null) {
                                            return;
                                        }
                                        mLastKnownLocation
                                                = locationResult.getLastLocation();
                                        // Unregistering after the first result makes the request
                                        // one-shot, so the provider stops delivering updates.
                                        mFusedLocationProviderClient.removeLocationUpdates(
                                                locationCallback);
                                    }
                                };
                                mFusedLocationProviderClient
                                        .requestLocationUpdates(
                                                locationRequest,
                                                locationCallback,
                                                null);
                            }
                        }
                    }
                });
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. "Yes" opens the system location
     * settings and "No" just closes it. GPS is not checked again when the user returns.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Your GPS is disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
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
     * Calling this has a side effect: whenever it returns false, it has already started a
     * permission request for just the missing permissions, using REQUEST_MULTIPLE_PERMISSIONS.
     */
    private boolean isRequiredPermissionsAdded() {
        String[] requiredPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};
        List<String> permissionsList = new ArrayList<>();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
            }

        }
        if (!permissionsList.isEmpty()) {
            ActivityCompat.requestPermissions(
                    activity,
                    permissionsList.toArray(new String[permissionsList.size()]),
                    REQUEST_MULTIPLE_PERMISSIONS
            );
            return false;
        }
        return true;
    }

    /**
     * The action argument is the request code that onActivityResult receives back. On Android Q
     * and later, the camera writes to a new MediaStore entry under DCIM/CM_APP. On older versions
     * it writes to an empty file shared through FileProvider.
     */
    private void captureImage(int action) {
        File file;
        try {
            String imageName = generateFileName();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                resolver = getContentResolver();
                contentValues = new ContentValues();
                // The MediaStore entry is placed in DCIM/CM_APP and typed as JPEG, with the
                // timestamp used as both title and display name.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/CM_APP");
                contentValues.put(MediaStore.MediaColumns.TITLE, imageName);
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                tempUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Log.d("filename: ", imageName);
                Log.d("mUri: ", tempUri.toString());
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                // On Q and later, photoFile is only a path the app builds itself. onActivityResult
                // compresses this file, not tempUri, so this path has to name the same image the
                // MediaStore entry points to.
                File mainFolder = new File("/storage/emulated/0/" + Environment.DIRECTORY_DCIM + "/CM_APP/");
                if (mainFolder.exists() || mainFolder.mkdir()) {
                    String path = "/storage/emulated/0/" + Environment.DIRECTORY_DCIM + "/CM_APP/" + imageName + ".jpg";
                    photoFile = new File(path);
                }
            }else {
                file = new File(Environment.getExternalStorageDirectory(), "CM_APP");
                if (!file.isDirectory()) {
                    file.mkdirs();
                }

                if (!file.exists()) {
                    file.mkdirs();
                }

                // The file name uses epoch milliseconds, unlike the timestamp name used on newer
                // versions. createNewFile makes an empty file for the camera to fill.
                photoFile = new File(file.getPath() + "/" + System.currentTimeMillis() + ".jpg");
                photoFile.getParentFile().mkdirs();
                photoFile.createNewFile();
                Log.d("photoFile", photoFile+"");
                tempUri = Uri.fromFile(photoFile);
            }
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The content Uri comes from the FileProvider whose authority is the package
                    // name plus ".fileProvider". The read grant flag goes with the Uri given to
                    // the camera app.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photoFile));
                } else {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                }
            }
            // The result arrives in onActivityResult, carrying this same request code.
            startActivityForResult(takePictureIntent, action);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture is ignored, so any photo taken earlier and its Base64 stay in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
                // Old results are cleared first, so if compression fails and this returns early,
                // submit stays blocked instead of sending the previous photo.
                profileBase64 = "";
                onephotoFile = null;
                try {
                    // Compresses photoFile to WEBP at quality 75, within a maximum of 350 by 250
                    // pixels, and writes it into the public Pictures directory.
                    compressedImage = new Compressor(BusStartEventActivity.this)
                            .setMaxWidth(350)
                            .setMaxHeight(250)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.WEBP)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(photoFile);
                    onephotoFile = photoFile;
                } catch (IOException e) {
                    Toast.makeText(this, "Exception :" + e.getMessage(), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                    return;
                }
                myBitmap = null;
                try {
                    // The compressed file is decoded again, stamped by processingBitmap and
                    // re-encoded as PNG. PNG is lossless, so the value 100 has no effect on it.
                    myBitmap = new Compressor(this).compressToBitmap(compressedImage);
                    myBitmap = processingBitmap(myBitmap, "", "", "");
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    myBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byteArray = stream.toByteArray();
                    // Writing the PNG bytes over compressedImage means the file uploaded at submit
                    // carries the text stamp.
                    Files.write(compressedImage.toPath(), byteArray);
                    // NO_WRAP keeps the Base64 on one line. Once this field is non-empty, the
                    // submit button accepts the photo.
                    profileBase64 = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                    decodedByteArray = Base64.decode(profileBase64, Base64.DEFAULT);
                    latLong = strLat + "," + strlong;
                    // Shows the stamped bitmap in the same view the user tapped to capture it.
                    activityBusStartEventBinding.ivCaptureImage.setImageBitmap(myBitmap);
                } catch (IOException ex) {
                    Toast.makeText(this, "Exception :" + ex.getMessage(), Toast.LENGTH_LONG).show();
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Draws the source bitmap into a new bitmap of the same size, using ARGB_8888 when the source
     * reports no config. It then writes four white 15-pixel text lines with a black shadow at x =
     * 5. Their baselines sit 95, 70, 45 and 20 pixels above the bottom edge. For a 250-pixel-high
     * image that gives y = 155, 180, 205 and 230.
     */
    public Bitmap processingBitmap(Bitmap bitmap, String clientName, String fullName, String address) {
        Bitmap.Config config = bitmap.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Log.d("BitMap:", bitmap.getHeight() + "* " + bitmap.getWidth());
        Bitmap dest = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
        Canvas canvas = new Canvas(dest);


        canvas.drawBitmap(bitmap, 0, 0, null);

        Rect rect;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(15);
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(10f, 10f, 10f, Color.BLACK);

        rect = new Rect();
        paint.getTextBounds(fullName, 0, fullName.length(), rect);
        canvas.drawText("BUS START EVENT", 5f, bitmap.getHeight() - 95f, paint);
        // The coordinates come from Preferences, so they show the last fix stored by
        // getDeviceLocation, not a fresh reading.
        canvas.drawText("Lat" + Preferences.getIns().getLatitute(), 5f, bitmap.getHeight() - 70f, paint);
        canvas.drawText("Lng:" + Preferences.getIns().getLongitude(), 5f, bitmap.getHeight() - 45f, paint);
        canvas.drawText("Time Stamp: " + getTimeStamp(), 5f, bitmap.getHeight() - 20f, paint);
        return dest;
    }

    /**
     * Builds a zero-padded day-month-year, hour:minute:second string from the current local time.
     * For example, day 5 of month 3 at 9:07:03 becomes "05-03-" followed by the year, then
     * ",09:07:03".
     */
    public static String getTimeStamp() {
        Calendar cal = Calendar.getInstance();
        cal.setTime( new Date());

        String year       =  "" + cal.get(Calendar.YEAR);
        String month      = "" + (cal.get(Calendar.MONTH) + 1);  // Months start at 0 (00)
        if (month.length() == 1)
            month  = "0" + month;

        String day        = "" + cal.get(Calendar.DAY_OF_MONTH);
        if (day.length() == 1)
            day  = "0" + day;

        String hour       = "" + cal.get(Calendar.HOUR_OF_DAY);
        if (hour.length() == 1)
            hour  = "0" + hour;

        String minute     = "" + cal.get(Calendar.MINUTE);
        if (minute.length() == 1)
            minute  = "0" + minute;

        String second     = "" + cal.get(Calendar.SECOND);
        if (second.length() == 1)
            second  = "0" + second;

        return day        		+ 	  "-" +
                month       		+ 	  "-" +
                year         		+ "," +
                hour        		+    ":" +
                minute      		+    ":" +
                second;
    }

    private String generateFileName() {
        // The name changes once per second, so two captures within the same second get the same
        // base name. The digits follow the default locale.
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date(System.currentTimeMillis())).replace(" ", "");
    }

    /**
     * Strips only a literal ".0" ending, so "12.0" becomes "12", while "12.50" and null are
     * returned unchanged.
     */
    public String removeTrailingZero(String value) {
        if (value != null && value.endsWith(".0")) {
            value = value.substring(0, value.length() - 2);
        }
        return value;
    }

    /**
     * Shows a progress dialog and starts the upload. The callback runs its body through
     * runOnUiThread, so the dialog, toasts and submitData all run on the main thread.
     */
    private void submitImage(String captureType, Uri uri, Bitmap bitmap) {
        Log.d("submitImage", "Starting upload process...");

        SPSProgressDialog.showProgressDialog(this);
        Log.d("submitImage", "Progress dialog shown.");

        String extension = getFileExtensionFromUri(this, uri);
        Log.d("submitImage", "File Extension: " + extension);

        // Any capture type other than "i" selects the video upload path. This screen only passes
        // "i".
        String uploadType = captureType.equalsIgnoreCase("i") ? "uploadphotos" : "uploadvideo";
        String wsUrl = BaseUrls.server("wss://uploads.example/socupload/") + uploadType;

        FileUploader uploader = new FileUploader(
                this, wsUrl, "BUSINCHARGE", "BUSSTARTEVENT",
                String.valueOf(Preferences.getIns().getUserID()), "nas", uri, extension,
                (success, message) -> runOnUiThread(() -> {
                    Log.d("submitImage", "Upload callback received. Success: " + success + ", Message: " + message);
                    SPSProgressDialog.dismissProgressDialog();
                    Log.d("submitImage", "Progress dialog dismissed.");

                    if (success) {
                        try {
                            Gson gson = new Gson();
                            FileUploadResponse res = gson.fromJson(message, FileUploadResponse.class);

                            // A false code from the upload response only dismisses the dialog and
                            // logs the reply. The user sees no message.
                            if (res.isCode()) {
                                this.path = res.getPath();
                                CommonInput request = new CommonInput();
                                // The bus id is trimmed of a trailing ".0", so a stored "12.0" is
                                // sent as "12".
                                request.setParam1(this.removeTrailingZero(Preferences.getIns().getBusId()));
                                request.setParam2(this.rbPassengersBoarded);
                                request.setParam3(this.path);
                                request.setParam4(Preferences.getIns().getLatitute());
                                request.setParam5(Preferences.getIns().getLongitude());
                                request.setParam6("");
                                // The count field is sent as it stands, even when "No" hid it, and
                                // may be empty.
                                request.setParam7(this.activityBusStartEventBinding.edtNoofParticipantsBoarded.getText().toString());
                                // The request type code for this event is fixed at "5002". The
                                // source is "Mob" followed by the stored version.
                                request.setType("5002");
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
                                String json = new Gson().toJson(request);
                                try {
                                    // If encryption throws, encrypted keeps its earlier value,
                                    // which starts as an empty string, and that value is still
                                    // wrapped and sent.
                                    Encrypt(json, Preferences.getIns().getHskValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                CommonInput body = new CommonInput();
                                // The server receives only the encrypted JSON, in the _Clients3a2
                                // field of a fresh CommonInput. Every other field of that body is
                                // left unset.
                                body.set_Clients3a2(encrypted);

                                this.submitData(body);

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
     * For a content Uri, it looks up the MIME type and maps it to an extension, for example
     * image/jpeg to "jpg". For a file Uri, it reads the extension from the path, so "/a/b.jpg"
     * gives "jpg". Any other scheme, or a failed lookup, yields an empty string.
     */
    public String getFileExtensionFromUri(Context context, Uri uri) {
        String extension = null;

        if (uri.getScheme().equals("content")) {
            ContentResolver contentResolver = context.getContentResolver();
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
        } else if (uri.getScheme().equals("file")) {
            String filePath = uri.getPath();
            if (filePath != null) {
                extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(filePath)).toString());
            }
        }

        return extension != null ? extension : "";
    }

    /**
     * Does nothing beyond a toast when offline. Otherwise it posts the encrypted request. Retrofit
     * on Android delivers the callbacks on the main thread, so the UI can be touched there
     * directly.
     */
    private void submitData(CommonInput request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);

            Call<AcceptedNotification> call = RestAdapter.createServiceAfterLogin(ApiCall.class).submitData(request);

            call.enqueue(new Callback<AcceptedNotification>() {
                @Override
                public void onResponse(Call<AcceptedNotification> call, Response<AcceptedNotification> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            // The reply's data field is Base64 ciphertext, decrypted with the same
                            // hsk value that encrypted the request.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // JSONTokener checks that decryptedString holds JSON. If decryption
                            // failed, the string is empty, parsing throws, and the empty result
                            // makes Gson return null, which leads to the retry toast below.
                            jsonFormattedString = new JSONTokener(decryptedString).nextValue().toString();
                            Log.d("Format", jsonFormattedString);
                        } catch (JSONException e) {
                            jsonFormattedString = "";
                            e.printStackTrace();
                        }
                        Gson gson = new Gson();
                        AcceptedNotification data = gson.fromJson(jsonFormattedString, AcceptedNotification.class);
                        if (data == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        if (data.getCode().equalsIgnoreCase("true")) {
                            // Only the first detail entry is read. Its status counts as success
                            // when it is "1", or "1.0" if the number arrived as a double.
                            if (data.getDetails().get(0).getStatus().equalsIgnoreCase("1") || data.getDetails().get(0).getStatus().equalsIgnoreCase("1.0")) {
                                // The location service is started and the bus event flag saved
                                // before the dialog appears, so both hold even if the user never
                                // presses OK.
                                startLocationService();
                                Preferences.getIns().setBusEvent("1");
                                new MaterialAlertDialogBuilder(activity).setTitle("Note").setMessage(data.getDetails().get(0).getStatusText()).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        Intent intent = new Intent(BusStartEventActivity.this.activity, HomeActivity.class);
                                        // CLEAR_TOP returns to an existing HomeActivity and closes
                                        // the screens stacked above it, this one included.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                }).show();
                            } else {
                                new MaterialAlertDialogBuilder(activity).setTitle("Note").setMessage(data.getDetails().get(0).getStatusText()).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).show();
                            }
                        } else {
                            HFAUtils.showToast(activity, data.getMessage());
                        }
                    } else {
                        // For 401, 403 or code 0, it returns quietly. The progress dialog was
                        // already dismissed at the top of onResponse.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            return;
                        }
                        try {
                            // Expects an error body shaped like {"error":{"message":"..."}}. Any
                            // other shape, or a missing body, is caught and only logged.
                            JSONObject errorJson = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", errorJson.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, errorJson.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AcceptedNotification> call, Throwable t) {
                    // Both branches show the same retry toast and dismiss the dialog. Only
                    // failures other than a timeout are also logged.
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
     * Encodes the key as UTF-8 and copies it into a 16-byte array, zero-filled if shorter and cut
     * off if longer. That array serves as both the AES key and the CBC IV. A 10-byte key leaves
     * bytes 10 to 15 as zeros, and a 20-byte key keeps only its first 16 bytes.
     */
    public String Encrypt(String params, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] input = new byte[16];
        byte[] passwordBytes = key.getBytes("UTF-8");
        int min = Math.min(passwordBytes.length, input.length);
        System.arraycopy(passwordBytes, 0, input, 0, min);
        SecretKeySpec keySpec = new SecretKeySpec(input, "AES");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(input));
        byte[] text = params.getBytes("UTF-8");
        byte[] doFinal = cipher.doFinal(text);
        // Base64.DEFAULT inserts line breaks into long output, unlike the NO_WRAP encoding used
        // for the photo.
        encrypted = Base64.encodeToString(doFinal, Base64.DEFAULT);
        Log.d("Hash", encrypted);
        return encrypted;
    }

    /**
     * Derives the key and IV exactly as Encrypt does, so it can only read replies encrypted with
     * the same hsk value.
     */
    public String Decrypt(String params, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] input = new byte[16];
        byte[] passwordBytes = key.getBytes("UTF-8");
        int min = Math.min(passwordBytes.length, input.length);
        System.arraycopy(passwordBytes, 0, input, 0, min);
        SecretKeySpec keySpec = new SecretKeySpec(input, "AES");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(input));
        byte[] text = new byte[0];
        // A Base64 or padding failure is only logged. text stays as a zero-length array, so the
        // result and decryptedString become empty strings.
        try {
            text = cipher.doFinal(Base64.decode(params, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
        }
        decryptedString = new String(text, "UTF-8");
        Log.d("Hash", new String(text, "UTF-8"));
        return new String(text, "UTF-8");
    }

    /**
     * Scans the running services for one whose class name matches LocationService.
     * startLocationService uses this to avoid sending a second start intent.
     */
    private boolean isLocationServiceRunning() {
        ActivityManager activityManager =
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service :
                activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (LocationService.class.getName().equals(service.service.getClassName())) {
                Log.d("LOCATION_UPDATE", "Service is running");
                return true;
            }
        }
        Log.d("LOCATION_UPDATE", "Service is NOT running");
        return false;
    }

    /**
     * Covers the same location and camera permissions as isRequiredPermissionsAdded, plus
     * READ_PHONE_STATE. It requests whichever are missing under REQUEST_ID_MULTIPLE_PERMISSIONS
     * and returns false when it had to ask.
     */
    private boolean checkAndRequestPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionLocationStorage = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        int phoneStatePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE);
        int cameraPermission =  ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (permissionLocationStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (phoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(listPermissionsNeeded.toArray
                    (new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }
    /**
     * Sends the "startLocationService" action to LocationService only if isLocationServiceRunning
     * finds no running instance, and toasts when it does start it.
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
