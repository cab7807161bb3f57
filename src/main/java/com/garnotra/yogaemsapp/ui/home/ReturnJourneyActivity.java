/*
 * Collects one location fix, a stamped photo and a yes/no answer, then sends them in two stages:
 * the photo goes over the upload socket first, and only an upload reply with a stored path lets
 * the encrypted submit go out through Retrofit. The location arrives asynchronously into the lat
 * and lng fields and into Preferences, which the photo stamp and the request read later. A capture
 * moves the pending file into photoFile only on success, then compresses, stamps and rewrites it,
 * and sets profileBase64 as the marker the submit button checks. Encrypt and Decrypt leave their
 * output in the encrypted and decryptedString fields, which the network callbacks read right after
 * each call.
 */
package com.garnotra.yogaemsapp.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.Utils.HFAUtils;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.Utils.SPSProgressDialog;
import com.garnotra.yogaemsapp.databinding.ActivityReturnJourneyBinding;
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
 * Return journey of the bus (role 3001): location, a photo, whether all passengers boarded, the
 * photo's upload and the submit (type 7002). Made as ReachedCompartmentActivity is.
 */
public class ReturnJourneyActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate and used as the context for dialogs, toasts and permission checks,
     * including from callbacks.
     */
    ReturnJourneyActivity activity;
    ActivityReturnJourneyBinding activityReturnJourneyBinding;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Request code matched in onRequestPermissionsResult; the startup check and the camera button
     * both use it.
     */
    private int REQUEST_MULTIPLE_PERMISSIONS = 1001;
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    // The photo being taken, and the photo taken: a cancelled capture keeps the earlier photo.
    private Uri pendingUri;
    /**
     * Stays null on Android 10 and later when the DCIM/CM_APP folder can neither be found nor
     * created.
     */
    private File pendingFile;
    private Uri tempUri;
    private File photoFile;
    /**
     * Server-side path of the uploaded photo, taken from the upload reply and sent as param4.
     */
    private String path;
    ContentResolver resolver;
    ContentValues contentValues;
    /**
     * The compressed and stamped photo, set only by a successful capture; it is the file the
     * submit uploads.
     */
    File compressedImage;
    /**
     * Non-empty only once a capture has been compressed and stamped without error; the submit
     * button treats it as the has-photo check.
     */
    private String profileBase64 = "";
    Geocoder geocoder;
    /**
     * Filled by Encrypt and read by submitImage straight after; Decrypt fills decryptedString for
     * submitData in the same way.
     */
    String encrypted = "";
    String decryptedString = "";
    String jsonFormattedString = "";
    private Bitmap myBitmap;
    /**
     * Y or N from the radio group, sent as param3; null until an option is picked, which the
     * submit button rules out.
     */
    private String rbPassengersBoarded;
    /**
     * Decimal text of the latest fix, empty until setLocation runs; sent as param5 and param6.
     */
    String lat = "";
    String lng = "";

    List<Address> addresses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        activityReturnJourneyBinding = ActivityReturnJourneyBinding.inflate(getLayoutInflater());
        setContentView(activityReturnJourneyBinding.getRoot());

        // The GPS check only offers the settings dialog; the location fetch below runs either way.
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(this, Locale.getDefault());

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

        // When a permission is missing this returns false after asking, and
        // onRequestPermissionsResult starts the fetch once location is granted.
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
        }

        activityReturnJourneyBinding.ivCaptureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing permission only triggers the request; the user has to tap again after
                // granting, since the result handler fetches the location but does not open the
                // camera.
                if (isRequiredPermissionsAdded()) {
                    captureImage(CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                }
            }
        });

        activityReturnJourneyBinding.rgPassengersBoarded.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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

        activityReturnJourneyBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: the answer first, then the photo; only when both pass
                // does the upload start, and the submit request itself is built after the upload
                // replies.
                if (activityReturnJourneyBinding.rgPassengersBoarded.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(ReturnJourneyActivity.this, "All Passengers is Boarded  ?", Toast.LENGTH_SHORT).show();
                } else if (profileBase64.isEmpty()) {
                    Toast.makeText(activity, "Please Capture Image", Toast.LENGTH_SHORT).show();
                } else {
                    // compressedImage is set here, because profileBase64 becomes non-empty only
                    // after compression succeeded in onActivityResult.
                    submitImage(Uri.fromFile(compressedImage));
                }
            }
        });

        toolbarSnippet();
    }

    void toolbarSnippet() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView title = toolbar.findViewById(R.id.tv_toolbar_title);
        title.setText("Return Journey");
        // The image_offline icon in the toolbar acts as a back button that just closes this
        // screen.
        ImageView imageView = toolbar.findViewById(R.id.image_offline);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Either location grant is enough to fetch a fix, even if the camera permission was
        // refused.
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                getDeviceLocation();
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Takes the last known fix, or waits for the first new one when there is none.
     */
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        // Created on each call and kept in a field so the update callback below can unregister
        // itself.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(ReturnJourneyActivity.this);

        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                // A failed lookup ends here with no retry, leaving lat and lng as they were.
                if (!task.isSuccessful()) {
                    return;
                }
                if (task.getResult() != null) {
                    setLocation(task.getResult());
                } else {
                    // High-accuracy updates every 10 s, or as often as every 5 s; only the first
                    // usable result is kept.
                    LocationRequest locationRequest = LocationRequest.create();
                    locationRequest.setInterval(10000);
                    locationRequest.setFastestInterval(5000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                    locationCallback = new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationResult locationResult) {
                            super.onLocationResult(locationResult);
                            if (locationResult == null || locationResult.getLastLocation() == null) {
                                return;
                            }
                            // Unregistering before handling the fix makes this a one-shot request,
                            // so later fixes do not overwrite the stored location.
                            mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
                            setLocation(locationResult.getLastLocation());
                        }
                    };
                    mFusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
                }
            }
        });
    }

    private void setLocation(Location location) {
        // Kept in fields for param5 and param6, and in Preferences, whose copies the photo stamp
        // and the request's latitude and longitude read.
        lat = String.valueOf(location.getLatitude());
        lng = String.valueOf(location.getLongitude());
        Log.d("Latitude", lat);
        Log.d("Longitude", lng);
        Preferences.getIns().setLatitude(lat);
        Preferences.getIns().setLongitude(lng);

        // Without a geocoder the fix is still stored, but the saved geo address stays whatever it
        // was before.
        if (!Geocoder.isPresent()) {
            Toast.makeText(ReturnJourneyActivity.this, "No Geo Coder Available", Toast.LENGTH_LONG).show();
            return;
        }
        // On IOException the list keeps its previous contents, and the preference is rewritten
        // from them, or left alone if there were none.
        try {
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (addresses != null && addresses.size() > 0) {
            String locality = addresses.get(0).getLocality();
            String subLocality = addresses.get(0).getAdminArea();
            String city = addresses.get(0).getCountryName();
            String pin_code = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();

            // Feature name, locality, admin area, country and postal code, comma-separated; this
            // is the gioaddress sent with the submit.
            String get_Address = knownName + "," + locality + "," + subLocality + "," + city + "," + pin_code;
            Log.d("Geo_Address", get_Address);
            Preferences.getIns().setGeoAddress(get_Address);
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside; Yes opens the system location settings
     * without waiting for a result, No just closes it.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Your GPS is disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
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

    private boolean isRequiredPermissionsAdded() {
        List<String> listPermissionsNeeded = new ArrayList<>();

        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA
        };

        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }

        // Only the missing permissions are requested; the method returns false at once, before the
        // user answers, and true only when all three are already granted.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        }

        return true;
    }

    private void captureImage(int imageFromCamera) {
        try {
            // Timestamp text used as the MediaStore title and display name on Android 10 and
            // later.
            String filename = generateFileName();
            // Cleared first so a failed folder check cannot leave a file from an earlier capture
            // as the pending target.
            pendingFile = null;
            // On Android 10 and later the camera writes into a new MediaStore entry under
            // DCIM/CM_APP, and pendingFile is the direct path the compressor later reads, built
            // from the same folder and the display name plus .jpg.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                resolver = getContentResolver();
                contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/CM_APP");
                contentValues.put(MediaStore.MediaColumns.TITLE, filename);
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                pendingUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Log.d("filename: ", filename);
                Log.d("mUri: ", String.valueOf(pendingUri));

                File file = new File("/storage/emulated/0/DCIM/CM_APP/");
                if (file.exists() || file.mkdir()) {
                    pendingFile = new File("/storage/emulated/0/DCIM/CM_APP/" + filename + ".jpg");
                }
            } else {
                // On older versions an empty timestamped file is created in CM_APP on external
                // storage and handed to the camera through the FileProvider authority made of the
                // package name plus .fileProvider.
                File folder = new File(Environment.getExternalStorageDirectory(), "CM_APP");
                if (!folder.isDirectory()) {
                    folder.mkdirs();
                }
                pendingFile = new File(folder.getPath() + "/" + System.currentTimeMillis() + ".jpg");
                pendingFile.createNewFile();
                Log.d("photoFile", "" + pendingFile);
                pendingUri = Uri.fromFile(pendingFile);
            }

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, pendingUri);
            } else {
                cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", pendingFile));
            }

            // The result comes back in onActivityResult with this same request code.
            startActivityForResult(cameraIntent, imageFromCamera);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, including a cancelled capture, leaves every field as it was.
        if (resultCode == RESULT_OK && requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            // Cleared first so that if the processing below fails, the submit button asks for a
            // photo again.
            profileBase64 = "";
            tempUri = pendingUri;
            photoFile = pendingFile;
            try {
                // Scales the photo to fit within 350 by 250 pixels, at quality 75 as WEBP, in the
                // public Pictures folder.
                compressedImage = new Compressor(this)
                        .setMaxWidth(350)
                        .setMaxHeight(250)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.WEBP)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .compressToFile(photoFile);

                // Decoded back to a bitmap so the stamp can be drawn on it.
                myBitmap = new Compressor(this).compressToBitmap(compressedImage);
                myBitmap = processingBitmap(myBitmap);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                myBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                // The stamped image is written back as PNG bytes over the compressed file, so the
                // upload sends the stamped picture under the compressed file's name.
                Files.write(compressedImage.toPath(), byteArrayOutputStream.toByteArray());

                profileBase64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
                activityReturnJourneyBinding.ivCaptureImage.setImageBitmap(myBitmap);
            } catch (IOException | RuntimeException e) {
                Toast.makeText(this, "Exception :" + e.getMessage(), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }

    public Bitmap processingBitmap(Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig();
        // Some bitmaps report no config; ARGB_8888 is used then because createBitmap needs one.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);

        Canvas newCanvas = new Canvas(newBitmap);
        newCanvas.drawBitmap(bitmap, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(15);
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(10.0f, 10.0f, 10.0f, Color.BLACK);

        newCanvas.drawText("Return Journey", 5, bitmap.getHeight() - 95, paint);
        // The coordinates come from Preferences, so a photo taken before this screen's first fix
        // shows the values stored earlier.
        newCanvas.drawText("Lat" + Preferences.getIns().getLatitute(), 5, bitmap.getHeight() - 70, paint);
        newCanvas.drawText("Lng:" + Preferences.getIns().getLongitude(), 5, bitmap.getHeight() - 45, paint);
        // The stamp shows the time of drawing, shortly after the capture returns, in the device's
        // default locale.
        newCanvas.drawText("Time Stamp: " + new SimpleDateFormat("dd-MM-yyyy,HH:mm:ss", Locale.getDefault()).format(new Date()), 5, bitmap.getHeight() - 20, paint);
        return newBitmap;
    }

    /**
     * Timestamps have one-second resolution, so two captures within the same second get the same
     * name.
     */
    private String generateFileName() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Drops a trailing .0, as left when a number is turned into text: 1234.0 becomes 1234, while
     * 12.50 and null come back unchanged.
     */
    public String removeTrailingZero(String value) {
        if (value != null && value.endsWith(".0")) {
            return value.substring(0, value.length() - 2);
        }
        return value;
    }

    /**
     * The progress dialog shown here is dismissed in the upload callback; submitData then shows
     * its own for the second request.
     */
    private void submitImage(Uri fileUri) {
        SPSProgressDialog.showProgressDialog(this);

        // Called with a file URI, so the extension comes from the compressed file's name.
        String fileExtension = getFileExtensionFromUri(this, fileUri);
        String url = BaseUrls.server("wss://garnotra2.ap.gov.in/socupload/") + "uploadphotos";

        // The upload is tagged with the user id from Preferences; its callback reports success and
        // the socket's text reply.
        FileUploader fileUploader = new FileUploader(
                this,
                url,
                "BUSINCHARGE",
                "RETURNJOURNEY",
                String.valueOf(Preferences.getIns().getUserID()),
                "nas",
                fileUri,
                fileExtension,
                (isSuccess, message) -> runOnUiThread(() -> {
                    // The callback's work is posted to the UI thread because it shows toasts and
                    // dialogs and starts the next request.
                    SPSProgressDialog.dismissProgressDialog();
                    if (!isSuccess) {
                        Log.e("submitImage", "Upload failed: " + message);
                        HFAUtils.showToast(activity, "Photo upload failed, please retry");
                        return;
                    }
                    try {
                        FileUploadResponse uploadResponse = new Gson().fromJson(message, FileUploadResponse.class);
                        // Only a reply with Code true goes on to the submit; its Path is what the
                        // server receives back as param4.
                        if (uploadResponse.isCode()) {
                            path = uploadResponse.getPath();

                            CommonInput request = new CommonInput();
                            // Parameter slots: bus id, an empty slot, the boarded answer, photo
                            // path, this screen's lat and lng, and secretariat code; ids stored
                            // like 12.0 lose the .0.
                            request.setParam1(removeTrailingZero(Preferences.getIns().getBusId()));
                            request.setParam2("");
                            request.setParam3(rbPassengersBoarded);
                            request.setParam4(path);
                            request.setParam5(lat);
                            request.setParam6(lng);
                            request.setParam7(removeTrailingZero(Preferences.getIns().getSecretariatCode()));
                            request.setType("7002");
                            request.setHskvalue(Preferences.getIns().getHskValue());
                            request.setSource("Mob" + Preferences.getIns().getVersion());
                            request.setGioaddress(Preferences.getIns().getGeoAddress());
                            // These coordinates come from Preferences, while param5 and param6 use
                            // this screen's own fields; setLocation sets both together.
                            request.setLatitude(Preferences.getIns().getLatitute());
                            request.setLongitude(Preferences.getIns().getLongitude());
                            request.setRoleid(Preferences.getIns().getRole());
                            request.setUserid(Preferences.getIns().getUserID());
                            request.setUsersno(Preferences.getIns().getUserID());
                            request.setRemarks("");
                            request.setRefno(Preferences.getIns().getUserID());
                            request.setModulename("");
                            request.setLogfoldername("return_journey_submit");
                            request.setIslogstore("Yes");
                            request.setRequestip(Preferences.getIns().getIMEI());

                            try {
                                // The whole request is serialised to JSON and encrypted with the
                                // getHskValue key, the same key later used to decrypt the reply;
                                // the ciphertext is read from the encrypted field.
                                Encrypt(new Gson().toJson(request), Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The request actually sent carries only the ciphertext in
                            // _Clients3a2; every other field of this second object stays unset.
                            CommonInput encryptedRequest = new CommonInput();
                            encryptedRequest.set_Clients3a2(encrypted);
                            submitData(encryptedRequest);
                        } else {
                            Log.e("submitImage", "Upload refused: " + message);
                            HFAUtils.showToast(activity, "Photo upload failed, please retry");
                        }
                    } catch (Exception e) {
                        // A malformed upload reply is only logged; the progress dialog is already
                        // gone, so the screen waits for another tap.
                        Log.e("submitImage", "JSON parsing error: " + e.getMessage(), e);
                    }
                })
        );

        fileUploader.startUpload();
    }

    /**
     * content URIs use the resolver's MIME type and file URIs the name's extension, so a path
     * ending in x.jpg gives jpg; any other scheme or an unknown type gives an empty string.
     */
    public String getFileExtensionFromUri(Context context, Uri uri) {
        String extension = null;

        if ("content".equals(uri.getScheme())) {
            String mimeType = context.getContentResolver().getType(uri);
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        } else if ("file".equals(uri.getScheme())) {
            String filePath = uri.getPath();
            if (filePath != null) {
                extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(filePath)).toString());
            }
        }

        return extension != null ? extension : "";
    }

    private void submitData(CommonInput request) {

        // Offline, only a toast is shown; a new tap on submit repeats the upload before trying
        // again.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<AcceptedNotification> call = RestAdapter.createServiceAfterLogin(ApiCall.class).submitData(request);
            call.enqueue(new Callback<AcceptedNotification>() {
                @Override
                public void onResponse(Call<AcceptedNotification> call, Response<AcceptedNotification> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {
                            // The reply's data field is Base64 ciphertext under the same key; the
                            // plaintext is left in decryptedString.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // nextValue re-reads the text: a JSON object comes back re-serialised,
                            // and a quoted JSON string comes back as its contents, so either form
                            // reaches Gson as object text.
                            jsonFormattedString = new JSONTokener(decryptedString).nextValue().toString();
                            Log.d("Format", jsonFormattedString);
                        } catch (JSONException e) {
                            jsonFormattedString = "";
                            e.printStackTrace();
                        }

                        // A reply that cannot be decrypted or parsed ends up as a null object or a
                        // null code, which the next check turns into the retry toast.
                        AcceptedNotification submitResponse = new Gson().fromJson(jsonFormattedString, AcceptedNotification.class);

                        if (submitResponse == null || submitResponse.getCode() == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        } else if (submitResponse.getCode().equalsIgnoreCase("true")) {
                            // Only status 1 in the first Details row records the return journey in
                            // Preferences; OK then brings HomeActivity forward, with CLEAR_TOP
                            // removing the screens above an existing instance.
                            if (submitResponse.getDetails().get(0).getStatus().equalsIgnoreCase("1")) {
                                Preferences.getIns().setReturnJourney("1");

                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                                builder.setTitle("Note");
                                builder.setMessage(submitResponse.getDetails().get(0).getStatusText()).setCancelable(false);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        Intent intent = new Intent(activity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                }).show();
                            } else {
                                // Any other status shows the server's status text and keeps this
                                // screen open for another try.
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
                            // For a code other than true, the server's message is shown as it
                            // came.
                            HFAUtils.showToast(activity, submitResponse.getMessage());
                        }
                    } else if (response.code() == 403 ||
                            response.code() == 401 || response.code() == 0) {
                        // no message shown for these codes, as on the other event screens
                    } else {
                        try {
                            // Other HTTP errors are expected to carry a JSON body with
                            // error.message; anything else is only logged.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", String.valueOf(e.getMessage()));
                        }
                    }
                }

                @Override
                public void onFailure(Call<AcceptedNotification> call, Throwable t) {
                    // Timeouts and other failures show the same retry toast and close the dialog;
                    // only the latter are logged.
                    if (t instanceof SocketTimeoutException) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", String.valueOf(t.getMessage()));
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * AES in CBC mode with PKCS5 padding: a 100-byte JSON grows to 112 bytes, then to 152 Base64
     * characters, which DEFAULT mode breaks into lines of at most 76.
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
        // Stored in the field as well as returned, because submitImage reads the field.
        encrypted = Base64.encodeToString(results, Base64.DEFAULT);
        return encrypted;
    }

    /**
     * Mirrors Encrypt with the same key and IV derivation; a Base64 or padding error is logged and
     * yields an empty result instead of being thrown.
     */
    public String Decrypt(String Data, String userSecurityKey) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key = new byte[16];
        byte[] b = userSecurityKey.getBytes("UTF-8");
        int len = b.length;
        if (len > key.length) len = key.length;
        System.arraycopy(b, 0, key, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(key);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        byte[] results = new byte[0];
        try {
            results = cipher.doFinal(Base64.decode(Data, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
        }

        // Stored in decryptedString, which submitData reads after this returns.
        decryptedString = new String(results, "UTF-8");
        return decryptedString;
    }
}
