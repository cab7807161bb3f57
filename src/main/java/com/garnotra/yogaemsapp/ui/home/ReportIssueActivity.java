/*
 * Lets a signed-in user report an emergency: pick an incident type from a server list, optionally
 * attach a watermarked camera photo, and send the report with the device's location. On creation
 * it prompts if GPS is off, checks permissions, starts a location lookup that fills lat, lng and
 * the stored preferences, and fetches the incident types into incidentList for the selection
 * dialog. Each request to the incident service is a CommonInput that Gson serialises, Encrypt
 * encrypts with the stored HSK value, and a second CommonInput wraps; Decrypt decodes each reply
 * into the shared decryptedString field before Gson parses it. With a photo, submit first uploads
 * the image through FileUploader and posts the report only from its callback, carrying the
 * returned path; without one it posts at once. A 401, 403 or 0 status from either service call
 * clears stored preferences and opens the login screen.
 */
package com.garnotra.yogaemsapp.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.garnotra.yogaemsapp.Adapter.IncidentListAdapter;
import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.Utils.HFAUtils;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.Utils.SPSProgressDialog;
import com.garnotra.yogaemsapp.databinding.ActivityRepotIssueBinding;
import com.garnotra.yogaemsapp.model.CommonInput;
import com.garnotra.yogaemsapp.model.accepted.AcceptedNotification;
import com.garnotra.yogaemsapp.model.districts.DistrictsData;
import com.garnotra.yogaemsapp.model.districts.Masterlist;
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
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
 * Holds the state its callbacks share: captured photo data, location strings, the incident list,
 * and the result fields that callers read right after calling Encrypt or Decrypt.
 */
