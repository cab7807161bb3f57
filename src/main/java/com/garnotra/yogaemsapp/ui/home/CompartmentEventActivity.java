/*
 * Runs a form where the user picks a compartment and a bus, sees the counts the server reports for
 * that compartment, and submits the number of buses and passengers that reached it. onCreate
 * starts the location lookup, fires two list requests and wires up the pickers, radio groups and
 * buttons. Each request follows the same path: Gson serializes a CommonInput, Encrypt writes the
 * AES text into the encrypted field, and that text is wrapped in a second CommonInput; each
 * successful reply's data goes through Decrypt into decryptedString, then through JSONTokener into
 * jsonFormattedString for Gson. These three fields are shared, so each step reads them straight
 * after the call that sets them. Location and the geocoded address go into Preferences, from which
 * all requests read them.
 */
package com.garnotra.yogaemsapp.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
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
import com.garnotra.yogaemsapp.Adapter.BusListAdapter;
import com.garnotra.yogaemsapp.Adapter.CompartmentListAdapter;
import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.Utils.HFAUtils;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.Utils.SPSProgressDialog;
import com.garnotra.yogaemsapp.databinding.ActivityCompartmentEventBinding;
import com.garnotra.yogaemsapp.model.CommonInput;
import com.garnotra.yogaemsapp.model.accepted.AcceptedNotification;
import com.garnotra.yogaemsapp.model.accepted.NotificationList;
import com.garnotra.yogaemsapp.model.districts.DistrictsData;
import com.garnotra.yogaemsapp.model.districts.Masterlist;
import com.garnotra.yogaemsapp.ui.auth.LoginActivity;
import com.garnotra.yogaemsapp.util.TransitionHelper;
import com.garnotra.yogaemsapp.webservices.ApiCall;
import com.garnotra.yogaemsapp.webservices.RestAdapter;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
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

public class CompartmentEventActivity extends AppCompatActivity {
    /**
     * Self-reference used as the Context inside listeners and callbacks, where this would refer to
     * the anonymous class instead.
     */
    CompartmentEventActivity activity;
    ActivityCompartmentEventBinding activityCompartmentEventBinding;
    /**
     * Output slot of Encrypt: callers run Encrypt and then read this field rather than the return
     * value, so it holds the ciphertext of the most recent request body.
     */
    String encrypted = "";
    /**
     * Output slot of Decrypt; becomes an empty string when decryption fails, which the callbacks
     * then turn into a null Gson result and a retry toast.
     */
    String decryptedString = "";
    /**
     * Decrypted reply re-serialized through JSONTokener; set to an empty string when that parse
     * fails so that Gson yields null instead of a half-filled object.
     */
    String jsonFormattedString = "";

    /**
     * Most recent fix, from the cached last location or, when none is cached, from the one-shot
     * update started in getDeviceLocation.
     */
    private Location mLastKnownLocation;
    private LatLng currentLatLng;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Kept in a field so the callback can unregister itself after its first result.
     */
    private LocationCallback locationCallback;

    //RESPONSE DATA
    private List<Masterlist> busList;
    /**
     * Filled only by a successful compartment list reply with a non-empty master list; an empty or
     * failed reply leaves the previous value, which is null until the first success.
     */
    private List<Masterlist> compartmentList;
    /**
     * Details of the latest count reply; only its first entry is ever shown.
     */
    private List<NotificationList> participantList;
    /**
     * Set by the picker dialog; selectedCompartmentCode is the compartment id as text and is sent
     * as param2 of both the count request and the submit request.
     */
    private String selectedBusName, selectedBusCode, selectedCompartmentName, selectedCompartmentCode;
    /**
     * Set to "Y" or "N" by the two radio groups; null until a button in the group is checked.
     */
    private String rbWaterAvailabilityCompartment, rbFoodAvailabilityCompartment;

