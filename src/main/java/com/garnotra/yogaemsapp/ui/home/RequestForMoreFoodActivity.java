/*
 * Shows a screen where the user asks for more food parcels for a compartment, and gathers the
 * device location that goes into that request. onCreate reads the compartment code from the
 * launching Intent, offers to open GPS settings, checks permissions and then fetches the location,
 * which getDeviceLocation stores in Preferences along with a geocoded address. On submit, the form
 * and Preferences values are serialized with Gson and AES-encrypted into the encrypted field. That
 * field is wrapped in a second CommonInput and posted by submitData. The encrypted reply is
 * decrypted into decryptedString, parsed as AcceptedNotification and shown in a dialog, while HTTP
 * 401, 403 or 0 clears Preferences and returns to login.
 */
package com.garnotra.yogaemsapp.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import com.garnotra.yogaemsapp.databinding.ActivityRequestForMoreFoodBinding;
import com.garnotra.yogaemsapp.model.CommonInput;
import com.garnotra.yogaemsapp.model.accepted.AcceptedNotification;
import com.garnotra.yogaemsapp.ui.auth.LoginActivity;
import com.garnotra.yogaemsapp.webservices.ApiCall;
import com.garnotra.yogaemsapp.webservices.RestAdapter;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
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
 * Keeps the cipher results in the fields encrypted and decryptedString, so Encrypt and Decrypt
 * pass their output to the submit handler and the response callback through shared state as well
 * as through their return values.
 */