public class ReportIssueActivity extends AppCompatActivity {
    /**
     * Points at this instance so anonymous listeners can pass it as a Context; it is set in
     * onCreate before any listener is attached.
     */
    ReportIssueActivity activity;
    ActivityRepotIssueBinding activityRepotIssueBinding;
    //CAPTURE_IMAGES
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    public static final int TOP_CAMERA_CAPTURE_IMAGE_REQUEST_CODE_CHILD_PHOTO_1 = 1003;
    /**
     * Request code for the combined permission request; onRequestPermissionsResult reacts only to
     * this value.
     */
    private int REQUEST_MULTIPLE_PERMISSIONS = 1001;
    ContentValues contentValues;
    ContentResolver resolver;
    /**
     * Where the camera writes the photo: a MediaStore content URI on Android 10 and later, or a
     * file URI to photoFile before that. It is also handed to submitImage, which derives the
     * upload's file extension from it.
     */
    private Uri tempUri;
    /**
     * photoFile is the full-size camera output that onActivityResult compresses; compressedImage
     * is the WEBP copy in the public Pictures directory that the preview bitmap is decoded from.
     */
    File photoFile, onephotoFile, compressedImage;
    byte[] byteArray;
    private byte[] decodedByteArray;
    private Bitmap myBitmap;
    private ImageView imageview;
    private String path;
    /**
     * Base64 of the watermarked PNG. It is non-empty only after a successful capture, and the
     * submit button uses that to choose the upload path over the text-only post.
     */
    private String profileBase64 = "";
    /**
     * Output slots written by Encrypt, Decrypt and the JSON re-formatting step. Callers read these
     * fields instead of return values, so a step that throws leaves the previous value in place.
     */
    String encrypted = "";
    String decryptedString = "";
    String jsonFormattedString = "";
    String topProfileBase64ChildPhoto = "";
    String imei = "";
    LatLng currentLatLng;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private FusedLocationProviderClient fusedLocationClient;
    private double longitude;
    private double latitude;
    private LocationCallback locationCallback;
    private Location mLastKnownLocation;
    Geocoder geocoder;
    private String geoAddress = "";
    /**
     * Latitude and longitude text from the last fix getDeviceLocation stored. They stay empty
     * strings until one arrives, and the text-only submit sends them as param4 and param5.
     */
    String lat = "", lng = "";
    private String strlong, strLat;
    List<Address> addresses = new ArrayList<>();
    private ListView list_data;
    /**
     * Incident types from the 1001 request. It stays null until a successful reply carries a
     * non-empty list, and the selection dialog reads it.
     */
    private List<Masterlist> incidentList;
    /**
     * The selection dialog, kept as a field so the item-click lambda can cancel it.
     */
    Dialog dg;
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    private String selectedIncidentType;
    private String latLong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repot_issue);
        activity = this;
        activityRepotIssueBinding = ActivityRepotIssueBinding.inflate(getLayoutInflater());
        // From here on the binding's root is the content view, so the findViewById calls in
        // toolbarSnippet search inside it.
        setContentView(activityRepotIssueBinding.getRoot());
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(this, Locale.getDefault());
        // This only prompts; the permission check and location lookup below run whatever the user
        // answers.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
        // If any permission is missing, this asks for it and skips the lookup; getDeviceLocation
        // then runs from onRequestPermissionsResult when the first requested permission is
        // granted.
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
        }
        activityRepotIssueBinding.ivCaptureImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A capture needs camera and location permission. When one is missing, the tap
                // only raises the request, and the user must tap again after granting.
                if (isRequiredPermissionsAdded()) {
                    captureImage(CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                }
            }
        });
        activityRepotIssueBinding.etEmergency.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value 1 selects the incident-type list, the only variant showDialogWithList
                // fills.
                showDialogWithList(1);
            }
        });
        activityRepotIssueBinding.btnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The incident type is the one mandatory field; contact number and remarks may be
                // empty.
                if (activityRepotIssueBinding.etEmergency.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activity, "Please Select Emergency Type");
                } else {
                    // A captured photo sends control to submitImage, which uploads first and posts
                    // the report from its callback with the returned path. The other branch skips
                    // both steps and posts with an empty image path.
                    if (!profileBase64.isEmpty()) {
                        submitImage("i", tempUri, myBitmap);
                    } else {
                        CommonInput commonInput = new CommonInput();
                        commonInput.setParam1(activityRepotIssueBinding.etEmergency.getText().toString().trim());//EMG_TYPE
                        commonInput.setParam2(activityRepotIssueBinding.etEmergencyContact.getText().toString().trim());//EMG_CONTACTNO
                        commonInput.setParam3(""); // Emergency_Image name path
                        // This branch uses the lat and lng fields, which are empty strings if no
                        // fix has arrived yet; the image path reads the copies saved in
                        // Preferences instead.
                        commonInput.setParam4(lat);
                        commonInput.setParam5(lng);
                        commonInput.setParam6(activityRepotIssueBinding.etEmergencyContent.getText().toString().trim());//EMG_REMARK
                        commonInput.setParam7(removeTrailingZero(Preferences.getIns().getSecretariatCode()));
                        // Type 1002 is sent for submissions here and in submitImage; getIncidents
                        // sends type 1001 for the list.
                        commonInput.setType("1002");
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
                        commonInput.setLogfoldername("Participant_submit");
                        commonInput.setIslogstore("Yes");
                        commonInput.setRequestip(Preferences.getIns().getIMEI());
                        Gson gson = new Gson();
                        String data = gson.toJson(commonInput);
                        // Encrypt stores its result in the encrypted field. If it throws, the
                        // stack trace is printed, and the field's old value, initially empty, is
                        // what gets wrapped and sent.
                        try {
                            Encrypt(data, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The server receives only the encrypted text, in _Clients3a2 of an
                        // otherwise empty CommonInput.
                        CommonInput clientData = new CommonInput();
                        clientData.set_Clients3a2(encrypted);
                        submitData(clientData);
                    }
                }
            }
        });
        // Starts the incident-type fetch at creation so the list can be ready before the user
        // opens the dialog.
        getIncidents();
        toolbarSnippet();
    }

    //TOP TOOLBAR
    void toolbarSnippet() {
        // Installs the layout's toolbar as the action bar, sets its title and makes its
        // image_offline icon close this screen.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView mTitle = toolbar.findViewById(R.id.tv_toolbar_title);
        mTitle.setText("Report Issue");
        ImageView image_back = toolbar.findViewById(R.id.image_offline);
        image_back.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Uses AES-CBC with PKCS5 padding. The key is the UTF-8 bytes of txnId, cut or zero-padded to
     * 16, and the same 16 bytes serve as the IV. Example: a 3-byte value gives a key of its 3
     * bytes followed by 13 zero bytes, while a 20-byte value keeps only its first 16.
     */
    public String Encrypt(String plainText, String txnId) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key = new byte[16];
        byte[] secretKey = txnId.getBytes("UTF-8");
        int len = secretKey.length;
        if (len > key.length) len = key.length;
        System.arraycopy(secretKey, 0, key, 0, len);
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec IV = new IvParameterSpec(key);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, IV);

        byte[] encryptedData = cipher.doFinal(plainText.getBytes("UTF-8"));
        // Base64.DEFAULT wraps the output with line breaks every 76 characters and ends it with a
        // newline. The text is both stored in encrypted and returned.
        encrypted = Base64.encodeToString(encryptedData, Base64.DEFAULT);
        Log.d("Hash", encrypted);
        return encrypted;
    }

    /**
     * Reverses Encrypt with the same 16-byte key and IV derivation, so it needs the same HSK value
     * that encrypted the reply.
     */
    public String Decrypt(String encryptedText, String txnId) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key = new byte[16];
        byte[] secretKey = txnId.getBytes("UTF-8");
        int len = secretKey.length;
        if (len > key.length) len = key.length;
        System.arraycopy(secretKey, 0, key, 0, len);
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec IV = new IvParameterSpec(key);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, IV);
        byte[] decryptedVal = new byte[0];
        // Bad Base64, a wrong key or damaged padding is only logged here. decryptedVal stays empty
        // and decryptedString becomes the empty string; the caller's JSONTokener step then fails,
        // Gson yields null, and a please-retry toast follows.
        try {
            decryptedVal = cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
        }
        decryptedString = new String(decryptedVal, "UTF-8");
        Log.d("Hash", new String(decryptedVal, "UTF-8"));
        return new String(decryptedVal, "UTF-8");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is inspected, which belongs to whichever permission came first in
        // the missing list. If coarse location and camera were both missing, granting only
        // location starts the lookup, while granting only the camera does not.
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS) {
            // If the permission is granted, then:
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Starts only the location lookup. A capture that raised the request is not
                // replayed; the user taps again.
                getDeviceLocation();

                // If the permission is denied, then:
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Gets the cached last location, stores it as text in lat, lng and Preferences, and
     * reverse-geocodes it into a comma-joined geo address saved in Preferences. Callers reach it
     * only after a permission check or grant.
     */
    private void getDeviceLocation() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                // A failed task is ignored: no message is shown, and lat and lng keep their
                // earlier values.
                if (task.isSuccessful()) {
                    mLastKnownLocation = task.getResult();
                    // Without a geocoder the method stops before storing any coordinates, not only
                    // before the address.
                    if (!Geocoder.isPresent()) {
                        Toast.makeText(ReportIssueActivity.this, "No Geo Coder Available", Toast.LENGTH_LONG).show();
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
                            // At most one address is requested. On IOException, addresses keeps
                            // its earlier content, an empty list on first use, and the size check
                            // below decides whether anything is saved.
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
                            // Joins feature name, city, state, country and postcode with commas; a
                            // part the geocoder left null appears as the text null.
                            String geoAddressString = knownName + "," + city + "," + state + "," + country + "," + postalCode;
                            Log.d("Geo_Address", knownName + "," + city + "," + state + "," + country + "," + postalCode);
                            Preferences.getIns().setGeoAddress(geoAddressString);
                        }
                    } else {
                        // No cached location exists, so this requests high-accuracy updates every
                        // 10 seconds, arriving at most every 5 seconds.
                        LocationRequest mLocationRequest = LocationRequest.create();
                        mLocationRequest.setInterval(10000);
                        mLocationRequest.setFastestInterval(5000);
                        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                        locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                if (locationResult == null) {
                                    return;
                                }
                                // The first result is only kept in mLastKnownLocation, and updates
                                // stop at once. This path does not write lat, lng, Preferences or
                                // an address.
                                mLastKnownLocation = locationResult.getLastLocation();
                                mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
                            }
                        };
                        mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
                    }
                }
            }
        });
    }

    /**
     * Shows a yes/no prompt that cannot be dismissed by tapping outside. Yes opens the system
     * location settings; no just closes the prompt.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Your GPS is disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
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
     * Returns true only when coarse location, fine location and camera are all granted. Otherwise
     * it requests just the missing ones, in that order, and returns false at once; the answer
     * arrives in onRequestPermissionsResult.
     */
    private boolean isRequiredPermissionsAdded() {
        String[] PERMISSIONS = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA
        };

        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : PERMISSIONS) {
            int result = ContextCompat.checkSelfPermission(activity, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded
                    .toArray(new String[listPermissionsNeeded.size()]), REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    //Method for capturing images from camera
    @SuppressLint("ObsoleteSdkInt")
    private void captureImage(int captureImageRequestCode) {
        // Prepares the destination for the camera app and starts it. The request code comes back
        // in onActivityResult, which handles only CAMERA_CAPTURE_IMAGE_REQUEST_CODE.
        try {
            String filename = generateFileName();
            // On Android 10 and later, a MediaStore row under DCIM/CM_APP, named by the timestamp,
            // gives tempUri for the camera to write to. photoFile is pointed separately at the
            // same folder's path for that name with .jpg appended, and onActivityResult compresses
            // that file.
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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    File imageDir = new File("/storage/emulated/0/DCIM/CM_APP/");
                    boolean isDirectoryCreated = imageDir.exists();
                    if (!isDirectoryCreated) isDirectoryCreated = imageDir.mkdir();
                    // If the folder can neither be found nor created, photoFile keeps its earlier
                    // value, which is null before any capture.
                    if (isDirectoryCreated) {
                        String imageName = filename + ".jpg";
                        String imageFilePath = "/storage/emulated/0/DCIM/CM_APP/" + imageName;
                        photoFile = new File(imageFilePath);
                    }
                }
            } else {
                // Before Android 10, an empty file named by the current milliseconds is created in
                // CM_APP on external storage, and tempUri becomes its file URI.
                File filepath = new File(Environment.getExternalStorageDirectory(), "CM_APP");
                if (!filepath.isDirectory()) {
                    filepath.mkdirs();
                }
                if (!filepath.exists()) {
                    filepath.mkdirs();
                }
                photoFile = new File(filepath.getPath() + "/" + System.currentTimeMillis() + ".jpg");
                photoFile.getParentFile().mkdirs();
                photoFile.createNewFile();
                Log.d("photoFile", "" + photoFile);
                tempUri = Uri.fromFile(photoFile);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // On pre-10 devices the camera gets a FileProvider URI under the app's .fileProvider
            // authority, with a read grant, instead of the raw file URI kept in tempUri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photoFile));
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            }
            startActivityForResult(intent, captureImageRequestCode);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and other request codes leave the previous photo state untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            // Cleared first so that a failed compression below leaves the submit button on the
            // text-only path.
            profileBase64 = "";
            onephotoFile = null;
            try {
                // Scales the photo to at most 350 wide and 250 high, as WEBP at quality 75, in the
                // public Pictures directory. The preview bitmap is decoded from this copy, while
                // the upload later reads tempUri.
                compressedImage = new Compressor(this)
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
                // Decodes the small copy, stamps it with processingBitmap, and re-encodes it as
                // PNG at quality 100 to build profileBase64 without line breaks.
                myBitmap = new Compressor(this).compressToBitmap(compressedImage);
                myBitmap = processingBitmap(myBitmap, "", "", "");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                myBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byteArray = stream.toByteArray();
                profileBase64 = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                decodedByteArray = Base64.decode(profileBase64, Base64.DEFAULT);
                latLong = strLat + "," + strlong;
                // The preview replaces the capture icon; tapping it again starts a new capture
                // that overwrites these fields.
                activityRepotIssueBinding.ivCaptureImage.setImageBitmap(myBitmap);
            } catch (IOException e) {
                Toast.makeText(this, "Exception :" + e.getMessage(), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies src into a new bitmap of the same size and draws four white, shadowed text lines of
     * size 15 at x 5, with baselines 95, 70, 45 and 20 pixels above the bottom edge. For a
     * 250-pixel-tall image they sit at y 155, 180, 205 and 230. The coordinates come from
     * Preferences, not from the capture itself.
     */
    public Bitmap processingBitmap(Bitmap src, String watermark, String watermarkString, String system) {
        Bitmap.Config config = src.getConfig();
        // Some bitmaps report no config; ARGB_8888 is used then so createBitmap gets a valid one.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Log.d("BitMap:", src.getHeight() + "* " + src.getWidth());
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), config);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        Rect bounds = new Rect();
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        p.setTextSize(15);
        p.setStyle(Paint.Style.FILL);
        p.setShadowLayer(10.0f, 10.0f, 10.0f, Color.BLACK);
        p.getTextBounds(watermarkString, 0, watermarkString.length(), bounds);
        canvas.drawText("BUS START EVENT", 5, src.getHeight() - 95, p);
        canvas.drawText("Lat" + Preferences.getIns().getLatitute(), 5, src.getHeight() - 70, p);
        canvas.drawText("Lng:" + Preferences.getIns().getLongitude(), 5, src.getHeight() - 45, p);
        canvas.drawText("Time Stamp: " + getTimeStamp(), 5, src.getHeight() - 20, p);
        return result;
    }

    /**
     * Builds day-month-year,hour:minute:second in the default time zone on a 24-hour clock,
     * zero-padding every part but the year. For example, day 5, zero-based month 2, hour 9, minute
     * 7 and second 3 give 05-03-YYYY,09:07:03.
     */
    public static String getTimeStamp() {
        String curTime = "";

        Calendar c = Calendar.getInstance();

        c.setTime(new Date());

        String curYear = c.get(Calendar.YEAR) + "";

        // Calendar months count from 0, hence the +1.
        String curMonth = (c.get(Calendar.MONTH) + 1) + "";
        if (curMonth.length() == 1) {
            curMonth = "0" + curMonth;
        }

        String curDate = c.get(Calendar.DAY_OF_MONTH) + "";
        if (curDate.length() == 1) {
            curDate = "0" + curDate;
        }

        String curHour = c.get(Calendar.HOUR_OF_DAY) + "";
        if (curHour.length() == 1) {
            curHour = "0" + curHour;

        }
        String curMinute = c.get(Calendar.MINUTE) + "";

        if (curMinute.length() == 1)
            curMinute = "0" + curMinute;

        String curSecond = c.get(Calendar.SECOND) + "";
        if (curSecond.length() == 1) {
            curSecond = "0" + curSecond;

        }

        curTime = curDate + "-" + curMonth + "-" + curYear + ","
                + curHour + ":" + curMinute + ":" + curSecond;

        return curTime;
    }

    /**
     * Formats the time to the second as yyyy-MM-dd-HH-mm-ss, so two captures within the same
     * second get the same MediaStore title and display name.
     */
    private String generateFileName() {
        SimpleDateFormat mSDF = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
        return mSDF.format(new Date(System.currentTimeMillis())).replace(" ", "");
    }

    /**
     * Drops a literal .0 suffix: 1234.0 becomes 1234, while 12.50, 7 and null come back unchanged.
     */
    public String removeTrailingZero(String input) {
        if (input != null && input.endsWith(".0")) {
            return input.substring(0, input.length() - 2);
        } else {
            return input;
        }
    }

    /**
     * Uploads the file behind fileUrlUri, then posts the report from the callback with the path
     * the server returned. The progress dialog shown here is dismissed in the callback, and
     * submitData shows its own.
     */
    private void submitImage(String mediaType, Uri fileUrlUri, final Bitmap bitmap) {
        Log.d("submitImage", "Starting upload process...");
        SPSProgressDialog.showProgressDialog(this);
        Log.d("submitImage", "Progress dialog shown.");
        // The extension sent with the upload comes from the URI's MIME type or file name, and is
        // empty when neither yields one.
        String extension = getFileExtensionFromUri(this, fileUrlUri);
        Log.d("submitImage", "File Extension: " + extension);
        String uploadUrl = BaseUrls.server("wss://upload-server.example/socupload/");
        // The media type i selects the photo endpoint; any other value selects the video endpoint.
        uploadUrl += mediaType.equalsIgnoreCase("i") ? "uploadphotos" :  "uploadvideo";
        FileUploader uploader = new FileUploader(
                this,
                uploadUrl,
                "EMERGENCY",
                "INCIDENT",
                String.valueOf(Preferences.getIns().getUserID()),
                "nas",
                fileUrlUri,
                extension,
                (success, response) -> {
                    // Run this on the UI thread to safely update UI and show toasts
                    runOnUiThread(() -> {
                        Log.d("submitImage", "Upload callback received. Success: " + success + ", Message: " + response);

                        // Dismissed before parsing, so submitData's dialog is the only one visible
                        // while the report is posted.
                        SPSProgressDialog.dismissProgressDialog();
                        Log.d("submitImage", "Progress dialog dismissed.");

                        // Three cases end in the same please-retry toast: a transport failure, a
                        // reply whose code is false, and a reply that does not parse. An empty
                        // reply also ends there, because its null parse result throws inside the
                        // try.
                        if (success) {
                            try {
                                Gson gson = new Gson();
                                FileUploadResponse fileUploadResponse = gson.fromJson(response, FileUploadResponse.class);
                                if (fileUploadResponse.isCode()) {
                                    path = fileUploadResponse.getPath();
                                    CommonInput commonInput = new CommonInput();
                                    commonInput.setParam1(activityRepotIssueBinding.etEmergency.getText().toString().trim());//EMG_TYPE
                                    commonInput.setParam2(activityRepotIssueBinding.etEmergencyContact.getText().toString().trim());//EMG_CONTACTNO
                                    // Unlike the text-only branch, this one takes the coordinates
                                    // from Preferences rather than from the lat and lng fields.
                                    commonInput.setParam3(path); // Emergency_Image name path
                                    commonInput.setParam4(Preferences.getIns().getLatitute());
                                    commonInput.setParam5(Preferences.getIns().getLongitude());
                                    commonInput.setParam6(activityRepotIssueBinding.etEmergencyContent.getText().toString().trim());//EMG_REMARK
                                    commonInput.setParam7(removeTrailingZero(Preferences.getIns().getSecretariatCode()));
                                    commonInput.setType("1002");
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
                                    commonInput.setLogfoldername("Participant_submit");
                                    commonInput.setIslogstore("Yes");
                                    commonInput.setRequestip(Preferences.getIns().getIMEI());
                                    String data = gson.toJson(commonInput);
                                    try {
                                        Encrypt(data, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    CommonInput clientData = new CommonInput();
                                    clientData.set_Clients3a2(encrypted);
                                    submitData(clientData);
                                    Log.d("submitImage", "Upload succeeded: " + response+","+path);
                                } else {
                                    Log.e("submitImage", "Upload failed (server response): " + response);
                                    HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                                }
                            } catch (Exception e) {
                                Log.e("submitImage", "JSON parsing error: " + e.getMessage(), e);
                                HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            }
                        } else {
                            Log.e("submitImage", "Upload failed (network error): " + response);
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        }
                    });
                }
        );
        uploader.startUpload();
        Log.d("submitImage", "FileUploader started.");
    }

    /**
     * For content URIs, the resolver's MIME type gives the extension, for example image/jpeg gives
     * jpg. For file URIs, the path's suffix is used. Any other scheme, or an unknown type, gives
     * an empty string.
     */
    public String getFileExtensionFromUri(Context context, Uri uri) {
        String extension = null;
        // Check if the scheme is 'content' and use ContentResolver to get MIME type
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver contentResolver = context.getContentResolver();
            String mimeType = contentResolver.getType(uri);
            // Get extension from mime type
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        }
        // If scheme is 'file', get extension from the file path directly
        else if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            String path = uri.getPath();
            if (path != null) {
                extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new java.io.File(path)).toString());
            }
        }

        return extension != null ? extension : "";
    }


    /**
     * Requests the incident types with type 1001, encrypted like the submissions, and keeps a
     * non-empty list in incidentList. Nothing is retried on failure.
     */
    private void getIncidents() {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            CommonInput commonInput = new CommonInput();
            commonInput.setType("1001");
            commonInput.setGioaddress(Preferences.getIns().getGeoAddress());
            commonInput.setRequestip(Preferences.getIns().getIMEI());
            // The HSK field in this body is sent empty, although the stored HSK value still keys
            // the encryption.
            commonInput.setHskvalue("");
            commonInput.setLatitude(Preferences.getIns().getLatitute());
            commonInput.setLongitude(Preferences.getIns().getLongitude());
            commonInput.setSource("Mob");
            commonInput.setParam20(Preferences.getIns().getInchargeID());
            commonInput.setParam21(Preferences.getIns().getTransporterID());
            commonInput.setParam22(Preferences.getIns().getStockID());
            commonInput.setParam23(Preferences.getIns().getUserID());
            Gson gson = new Gson();
            String data = gson.toJson(commonInput);
            Log.d("data1", data);
            try {
                Encrypt(data, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            CommonInput clientData = new CommonInput();
            clientData.set_Clients3a2(encrypted);
            // Retrofit delivers this callback on the main thread, so the toasts and activity calls
            // inside can run directly.
            RestAdapter.createServiceAfterLogin(ApiCall.class).getIncidents(clientData).enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    // A 2xx reply carries the encrypted JSON in data. An undecryptable or empty
                    // reply ends as an empty string, which Gson parses to null, and the user sees
                    // a please-retry toast.
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // nextValue parses the decrypted text, and toString prints it back
                            // compactly; for a JSON object this is the text Gson then maps onto
                            // DistrictsData.
                            jsonFormattedString = new JSONTokener(decryptedString).nextValue().toString();
                            Log.d("Format", jsonFormattedString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            jsonFormattedString = "";
                        }
                        Gson gson = new Gson();
                        DistrictsData districtsData = gson.fromJson(jsonFormattedString, DistrictsData.class);
                        if (districtsData == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        // The server signals success with the string true in code; any other value
                        // shows the server's message.
                        if (!TextUtils.isEmpty(districtsData.getCode()) && districtsData.getCode().equalsIgnoreCase("true")) {
                            // An empty or missing list leaves incidentList as it was.
                            if (districtsData.getMasterlist() != null && !districtsData.getMasterlist().isEmpty()) {
                                incidentList = districtsData.getMasterlist();
                                Log.d("DistrictsList_Size", String.valueOf(incidentList.size()));
                            }
                        } else {
                            HFAUtils.showToast(activity, districtsData.getMessage());
                        }
                    } else {
                        // A 401, 403 or 0 status is treated as an ended session. All stored
                        // preferences are cleared, and the login screen starts in a fresh task
                        // with this one cleared.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                // Other errors are expected to be JSON with error.message; a body
                                // in any other form produces only a log line.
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
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // Not sent again: the user retries
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        HFAUtils.showToast(activity, "Please Retry");
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, "Please check Internet Connection.");
        }
    }

    /**
     * Builds a dialog with no title bar, a search box and a list. For from 1 it shows incidentList
     * through IncidentListAdapter and writes the picked type into the emergency field. An
     * exception while building it is only printed, and no dialog appears.
     */
    private void showDialogWithList(int from) {
        try {
            dg = new Dialog(activity);
            dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dg.setContentView(R.layout.dialog_with_list);
            TextView tv_header = dg.findViewById(R.id.tv_selecion_header);
            Objects.requireNonNull(dg.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            // Keeps the soft keyboard hidden when the dialog opens, even though the search box is
            // visible.
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            EditText et_Search = dg.findViewById(R.id.et_search);
            et_Search.setVisibility(View.VISIBLE);
            list_data = dg.findViewById(R.id.list_selection);
            final IncidentListAdapter adp;
            if (from == 1) {
                tv_header.setText("Select Emergency");
                adp = new IncidentListAdapter(this);
                adp.addAll(incidentList);
                list_data.setAdapter(adp);
                list_data.setOnItemClickListener((parent, view, position, id) -> {
                    // Ignores clicks from another list and positions past the adapter's count.
                    if (parent == list_data && position < parent.getCount()) {
                        Log.d("Selected_Position", String.valueOf(position));
                        // The type is title-cased before display, and the contact and remark
                        // fields are emptied on each new choice.
                        selectedIncidentType = capitalize(((Masterlist) parent.getItemAtPosition(position)).getINCIDENT_TYPE());
                        activityRepotIssueBinding.etEmergency.setText(selectedIncidentType);
                        activityRepotIssueBinding.etEmergencyContent.setText("");
                        activityRepotIssueBinding.etEmergencyContact.setText("");
                        dg.cancel();

                    }
                });
                // Search filter for the incident list dialog
                et_Search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                        // Each keystroke re-filters the adapter with the whole current search
                        // text.
                        adp.filter(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                HFAUtils.hideKeyboard(activity);
            }
            dg.setCancelable(true);
            dg.show();
        } catch (Exception ex) {
            System.out.print("Exception.........." + ex.getMessage());
        }
    }

    /**
     * Upper-cases the first letter and lower-cases the rest of each run of ASCII letters, leaving
     * other characters in place. For example, ROAD accident becomes Road Accident, and fire-hazard
     * becomes Fire-Hazard.
     */
    private String capitalize(final String line) {
        StringBuffer sb = new StringBuffer();
        Pattern pt = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher mt = pt.matcher(line);
        while (mt.find()) {
            mt.appendReplacement(sb, mt.group(1).toUpperCase() + mt.group(2).toLowerCase());
        }
        return mt.appendTail(sb).toString();
    }


    /**
     * Posts an already encrypted CommonInput to submitIncident and decodes the
     * AcceptedNotification reply the same way getIncidents decodes its list.
     */
    private void submitData(CommonInput commonInput) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createServiceAfterLogin(ApiCall.class).submitIncident(commonInput).enqueue(new Callback<AcceptedNotification>() {
                @Override
                public void onResponse(Call<AcceptedNotification> call, Response<AcceptedNotification> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            jsonFormattedString = new JSONTokener(decryptedString).nextValue().toString();
                            Log.d("Format", jsonFormattedString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            jsonFormattedString = "";
                        }
                        Gson gson = new Gson();
                        AcceptedNotification acceptedNotification = gson.fromJson(jsonFormattedString, AcceptedNotification.class);
                        if (acceptedNotification == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        // Only the first entry of details is read. Its statusText is shown in a
                        // dialog that must be acknowledged with OK.
                        if (acceptedNotification.getCode().equalsIgnoreCase("true")) {
                            // Status 1 opens HomeActivity with CLEAR_TOP after OK, which removes
                            // this screen if HomeActivity is below it in the task. Any other
                            // status keeps the user here with the form still filled in.
                            if (acceptedNotification.getDetails().get(0).getStatus().equalsIgnoreCase("1")) {
                                new MaterialAlertDialogBuilder(activity)
                                        .setTitle("Note")
                                        .setMessage(acceptedNotification.getDetails().get(0).getStatusText())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                                Intent intent = new Intent(activity, HomeActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            }
                                        })
                                        .show();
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
                                        })
                                        .show();
                            }

                        } else {
                            HFAUtils.showToast(activity, acceptedNotification.getMessage());
                        }
                    } else if (response.code() != 403 && response.code() != 401 && response.code() != 0) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    } else {
                        Preferences.getIns().clear();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }

                @Override
                public void onFailure(Call<AcceptedNotification> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // Not sent again: the user retries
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
}