    /**
     * Current picker dialog; the item click handlers close it through this field once a choice is
     * made.
     */
    Dialog dialog;
    /**
     * List inside the current picker; the click handlers compare the clicked parent against it.
     */
    private ListView list_data;
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;

    private double latitude;
    private double longitude;

    public static final int TOP_CAMERA_CAPTURE_IMAGE_REQUEST_CODE_CHILD_PHOTO_1 = 1003;

    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;

    File photoFile;
    File onephotoFile;

    private Uri tempUri;
    private Bitmap myBitmap;
    private byte[] decodedByteArray;

    private String latLong;
    private String strLat, strlong;
    private ImageView imageview;
    File compressedImage;
    byte[] byteArray;
    Geocoder geocoder;
    /**
     * Request code that ties the prompt in isRequiredPermissionsAdded to the branch handled in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_MULTIPLE_PERMISSIONS = 1001;

    private String profileBase64 = "";
    String topProfileBase64ChildPhoto = "";
    String imei = "";
    private String geoAddress = "";
    /**
     * Last fix as decimal-degree strings; the same values are copied into Preferences, which is
     * where the requests read them.
     */
    String lat = "";
    String lng = "";
    /**
     * Geocoder results; getDeviceLocation asks for at most one address, and the list keeps its old
     * contents when a lookup throws.
     */
    List<Address> addresses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compartment_event);
        activity = this;
        // The binding inflates its own view tree and its root becomes the content view, so later
        // view access goes through the binding, and toolbarSnippet's findViewById searches that
        // same tree.
        activityCompartmentEventBinding = ActivityCompartmentEventBinding.inflate(getLayoutInflater());
        setContentView(activityCompartmentEventBinding.getRoot());
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        // The Geocoder uses the device locale, so the saved address text follows the phone's
        // language setting.
        geocoder = new Geocoder(this, Locale.getDefault());
        // Only the GPS provider is checked; when it is off the user is offered the settings
        // screen, and the method carries on without waiting for the answer.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

        // Location is fetched at once only when all three permissions are already held; otherwise
        // the prompt is shown and onRequestPermissionsResult starts the lookup after a grant.
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
        }

        // Both list requests are enqueued back to back. Each one encrypts its body synchronously
        // and reads the encrypted field before returning, so the second call cannot overwrite the
        // first one's payload. Their replies may arrive in either order, and each reply dismisses
        // the progress dialog.
        getCompartmentList();
        getBusList();

        // The compartment field opens the picker in mode 1 rather than taking typed input.
        activityCompartmentEventBinding.edtCompartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogWithList(1);
            }
        });

        // Mode 2 of the same picker lists buses.
        activityCompartmentEventBinding.edtBuses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogWithList(2);
            }
        });

        activityCompartmentEventBinding.rgWaterAvailabilityCompartment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                // A checked id that matches neither case leaves the earlier value in place.
                switch (i) {
                    case R.id.rbWaterAvailabilityCompartmentNo:
                        rbWaterAvailabilityCompartment = "N";
                        break;
                    case R.id.rbWaterAvailabilityCompartmentYes:
                        rbWaterAvailabilityCompartment = "Y";
                        break;
                }
            }
        });

        activityCompartmentEventBinding.rgFoodAvailabilityCompartment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                switch (i) {
                    case R.id.rbFoodAvailabilityCompartmentNo:
                        rbFoodAvailabilityCompartment = "N";
                        break;
                    case R.id.rbFoodAvailabilityCompartmentYes:
                        rbFoodAvailabilityCompartment = "Y";
                        break;
                }
            }
        });

        activityCompartmentEventBinding.btnSubmitCompartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in the order compartment, buses, passengers, and the first empty
                // field stops submission with a toast. Only emptiness is checked; the count text
                // is sent exactly as typed.
                if (activityCompartmentEventBinding.edtCompartment.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activity, "Please Select Compartment");
                    return;
                }
                if (activityCompartmentEventBinding.edtNoofBusesReached.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activity, "Please Enter No of Buses Reached");
                    return;
                }
                if (activityCompartmentEventBinding.edtNoofParticipantsReached.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activity, "Please Enter No of Passengers Reached");
                    return;
                }

                // param2 carries the chosen compartment id, param3 the passengers count and param9
                // the buses count. Location and address come from Preferences, so they reflect the
                // last fix getDeviceLocation saved rather than the moment of submission.
                CommonInput compartmentRequest = new CommonInput();
                compartmentRequest.setParam1("");
                compartmentRequest.setParam2(selectedCompartmentCode);
                compartmentRequest.setParam3(activityCompartmentEventBinding.edtNoofParticipantsReached.getText().toString());
                compartmentRequest.setParam4("");
                compartmentRequest.setParam5("");
                compartmentRequest.setParam6(Preferences.getIns().getLatitute());
                compartmentRequest.setParam7(Preferences.getIns().getLongitude());
                compartmentRequest.setParam8("");
                compartmentRequest.setParam9(activityCompartmentEventBinding.edtNoofBusesReached.getText().toString());
                compartmentRequest.setType("4002");
                compartmentRequest.setHskvalue(Preferences.getIns().getHskValue());
                compartmentRequest.setSource("Mob" + Preferences.getIns().getVersion());
                compartmentRequest.setGioaddress(Preferences.getIns().getGeoAddress());
                compartmentRequest.setLatitude(Preferences.getIns().getLatitute());
                compartmentRequest.setLongitude(Preferences.getIns().getLongitude());
                compartmentRequest.setRoleid(Preferences.getIns().getRole());
                compartmentRequest.setUserid(Preferences.getIns().getUserID());
                compartmentRequest.setUsersno(Preferences.getIns().getUserID());
                compartmentRequest.setRemarks("");
                compartmentRequest.setRefno(Preferences.getIns().getUserID());
                compartmentRequest.setModulename("");
                compartmentRequest.setLogfoldername("return_journey_submit");
                compartmentRequest.setIslogstore("Yes");
                compartmentRequest.setRequestip(Preferences.getIns().getIMEI());

                // The request carries the encryption key, so it is not logged
                String requestJson = new Gson().toJson(compartmentRequest);
                // Encrypt fills the encrypted field that the next lines wrap; only that field,
                // under _Clients3a2, travels in the outer request.
                try {
                    Encrypt(requestJson, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CommonInput request = new CommonInput();
                request.set_Clients3a2(encrypted);
                // submitData sends the wrapped body and shows the server's verdict.
                submitData(request);
            }
        });

        // Report Issue Activity
        activityCompartmentEventBinding.btnReportCompartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransitionHelper.startSlide(activity, new Intent(activity, ReportIssueActivity.class));
            }
        });

        // Runs after the binding's root is set, so the toolbar lookup finds the view in the layout
        // on screen.
        toolbarSnippet();
    }

    /**
     * Installs the layout's toolbar as the action bar, sets a fixed title and makes the
     * image_offline icon close this screen.
     */
    void toolbarSnippet() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView tvToolbarTitle = toolbar.findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText("Compartment Event");
        ImageView iv_back_btn = toolbar.findViewById(R.id.image_offline);
        iv_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Strips a literal ".0" suffix so that whole numbers arriving as decimals show as integers:
     * "12.0" becomes "12", while "12.5", "12.50" and null come back unchanged.
     */
    public String removeTrailingZero(String value) {
        if (value != null && value.endsWith(".0")) { // If float
            return value.substring(0, value.length() - 2);
        }
        return value;
    }

    /**
     * Fetches the bus master list into busList for the bus picker. When HFAUtils.isOnline reports
     * false, nothing is sent, the user sees a toast and busList stays as it was.
     */
    private void getBusList() {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            CommonInput request = new CommonInput();
            request.setType("4000");
            request.setParam1(removeTrailingZero(Preferences.getIns().getUserID()));
            request.setGioaddress(Preferences.getIns().getGeoAddress());
            request.setRequestip(Preferences.getIns().getIMEI());
            // hskvalue goes out empty, while the value from Preferences is still used as the key
            // that encrypts the body.
            request.setHskvalue("");
            request.setLatitude(Preferences.getIns().getLatitute());
            request.setLongitude(Preferences.getIns().getLongitude());
            request.setSource("Mob");
            request.setParam20(Preferences.getIns().getInchargeID());
            request.setParam21(Preferences.getIns().getTransporterID());
            request.setParam22(Preferences.getIns().getStockID());
            request.setParam23(Preferences.getIns().getUserID());

            String requestJson = new Gson().toJson(request);
            Log.d("data1", requestJson);
            try {
                Encrypt(requestJson, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            CommonInput encryptedRequest = new CommonInput();
            encryptedRequest.set_Clients3a2(encrypted);

            // Both list requests use the getParkingArea endpoint; only the type value set above
            // tells them apart.
            Call<DistrictsData> call = RestAdapter.createServiceAfterLogin(ApiCall.class).getParkingArea(encryptedRequest);

            call.enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    // Success path: decrypt the data field, re-parse it, then map it with Gson. A
                    // failed decryption leaves decryptedString empty, JSONTokener throws on empty
                    // input, jsonFormattedString becomes "", and Gson returns null, which ends in
                    // the retry toast.
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // The JSONTokener pass checks that the decrypted text parses and
                            // rewrites it before Gson reads it; a JSONException turns it into an
                            // empty string.
                            jsonFormattedString = new JSONTokener(decryptedString).nextValue().toString();
                            Log.d("Format", jsonFormattedString);
                        } catch (JSONException e) {
                            jsonFormattedString = "";
                            e.printStackTrace();
                        }

                        DistrictsData responseData = new Gson().fromJson(jsonFormattedString, DistrictsData.class);
                        if (responseData == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        // The code is compared as text, ignoring case; any other code, or a blank
                        // one, shows the server's message. A "true" reply with an empty list keeps
                        // the old busList.
                        if (!TextUtils.isEmpty(responseData.getCode()) && responseData.getCode().equalsIgnoreCase("true")) {
                            if (responseData.getMasterlist() != null && !responseData.getMasterlist().isEmpty()) {
                                busList = responseData.getMasterlist();
                                Log.d("DistrictsList_Size", String.valueOf(busList.size()));
                            }
                        } else {
                            HFAUtils.showToast(activity, responseData.getMessage());
                        }
                    } else {
                        // Codes 401, 403 and 0 end the session: stored preferences are wiped and
                        // login opens with flags that clear the whole task, so Back cannot return
                        // to this screen.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Other HTTP errors are expected to carry a body shaped
                            // {"error":{"message":...}}; any other shape, or a body that cannot be
                            // read, is only logged.
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    // Timeouts and other failures both dismiss the progress dialog and ask the
                    // user to retry; only the non-timeout branch logs the cause.
                    if (t instanceof SocketTimeoutException) {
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
     * Same flow as getBusList except for the type value, and the list lands in compartmentList for
     * the compartment picker.
     */
    private void getCompartmentList() {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            CommonInput request = new CommonInput();
            request.setType("4001");
            request.setParam1(removeTrailingZero(Preferences.getIns().getUserID()));
            request.setGioaddress(Preferences.getIns().getGeoAddress());
            request.setRequestip(Preferences.getIns().getIMEI());
            request.setHskvalue("");
            request.setLatitude(Preferences.getIns().getLatitute());
            request.setLongitude(Preferences.getIns().getLongitude());
            request.setSource("Mob");
            request.setParam20(Preferences.getIns().getInchargeID());
            request.setParam21(Preferences.getIns().getTransporterID());
            request.setParam22(Preferences.getIns().getStockID());
            request.setParam23(Preferences.getIns().getUserID());

            String requestJson = new Gson().toJson(request);
            Log.d("data1", requestJson);
            try {
                Encrypt(requestJson, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            CommonInput encryptedRequest = new CommonInput();
            encryptedRequest.set_Clients3a2(encrypted);

            Call<DistrictsData> call = RestAdapter.createServiceAfterLogin(ApiCall.class).getParkingArea(encryptedRequest);

            call.enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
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
                            jsonFormattedString = "";
                            e.printStackTrace();
                        }

                        DistrictsData responseData = new Gson().fromJson(jsonFormattedString, DistrictsData.class);
                        if (responseData == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        // Same rule as the bus reply: compartmentList changes only on a "true"
                        // code with a non-empty list.
                        if (!TextUtils.isEmpty(responseData.getCode()) && responseData.getCode().equalsIgnoreCase("true")) {
                            if (responseData.getMasterlist() != null && !responseData.getMasterlist().isEmpty()) {
                                compartmentList = responseData.getMasterlist();
                                Log.d("DistrictsList_Size", String.valueOf(compartmentList.size()));
                            }
                        } else {
                            HFAUtils.showToast(activity, responseData.getMessage());
                        }
                    } else {
                        // Same session-ending codes as in getBusList.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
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
     * Encrypts UTF-8 text with AES/CBC/PKCS5Padding, Base64-encodes it, and both stores and
     * returns the result. The key is the UTF-8 bytes of hsk fitted to 16: a 10-byte hsk fills 10
     * bytes followed by 6 zero bytes, while a 20-byte hsk keeps its first 16. The same 16 bytes
     * also serve as the IV, so the receiving side must derive both the same way.
     */
    public String Encrypt(String value, String hsk) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = new byte[16];
        byte[] b = hsk.getBytes("UTF-8");
        int len = b.length;
        // Bytes past the 16th are ignored; a shorter key leaves the array's remaining default zero
        // bytes in place.
        System.arraycopy(b, 0, keyBytes, 0, len <= 16 ? len : 16);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] results = cipher.doFinal(value.getBytes("UTF-8"));
        // Base64.DEFAULT inserts a newline after every 76 output characters, so longer payloads
        // contain line breaks.
        encrypted = android.util.Base64.encodeToString(results, android.util.Base64.DEFAULT);
        Log.d("Hash", encrypted);
        return encrypted;
    }


    /**
     * Reverses Encrypt with the same 16-byte key and IV derivation. A malformed Base64 string, a
     * wrong key or broken padding is caught inside and leaves decodedValue empty, so the method
     * stores and returns "" rather than throwing; only the steps before the inner try can throw to
     * callers.
     */
    public String Decrypt(String encrypted, String hsk) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = new byte[16];
        byte[] b = hsk.getBytes("UTF-8");
        int len = b.length;
        System.arraycopy(b, 0, keyBytes, 0, len <= 16 ? len : 16);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        byte[] decodedValue = new byte[0];
        try {
            decodedValue = cipher.doFinal(android.util.Base64.decode(encrypted, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
        }
        // decryptedString is overwritten even on failure, so a failed decrypt never reuses the
        // text of an earlier reply.
        decryptedString = new String(decodedValue, "UTF-8");
        Log.d("Hash", new String(decodedValue, "UTF-8"));
        return new String(decodedValue, "UTF-8");
    }

    /**
     * Builds a searchable list dialog: mode 1 lists compartments, mode 2 lists buses, and any
     * other value shows the dialog with no list attached. An exception raised while building it is
     * printed, and the dialog is then not shown.
     */
    private void showDialogWithList(final int type) {
        try {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_list);
            TextView tv = dialog.findViewById(R.id.tv_selecion_header);
            // A dialog without a window throws here, and the surrounding catch handles it.
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            EditText et_search = dialog.findViewById(R.id.et_search);
            et_search.setVisibility(View.VISIBLE);
            list_data = dialog.findViewById(R.id.list_selection);
            if (type == 1) {
                tv.setText("Select Compartment");
                CompartmentListAdapter compartmentAdapter = new CompartmentListAdapter(this);
                compartmentAdapter.addAll(compartmentList);
                list_data.setAdapter(compartmentAdapter);
                list_data.setOnItemClickListener((parent, view, position, id) -> {
                    // The guards accept only clicks from this dialog's list at a valid position;
                    // after filtering, positions refer to the adapter's current items.
                    if (parent == list_data) {
                        if (position < parent.getCount()) {
                            Log.d("Selected_Position", String.valueOf(position));
                            @SuppressLint({"NewApi", "LocalSuppress"})
                            Masterlist selectedCompartment = (Masterlist) parent.getItemAtPosition(position);
                            // The display name is the compartment code recased word by word by
                            // capitalize, while the numeric id becomes the code sent to the
                            // server.
                            selectedCompartmentName = capitalize(selectedCompartment.getCompartmentCode());
                            selectedCompartmentCode = String.valueOf(selectedCompartment.getCompartmentId());
                            activityCompartmentEventBinding.edtCompartment.setText(selectedCompartmentName);
                            // Both count fields are cleared so that counts typed for a previous
                            // compartment are not submitted with the new one.
                            activityCompartmentEventBinding.edtNoofParticipantsReached.setText("");
                            activityCompartmentEventBinding.edtNoofBusesReached.setText("");

                            // This count request fills fewer fields than the list requests, with
                            // the user id in param1 and the chosen compartment id in param2.
                            CommonInput request = new CommonInput();
                            request.setRequestip(Preferences.getIns().getIMEI());
                            request.setHskvalue("");
                            request.setLatitude(Preferences.getIns().getLatitute());
                            request.setLongitude(Preferences.getIns().getLongitude());
                            request.setSource("Mob" + Preferences.getIns().getVersion());
                            request.setType("4003");
                            request.setParam1(removeTrailingZero(Preferences.getIns().getUserID()));
                            request.setParam2(selectedCompartmentCode);

                            String requestJson = new Gson().toJson(request);
                            Log.d("data1", requestJson);
                            try {
                                Encrypt(requestJson, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            CommonInput commonInput = new CommonInput();
                            commonInput.set_Clients3a2(encrypted);

                            // Counts for the chosen compartment are fetched as the dialog closes;
                            // the reply fills the two count labels.
                            getCompartmentCount(commonInput);

                            dialog.cancel();
                        }
                    }
                });

                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Filtering is handed to the adapter on every keystroke.
                        compartmentAdapter.filter(s.toString());
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                HFAUtils.hideKeyboard(activity);
            }
            if (type == 2) {
                tv.setText("Select Bus");
                BusListAdapter busAdapter = new BusListAdapter(this);
                busAdapter.addAll(busList);
                list_data.setAdapter(busAdapter);
                list_data.setOnItemClickListener((parent, view, position, id) -> {
                    if (parent == list_data) {
                        if (position < parent.getCount()) {
                            Log.d("Selected_Position", String.valueOf(position));
                            @SuppressLint({"NewApi", "LocalSuppress"})
                            Masterlist selectedBus = (Masterlist) parent.getItemAtPosition(position);
                            // The vehicle number is shown as is, without capitalize, and only the
                            // passengers field is cleared; the buses count stays as typed.
                            selectedBusName = selectedBus.getVehicleNumber();
                            selectedBusCode = String.valueOf(selectedBus.getBusId());
                            activityCompartmentEventBinding.edtBuses.setText(selectedBusName);
                            activityCompartmentEventBinding.edtNoofParticipantsReached.setText("");
                            dialog.cancel();
                        }
                    }
                });

                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        busAdapter.filter(s.toString());
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                HFAUtils.hideKeyboard(activity);
            }
            // Back cancels the dialog and leaves the earlier selection in place.
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            System.out.print("Exception.........." + e.getMessage());
        }
    }

    /**
     * Uppercases the first letter of each run of ASCII letters and lowercases the rest, leaving
     * other characters in place: "COMP a1-north" becomes "Comp A1-North".
     */
    private String capitalize(final String line) {
        StringBuffer s = new StringBuffer();
        Matcher m = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(line);

        while (m.find()) {
            // The replacement text holds only letters, so appendReplacement's special handling of
            // $ and backslash never comes into play.
            m.appendReplacement(s, m.group(1).toUpperCase() + m.group(2).toLowerCase());
        }
        return m.appendTail(s).toString();
    }

    /**
     * Sends the already encrypted submit body and reports the outcome in a dialog that cannot be
     * cancelled. When HFAUtils.isOnline reports false, nothing is sent and the form keeps its
     * values.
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
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            jsonFormattedString = new JSONTokener(decryptedString).nextValue().toString();
                            Log.d("Format", jsonFormattedString);
                        } catch (JSONException e) {
                            jsonFormattedString = "";
                            e.printStackTrace();
                        }

                        AcceptedNotification responseData = new Gson().fromJson(jsonFormattedString, AcceptedNotification.class);
                        if (responseData == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }

                        // The first details entry decides the outcome: status "1" shows its text
                        // and OK returns to HomeActivity, while any other status shows the text
                        // and stays on the form.
                        if (responseData.getCode().equalsIgnoreCase("true")) {
                            if (responseData.getDetails().get(0).getStatus().equalsIgnoreCase("1")) {
                                new MaterialAlertDialogBuilder(activity)
                                        .setTitle("Note")
                                        .setMessage(responseData.getDetails().get(0).getStatusText())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                Intent intent = new Intent(activity, HomeActivity.class);
                                                // CLEAR_TOP removes the activities above an existing
                                                // HomeActivity, this screen included, when one is
                                                // already on the stack.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            }
                                        }).show();
                            } else {
                                new MaterialAlertDialogBuilder(activity)
                                        .setTitle("Note")
                                        .setMessage(responseData.getDetails().get(0).getStatusText())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                        } else {
                            // A code other than "true" shows the server's message as a toast and
                            // leaves the form unchanged.
                            HFAUtils.showToast(activity, responseData.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().clear();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));

                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AcceptedNotification> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        // Both failure branches show the same retry string; only the non-timeout
                        // branch logs the cause.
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
     * Only the prompt from isRequiredPermissionsAdded is handled, and only the first result is
     * checked. That result belongs to the first permission still missing, in the order coarse
     * location, fine location, camera; if it is granted, the lookup starts even when a later one
     * was refused.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_MULTIPLE_PERMISSIONS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getDeviceLocation();
                } else {
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Reads the cached last location; with a fix, it saves the coordinates and a geocoded address
     * to Preferences for later requests. With no cached fix, it starts high-accuracy updates every
     * 10 s with a 5 s floor, keeps the first result in mLastKnownLocation and then stops; that
     * path writes nothing to Preferences, so requests keep the stored values.
     */
    private void getDeviceLocation() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        mFusedLocationProviderClient.getLastLocation()
                .addOnCompleteListener(new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        if (task.isSuccessful()) {
                            mLastKnownLocation = task.getResult();
                            // Without a Geocoder the method returns before saving anything,
                            // coordinates included.
                            if (!Geocoder.isPresent()) {
                                Toast.makeText(CompartmentEventActivity.this, "No Geo Coder Available", Toast.LENGTH_LONG).show();
                                return;
                            }
                            if (mLastKnownLocation != null) {
                                currentLatLng = new LatLng(mLastKnownLocation.getLatitude()
                                        , mLastKnownLocation.getLongitude());

                                // String.valueOf on a double gives plain decimal text, such as
                                // "10.5", which is what Preferences stores.
                                lat = String.valueOf(currentLatLng.latitude);
                                lng = String.valueOf(currentLatLng.longitude);
                                Log.d("Latitude", lat);
                                Log.d("Longitude", lng);
                                Preferences.getIns().setLatitude(lat);
                                Preferences.getIns().setLongitude(lng);
                                try {
                                    // One address at most is requested; on IOException the
                                    // assignment is skipped and addresses keeps its earlier
                                    // contents.
                                    addresses = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (addresses != null && addresses.size() > 0) {
                                    String cityName = addresses.get(0).getLocality();
                                    String stateName = addresses.get(0).getAdminArea();
                                    String countryName = addresses.get(0).getCountryName();
                                    String postalCode = addresses.get(0).getPostalCode();
                                    String knownName = addresses.get(0).getFeatureName();

                                    // Parts the geocoder leaves null appear as the text "null" in
                                    // the joined address.
                                    String fullAddress = knownName + "," + cityName + "," + stateName + "," + countryName + "," + postalCode;
                                    Log.d("Geo_Address", knownName + "," + cityName + "," + stateName + "," + countryName + "," + postalCode);
                                    Preferences.getIns().setGeoAddress(fullAddress);
                                }
                            } else {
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
                                        mLastKnownLocation = locationResult.getLastLocation();
                                        // Updates are removed after the first delivery, so this
                                        // acts as a one-shot request.
                                        mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
                                    }
                                };
                                // A null looper means callbacks arrive on the calling thread's
                                // looper, which here is the main thread.
                                mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
                            }
                        }
                    }
                });
    }


    /**
     * Offers the system location settings screen; GPS is not checked again when the user returns,
     * and No simply closes the prompt.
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
     * Returns true only when coarse location, fine location and camera are all granted; otherwise
     * it requests just the missing ones and returns false, leaving the location lookup to
     * onRequestPermissionsResult.
     */
    private boolean isRequiredPermissionsAdded() {
        String[] arrPermissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA

        };
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : arrPermissions) {
            int result = ContextCompat.checkSelfPermission(activity, p);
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
     * Fetches the counts already recorded for the chosen compartment. The body arrives encrypted
     * from the picker, the reply is decrypted like the others, and the first details entry fills
     * the buses and passengers labels through removeTrailingZero, so "3.0" shows as "3".
     */
    private void getCompartmentCount(CommonInput notificationRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            Call<AcceptedNotification> call = RestAdapter.createServiceAfterLogin(ApiCall.class).getParticipants(notificationRequest);
            call.enqueue(new Callback<AcceptedNotification>() {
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
                            jsonFormattedString = "";
                            e.printStackTrace();
                        }

                        AcceptedNotification responseData = new Gson().fromJson(jsonFormattedString, AcceptedNotification.class);
                        if (responseData == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        // Any non-blank code is accepted here, not only "true"; an empty details
                        // list shows the server's message and leaves the labels as they were.
                        if (!TextUtils.isEmpty(responseData.getCode())) {
                            if (responseData.getDetails() != null && !responseData.getDetails().isEmpty()) {
                                participantList = responseData.getDetails();
                                activityCompartmentEventBinding.tvNoofBusesReached.setText(removeTrailingZero(participantList.get(0).getNoofbuses()));
                                activityCompartmentEventBinding.tvNoofPassengersReached.setText(removeTrailingZero(participantList.get(0).getNoofparticipantsboarded()));
                            } else {
                                HFAUtils.showToast(activity, responseData.getMessage());
                            }
                        } else {
                            HFAUtils.showToast(activity, responseData.getMessage());
                        }
                    } else {
                        // Same session handling as the list calls.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));

                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<AcceptedNotification> call, Throwable t) {
                    // Both branches dismiss the progress dialog and ask for a retry; only the
                    // non-timeout branch logs the cause.
                    if (t instanceof SocketTimeoutException) {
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
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }
}