public class RequestForMoreFoodActivity extends AppCompatActivity {

    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    ActivityRequestForMoreFoodBinding activityRequestForMoreFoodBinding;
    Activity activity;
    /**
     * encrypted is written only by Encrypt and decryptedString only by Decrypt, and both are read
     * right after those calls, so each call must finish before its field is used.
     */
    String encrypted = "", decryptedString = "", jsonFormattedString = "", imei = "";
    private String compartmentId,geoAddress = "";
    String lat = "", lng = ""; private Location mLastKnownLocation; LatLng currentLatLng;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    List<Address> addresses = new ArrayList<>();
    Geocoder geocoder;
    /**
     * Request code passed to requestPermissions in isRequiredPermissionsAdded and matched again in
     * onRequestPermissionsResult; both places must use the same value.
     */
    private int REQUEST_MULTIPLE_PERMISSIONS = 1001;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_for_more_food);
        activity = this;
        activityRequestForMoreFoodBinding = ActivityRequestForMoreFoodBinding.inflate(getLayoutInflater());
        setContentView(activityRequestForMoreFoodBinding.getRoot());

        // compartmentId is set only when the extra exists and is non-empty; otherwise it stays
        // null and is sent as param1 in that state.
        if (getIntent().hasExtra("CompartmentCode")) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("CompartmentCode"))) {
                compartmentId = getIntent().getStringExtra("CompartmentCode");
                Log.d("Compartmentcode", compartmentId+"");
            }
        }

        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(this, Locale.getDefault());
        // A disabled GPS provider only shows a prompt; the permission check and location fetch
        // below still run whatever the user answers.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();

        }

        // Returns true only when all listed permissions are already granted; otherwise the
        // permission request goes out and getDeviceLocation runs later from
        // onRequestPermissionsResult.
        if (isRequiredPermissionsAdded()) {

            getDeviceLocation();
        }

        activityRequestForMoreFoodBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only an empty field is rejected; the text is sent as typed, with no numeric
                // check.
                if (activityRequestForMoreFoodBinding.edtNoofRequiredParcels.getText().toString().isEmpty()) {
                    Toast.makeText(RequestForMoreFoodActivity.this, "Please Enter No of Required Parcels", Toast.LENGTH_SHORT).show();

                } else {
                    // Latitude, longitude and geo address come from Preferences, which
                    // getDeviceLocation fills asynchronously, so the request carries whatever was
                    // last stored when the button is tapped.
                    CommonInput commonInput = new CommonInput();
                    commonInput.setParam1(compartmentId);
                    commonInput.setParam2(activityRequestForMoreFoodBinding.edtNoofRequiredParcels.getText().toString());
                    commonInput.setParam3("");
                    commonInput.setParam4(Preferences.getIns().getLatitute());
                    commonInput.setParam5(Preferences.getIns().getLongitude());
                    commonInput.setParam6("");
                    commonInput.setParam7("");
                    commonInput.setType("4023");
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

                    // Encrypt stores its result in the encrypted field; if it throws, the
                    // exception is only printed and the field keeps its earlier value, which
                    // starts as an empty string.
                    try {
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The request body carries only the Base64 ciphertext; all the readable fields
                    // set above travel inside it.
                    CommonInput clientData = new CommonInput();

                    clientData.set_Clients3a2(encrypted);

                    submitData(clientData);
                }
            }
        });
        toolbarSnippet();
    }

    /**
     * Uses findViewById on the toolbar, which works because setContentView above was given the
     * binding root that contains it.
     */
    void toolbarSnippet() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        //setting toolbar as your ActionBar
        setSupportActionBar(mToolbar);
        TextView tvtitle = mToolbar.findViewById(R.id.tv_toolbar_title);
        tvtitle.setText("Request for more Food Parcels");
        // The image_offline icon acts as a back control by finishing this activity.
        ImageView imgOffline = mToolbar.findViewById(R.id.image_offline);
        imgOffline.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();

            }
        });
    }

    /**
     * Strips only a literal ".0" suffix, e.g. "12.0" becomes "12", while "12.50" and null are
     * returned unchanged.
     */
    public String removeTrailingZero(String num) {
        if (num != null && num.endsWith(".0")) {
            return num.substring(0, num.length() - 2);
        } else {
            return num;
        }
    }

    /**
     * Sends the encrypted request and handles the reply; the progress dialog shown here is
     * dismissed in onResponse and in onFailure.
     */
    private void submitData(final CommonInput input) {

        // Offline devices get a toast and no request is made.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);

            Call<AcceptedNotification> call = RestAdapter.createServiceAfterLogin(ApiCall.class).submitData(input);
            call.enqueue(new Callback<AcceptedNotification>() {

                @Override
                public void onResponse(Call<AcceptedNotification> call, Response<AcceptedNotification> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            // Decrypt writes decryptedString; if the key or data do not match, it
                            // yields an empty string rather than throwing.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // JSONTokener normalizes the decrypted text; an empty string makes
                        // nextValue throw, so jsonFormattedString becomes "" and Gson then returns
                        // null, which triggers the retry toast below.
                        try {
                            jsonFormattedString = new JSONTokener(decryptedString).nextValue().toString();

                            Log.d("Format", jsonFormattedString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            jsonFormattedString = "";
                        }

                        AcceptedNotification notificationDetails = new Gson().fromJson(jsonFormattedString, AcceptedNotification.class);
                        if (notificationDetails == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        // The server marks success with the text "true" in code, compared ignoring
                        // case; any other code shows the server's message as a toast.
                        if (notificationDetails.getCode().equalsIgnoreCase("true")) {

                            // Only the first entry of details is read: status "1" means the
                            // request was accepted, and any other status just shows its text.
                            if (notificationDetails.getDetails().get(0).getStatus().equalsIgnoreCase("1")) {

                                new MaterialAlertDialogBuilder(activity)
                                        .setTitle("Note")
                                        .setMessage(notificationDetails.getDetails().get(0).getStatusText())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                                // setBusEvent("1") is stored before going back to
                                                // HomeActivity, and CLEAR_TOP removes this screen if
                                                // HomeActivity is already below it on the stack.
                                                Preferences.getIns().setBusEvent("1");
                                                Intent intent = new Intent(activity, HomeActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            }
                                        })
                                        .show();
                            } else {
                                new MaterialAlertDialogBuilder(activity)
                                        .setTitle("Note")
                                        .setMessage(notificationDetails.getDetails().get(0).getStatusText())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        } else
                            HFAUtils.showToast(activity, notificationDetails.getMessage());


                    } else {
                        // 401, 403 and code 0 are treated as an ended session; other error codes
                        // are read as JSON of the form {"error":{"message":...}} and that message
                        // is shown.
                        if (response.code() != 403 && response.code() != 401 && response.code() != 0) {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));

                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        } else {
                            // Clearing Preferences drops the stored key and user data, and the
                            // CLEAR_TASK and NEW_TASK flags leave LoginActivity as the only
                            // activity in a new task.
                            Preferences.getIns().clear();
                            Intent intent1 = new Intent(activity, LoginActivity.class);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AcceptedNotification> call, Throwable throwable) {

                    // Timeouts and other failures get the same toast and dialog dismissal; only
                    // other failures are also logged.
                    if (throwable instanceof SocketTimeoutException) {
                        // Not sent again: the user retries
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", throwable.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Uses AES in CBC mode with PKCS5 padding and must match Decrypt and the server byte for byte.
     */
    public String Encrypt(String plainText, String encryptionKey) throws Exception {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key is the first 16 UTF-8 bytes of encryptionKey, zero-padded when shorter; a
        // 10-byte key fills bytes 0 to 9 and leaves 10 to 15 at zero, while a 20-byte key keeps
        // only its first 16.
        byte[] key = new byte[16];
        byte[] b = encryptionKey.getBytes("UTF-8");
        int len = b.length;
        if (len > key.length) len = key.length;
        System.arraycopy(b, 0, key, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(key); //Dummy vector, the length should be equal to key
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] results = cipher.doFinal(plainText.getBytes("UTF-8"));


        // Base64.DEFAULT adds line breaks and a trailing newline to the output, so the server must
        // accept wrapped Base64.
        encrypted = Base64.encodeToString(results, Base64.DEFAULT);
        Log.d("Hash", encrypted);
        return encrypted;
    }


    /**
     * Mirrors Encrypt with the same key and IV rules, so only text produced with the same
     * encryptionKey will decrypt.
     */
    public String Decrypt(String encryptedText, String encryptionKey) throws Exception {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key = new byte[16];
        byte[] b = encryptionKey.getBytes("UTF-8");
        int len = b.length;
        if (len > key.length) len = key.length;
        System.arraycopy(b, 0, key, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(key); //Dummy vector, the length should be equal to key
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        // Starting from an empty array means a Base64 or padding error is logged and yields "",
        // not an exception; errors from getInstance or init still propagate to the caller.
        byte[] results = new byte[0];
        try {
            results = cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
        }

        // The result also goes into decryptedString, which onResponse reads instead of the return
        // value.
        decryptedString = new String(results, "UTF-8");

        Log.d("Hash", new String(results, "UTF-8"));
        return new String(results, "UTF-8");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked, and it belongs to whichever permission was missing
        // first; if only CAMERA was missing, granting it alone starts the location fetch.
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getDeviceLocation();
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Location calls run only after isRequiredPermissionsAdded or onRequestPermissionsResult has
     * seen a grant.
     */
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                // A failed task does nothing, leaving the earlier coordinates in Preferences.
                if (task.isSuccessful()) {

                    mLastKnownLocation = task.getResult();
                    if (!Geocoder.isPresent()) {

                        Toast.makeText(RequestForMoreFoodActivity.this, "No Geo Coder Available", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // getLastLocation can return null, for example when no fix has been cached
                    // yet; that case falls through to live updates below.
                    if (mLastKnownLocation != null) {

                        currentLatLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                        lat = String.valueOf(currentLatLng.latitude);
                        lng = String.valueOf(currentLatLng.longitude);
                        Log.d("Latitude", lat);
                        Log.d("Longitude", lng);
                        // These Preferences values become param4, param5, latitude and longitude
                        // in the next submit.
                        Preferences.getIns().setLatitude(lat);
                        Preferences.getIns().setLongitude(lng);
                        try {
                            // Asks for at most one address; an IOException leaves the earlier list
                            // in addresses, which the size check below then uses.
                            addresses = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (addresses != null && addresses.size() > 0) {

                            String city = addresses.get(0).getLocality();
                            String state = addresses.get(0).getAdminArea();
                            String country = addresses.get(0).getCountryName();
                            String postalCode = addresses.get(0).getPostalCode();
                            String featureName = addresses.get(0).getFeatureName();

                            // Parts are joined with commas, and any missing part appears as the
                            // text "null", e.g. "12,null,State,Country,560001".
                            String address = featureName + "," + city + "," + state + "," + country + "," + postalCode;
                            Log.d("Geo_Address", featureName + "," + city + "," + state + "," + country + "," + postalCode);
                            Preferences.getIns().setGeoAddress(address);
                        }

                    } else {


                        // Asks for high-accuracy fixes every 10 seconds, or as often as every 5
                        // seconds when they are available.
                        LocationRequest locationRequest = LocationRequest.create();
                        locationRequest.setInterval(10000); // 10 seconds
                        locationRequest.setFastestInterval(5000); // 5 seconds
                        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                        locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                if (locationResult == null) {
                                    return;
                                }

                                // The callback keeps only the latest fix in mLastKnownLocation and
                                // removes itself, so at most one update is handled.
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

    /**
     * The dialog cannot be dismissed by tapping outside it; Yes opens the system location settings
     * and No just closes it.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(
                "Your GPS is disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    final DialogInterface dialog,
                                    final int id) {
                                Intent viewIntent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(viewIntent);
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog,
                                                final int id) {
                                dialog.cancel();
                            }
                        });
        final AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Checks coarse location, fine location and camera, and requests only those not yet granted,
     * in that order.
     */
    private boolean isRequiredPermissionsAdded() {
        String[] requestPermission = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA
        };
        List<String> listNotGrantedPermission = new ArrayList<>();

        for (String permission : requestPermission) {
            int result = ContextCompat.checkSelfPermission(
                    activity, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listNotGrantedPermission.add(permission);
            }
        }
        // False means a request is pending, and its answer arrives in onRequestPermissionsResult
        // with REQUEST_MULTIPLE_PERMISSIONS.
        if (!listNotGrantedPermission.isEmpty()) {

            ActivityCompat.requestPermissions(activity, listNotGrantedPermission.toArray(new String[listNotGrantedPermission.size()]), REQUEST_MULTIPLE_PERMISSIONS);

            return false;
        } else
            return true;
    }

}
