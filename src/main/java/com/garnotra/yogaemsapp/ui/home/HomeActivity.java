/*
 * Runs the home screen after login. onCreate reads the stored role from Preferences, shows the
 * layout rows for that role and, for some roles, fetches bus, parking-area or compartment data;
 * the rest of the class is the click handlers, list pickers and network calls those rows use.
 * Every server exchange follows one path: a CommonInput is serialized with Gson and AES-encrypted
 * by Encrypt into the shared field encrypted, then wrapped in a second CommonInput and sent
 * through ApiCall with Retrofit. Each reply's data goes through Decrypt into decryptedString, is
 * normalized with JSONTokener into jsonFormattedString and is parsed back with Gson. Lists loaded
 * at start feed showDialogWithList, whose picks fill the selection fields the submit buttons send.
 * Location and device id are written to Preferences on create, and every request later reads
 * latitude, longitude, geo address and request ip from there.
 */
package com.garnotra.yogaemsapp.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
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
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.garnotra.yogaemsapp.Adapter.CompartmentListAdapter;
import com.garnotra.yogaemsapp.Adapter.ParkingAreaListAdapter;
import com.garnotra.yogaemsapp.Adapter.ParkingDetailsListAdapter;
import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.Utils.HFAUtils;
import com.garnotra.yogaemsapp.Utils.LocationService;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.Utils.SPSProgressDialog;
import com.garnotra.yogaemsapp.databinding.ActivityHomeBinding;
import com.garnotra.yogaemsapp.model.CommonInput;
import com.garnotra.yogaemsapp.model.accepted.AcceptedNotification;
import com.garnotra.yogaemsapp.model.accepted.NotificationList;
import com.garnotra.yogaemsapp.model.districts.DistrictsData;
import com.garnotra.yogaemsapp.model.districts.Masterlist;
import com.garnotra.yogaemsapp.ui.auth.LoginActivity;
import com.garnotra.yogaemsapp.util.ToastUtil;
import com.garnotra.yogaemsapp.util.TransitionHelper;
import com.garnotra.yogaemsapp.webservices.ApiCall;
import com.garnotra.yogaemsapp.webservices.RestAdapter;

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

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the state for every role at once; fields that belong to rows the current role never shows
 * simply keep their defaults.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Self reference set first in onCreate, so anonymous listeners and Retrofit callbacks can pass
     * this Activity as a Context.
     */
    HomeActivity activity;
    /**
     * The picker dialog from the latest showDialogWithList call; each call replaces it, and the
     * item click handlers cancel it once a row is chosen.
     */
    Dialog dg;
    private ActivityHomeBinding activityHomeBinding;
    /**
     * Scratch outputs shared by every network call: Encrypt writes encrypted, Decrypt writes
     * decryptedString, and the response handlers write jsonFormattedString. Callers read these
     * fields instead of return values, so nothing may run between a call and the read of its
     * field.
     */
    String encrypted = "", decryptedString = "", jsonFormattedString = "";
    /**
     * Built in onCreate with the default locale; getDeviceLocation uses it to turn the last known
     * coordinates into one address.
     */
    Geocoder geocoder;
    /**
     * Starts as an empty list and is replaced by the result of getFromLocation; if that call
     * throws IOException the list keeps its previous contents, and the size check below then skips
     * the address step.
     */
    List<Address> addresses = new ArrayList<>();
    LatLng currentLatLng;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private LocationCallback locationCallback;
    /**
     * Filled either from the last known fix or, when there is none, from the first result of the
     * one-off update request in getDeviceLocation.
     */
    private Location mLastKnownLocation;
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    /**
     * Empty until readPhoneStatePermission reaches getIMEI; on API 29 and later the value stored
     * here is the ANDROID_ID setting, not a hardware id.
     */
    String imei = "";
    String lat = "", lng = "";
    private String geoAddress = "";
    /**
     * Becomes true on the first back press and is reset to false by a delayed Handler task 3
     * seconds later; a second press inside that window finishes the activity.
     */
    private Boolean exit = false;
    /**
     * Both stay null until getParkingAreaList or getCompartmentList receives a reply with code
     * "true" and a non-empty masterlist. A later empty reply leaves the earlier list in place.
     */
    private List<Masterlist> parkingList, compartmentList;
    private List<NotificationList> busDetailsList;
    /**
     * Filled by the picker item clicks in showDialogWithList. selectedParkingCode and
     * selectedCompartmentCode become param1 of the submit requests and of the detail lookups.
     */
    private String selectedParkingName, selectedParkingCode, selectedCompartmentName, selectedCompartmentCode, allotedFoodParcels;
    /**
     * Total capacity of the chosen parking area; the parking submit rejects an available-slots
     * value above it.
     */
    private Integer selectedNoofParkings;
    /**
     * Written by both getParkingDetails and getFoodDetails, so it holds whichever reply arrived
     * last.
     */
    private List<NotificationList> detailsList;
    /**
     * The ListView of the picker currently shown; the item click guards compare the clicked parent
     * against this field, which each showDialogWithList call reassigns.
     */
    private ListView list_data;
    private ParkingDetailsListAdapter parkingDetailsListAdapter;
    /**
     * Request code for the bulk request in isRequiredPermissionsAdded; onRequestPermissionsResult
     * acts only on this code.
     */
    private static final int REQUEST_MULTIPLE_PERMISSIONS = 123;
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 1001;

    /**
     * Each holds "Y" or "N" once its radio group reports a checked button, and null before that;
     * btnSubmitParking checks each group's checked id before reading these.
     */
    private String rbWaterAvailabilityParking;
    private String rbLighting;
    private String rbSignBoard;
    private String rbFoodAvailabilityCompartment;
    private String rbWaterAvailabilityCompartment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // LocationManager is used here only to test whether the GPS provider is on.
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(this, Locale.getDefault());

        // The GPS prompt does not block; the rest of onCreate runs while the dialog is shown.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

        // isRequiredPermissionsAdded also fires the permission request when anything is missing
        // and returns false. In that case getDeviceLocation runs later from
        // onRequestPermissionsResult instead of here.
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
        }

        // imei still holds its initial empty string at this point, so readPhoneStatePermission
        // runs on every create.
        if (imei.isEmpty()) {
            readPhoneStatePermission();
        }

        // Inflate the view binding
        activityHomeBinding = ActivityHomeBinding.inflate(getLayoutInflater());
        // The binding must be inflated and set before any activityHomeBinding access below and
        // before toolbarSnippet looks up the toolbar.
        setContentView(activityHomeBinding.getRoot());

        activityHomeBinding.tvUserName.setText(Preferences.getIns().getEncUser());

        // Role "3001": each step card whose flag in Preferences is "1" gets a green stroke, the
        // three stage cards and rows 1 to 4 are shown, and a type "5001" request loads the bus
        // details shown in the stage tables.
        if (Preferences.getIns().getRole().equalsIgnoreCase("3001")) {
            if (Preferences.getIns().getBusEvent().equalsIgnoreCase("1")) {
                activityHomeBinding.cvBusStartedEvent.setStrokeColor(ContextCompat.getColor(this, R.color.green));
            }
            if (Preferences.getIns().getReachedCompartment().equalsIgnoreCase("1")) {
                activityHomeBinding.cvReachedCompartment.setStrokeColor(ContextCompat.getColor(this, R.color.green));
            }
            if (Preferences.getIns().getReturnJourney().equalsIgnoreCase("1")) {
                activityHomeBinding.cvReturnJourney.setStrokeColor(ContextCompat.getColor(this, R.color.green));
            }
            if (Preferences.getIns().getReturnSachivalayam().equalsIgnoreCase("1")) {
                activityHomeBinding.cvDestinationPoint.setStrokeColor(ContextCompat.getColor(this, R.color.green));
            }
            activityHomeBinding.cardStage1.setVisibility(View.VISIBLE);
            activityHomeBinding.cardStage2.setVisibility(View.VISIBLE);
            activityHomeBinding.cardStage3.setVisibility(View.VISIBLE);
            activityHomeBinding.llRow1.setVisibility(View.VISIBLE);
            activityHomeBinding.llRow2.setVisibility(View.VISIBLE);
            activityHomeBinding.llRow3.setVisibility(View.VISIBLE);
            activityHomeBinding.llRow4.setVisibility(View.VISIBLE);

            // Field values come from Preferences as written by earlier screens and by
            // getDeviceLocation; a location that has not arrived yet is sent as whatever
            // Preferences holds at this moment.
            CommonInput request = new CommonInput();
            request.setRequestip(Preferences.getIns().getIMEI());
            request.setHskvalue("");
            request.setLatitude(Preferences.getIns().getLatitute());
            request.setLongitude(Preferences.getIns().getLongitude());
            request.setSource("Mob" + Preferences.getIns().getVersion());
            request.setType("5001");
            // removeTrailingZero drops a ".0" suffix, so a stored user id such as "45.0" is sent
            // as "45".
            request.setParam1(removeTrailingZero(Preferences.getIns().getUserID()));
            String data = new Gson().toJson(request);
            Log.d("data1", data);
            try {
                // Encrypt uses HskValue as the key and leaves the Base64 ciphertext in the field
                // encrypted, which the wrapper below reads.
                Encrypt(data, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The wire object is a fresh CommonInput that carries only the encrypted text, so the
            // plain fields set above travel only inside the ciphertext.
            CommonInput clientData = new CommonInput();
            clientData.set_Clients3a2(encrypted);
            getBusDetails(clientData);

        }

        // Role "3002" shows the parking row and loads the parking-area list that the parking
        // picker needs.
        if (Preferences.getIns().getRole().equalsIgnoreCase("3002")) {
            activityHomeBinding.llRow5.setVisibility(View.VISIBLE);
            getParkingAreaList();
        }

        // Role "3006" only reveals row 6; nothing is fetched here.
        if (Preferences.getIns().getRole().equalsIgnoreCase("3006")) {
            activityHomeBinding.llRow6.setVisibility(View.VISIBLE);
        }

        // Role "3008" shows the food row and fetches compartments with type "4020"; param20 to
        // param23 carry the incharge, transporter, stock and user ids from Preferences.
        if (Preferences.getIns().getRole().equalsIgnoreCase("3008")) {
            activityHomeBinding.llRow7.setVisibility(View.VISIBLE);

            CommonInput request = new CommonInput();
            request.setType("4020");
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
            String data = new Gson().toJson(request);
            Log.d("data1", data);
            try {
                Encrypt(data, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            CommonInput clientData = new CommonInput();
            clientData.set_Clients3a2(encrypted);
            getCompartmentList(clientData);
        }

        // Role "3009" follows the same path as "3008" with type "4010" and row 8. Both replies
        // land in compartmentList through getCompartmentList.
        if (Preferences.getIns().getRole().equalsIgnoreCase("3009")) {
            activityHomeBinding.llRow8.setVisibility(View.VISIBLE);

            CommonInput request = new CommonInput();
            request.setType("4010");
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
            String data = new Gson().toJson(request);
            Log.d("data1", data);
            try {
                Encrypt(data, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            CommonInput clientData = new CommonInput();
            clientData.set_Clients3a2(encrypted);
            getCompartmentList(clientData);
        }

        // Opens the picker in mode 1, which lists parkingList.
        activityHomeBinding.edtParkingArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogWithList(1);
            }
        });

        // Both compartment fields open picker mode 2. Inside the picker, the stored role decides
        // whether the food fields or the water fields are filled.
        activityHomeBinding.edtCompartmentFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogWithList(2);
            }
        });

        activityHomeBinding.edtCompartmentWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogWithList(2);
            }
        });

        // The compartment field is filled only by a picker click, so a non-empty field means
        // selectedCompartmentCode has been set before it is passed as the "CompartmentCode" extra.
        activityHomeBinding.cvRequestforMoreFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (activityHomeBinding.edtCompartmentFood.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activity, "Please Select Compartment");
                } else {
                    Intent i = new Intent(activity, RequestForMoreFoodActivity.class);
                    i.putExtra("CompartmentCode", selectedCompartmentCode);
                    startActivity(i);
                }
            }
        });

        // Report Issue cards in the food and water rows open the same screen with the slide
        // transition.
        activityHomeBinding.cvReportIssueFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HomeActivity.this, ReportIssueActivity.class);
                TransitionHelper.startSlide(activity, i);
            }
        });

        activityHomeBinding.cvReportIssueWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HomeActivity.this, ReportIssueActivity.class);
                TransitionHelper.startSlide(activity, i);
            }
        });

        // Maps the checked button to "Y" or "N"; other ids fall through the switch and leave the
        // previous value.
        activityHomeBinding.rgWaterAvailabilityParking.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbWaterAvailabilityParkingNo:
                        rbWaterAvailabilityParking = "N";
                        break;
                    case R.id.rbWaterAvailabilityParkingYes:
                        rbWaterAvailabilityParking = "Y";
                        break;
                }
            }
        });

        activityHomeBinding.rgLighting.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbLightingNo:
                        rbLighting = "N";
                        break;
                    case R.id.rbLightingYes:
                        rbLighting = "Y";
                        break;
                }
            }
        });

        activityHomeBinding.rgSignBoard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbSignBoardNo:
                        rbSignBoard = "N";
                        break;
                    case R.id.rbSignBoardYes:
                        rbSignBoard = "Y";
                        break;
                }
            }
        });

        // The parking row's report button opens ReportIssueActivity, the same target as the other
        // report cards.
        activityHomeBinding.btnReportParking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransitionHelper.startSlide(activity, new Intent(HomeActivity.this, ReportIssueActivity.class));
            }
        });

        // The compartment event, GPS and checklist cards each start their own screen with the
        // slide transition and pass no extras.
        activityHomeBinding.cvCompartmentEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HomeActivity.this, CompartmentEventActivity.class);
                TransitionHelper.startSlide(activity, i);
            }
        });

        activityHomeBinding.cvCompartmentGPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HomeActivity.this, CompartmentGpsActivity.class);
                TransitionHelper.startSlide(activity, i);
            }
        });

        activityHomeBinding.cvCheckList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HomeActivity.this, CompartmentInChargeQuestionaryActivity.class);
                TransitionHelper.startSlide(activity, i);
            }
        });

        // Checks run in order (compartment, received count, distributed count) and the first empty
        // field gets a toast. Only when all three are filled is a type "4021" request built with
        // the compartment code in param1, the two counts in param2 and param3, and latitude and
        // longitude in param4 and param5.
        activityHomeBinding.btnSubmitFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityHomeBinding.edtCompartmentFood.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activity, "Please Select Compartment");
                } else if (activityHomeBinding.edtNoofReceivedFoodParcels.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activity, "Please Enter Received Food Parcels");
                } else if (activityHomeBinding.edtDistributedFoodParcels.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activity, "Please Enter Distributed Food Parcels");
                } else {
                    CommonInput request = new CommonInput();
                    request.setParam1(selectedCompartmentCode);
                    request.setParam2(activityHomeBinding.edtNoofReceivedFoodParcels.getText().toString());
                    request.setParam3(activityHomeBinding.edtDistributedFoodParcels.getText().toString());
                    request.setParam4(Preferences.getIns().getLatitute());
                    request.setParam5(Preferences.getIns().getLongitude());
                    request.setParam6("");
                    request.setParam7("");
                    request.setType("4021");
                    // Unlike the initial fetches in onCreate, submit requests also carry HskValue
                    // inside the payload, besides using it as the encryption key.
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
                    request.setLogfoldername("Parking_submit");
                    request.setIslogstore("Yes");
                    request.setRequestip(Preferences.getIns().getIMEI());
                    String data = new Gson().toJson(request);
                    try {
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CommonInput clientData = new CommonInput();
                    clientData.set_Clients3a2(encrypted);
                    submitFoodData(clientData);
                }
            }
        });

        // Same shape as the food submit, but it reads the water fields and uses type "4011". It
        // goes through submitFoodData because both forms are posted to the same submitData
        // endpoint.
        activityHomeBinding.btnSubmitWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityHomeBinding.edtCompartmentWater.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activity, "Please Select Compartment");
                } else if (activityHomeBinding.edtNoofReceivedWaterInLtrs.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activity, "Please Enter Received Food Parcels");
                } else if (activityHomeBinding.edtDistributedWaterInLtrs.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activity, "Please Enter Distributed Food Parcels");
                } else {
                    CommonInput request = new CommonInput();
                    request.setParam1(selectedCompartmentCode);
                    request.setParam2(activityHomeBinding.edtNoofReceivedWaterInLtrs.getText().toString());
                    request.setParam3(activityHomeBinding.edtDistributedWaterInLtrs.getText().toString());
                    request.setParam4(Preferences.getIns().getLatitute());
                    request.setParam5(Preferences.getIns().getLongitude());
                    request.setParam6("");
                    request.setParam7("");
                    request.setType("4011");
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
                    request.setLogfoldername("Parking_submit");
                    request.setIslogstore("Yes");
                    request.setRequestip(Preferences.getIns().getIMEI());
                    String data = new Gson().toJson(request);
                    try {
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CommonInput clientData = new CommonInput();
                    clientData.set_Clients3a2(encrypted);
                    submitFoodData(clientData);
                }
            }
        });

        // Checks run in order: area chosen, the three radio groups answered (-1 means nothing is
        // checked), slots entered, slots not above capacity. The first failure shows a toast and
        // nothing is sent.
        activityHomeBinding.btnSubmitParking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityHomeBinding.edtParkingArea.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activity, "Please Select Parking Area");
                } else if (activityHomeBinding.rgWaterAvailabilityParking.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(HomeActivity.this, "Is Water Available?", Toast.LENGTH_SHORT).show();
                } else if (activityHomeBinding.rgLighting.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(HomeActivity.this, "Is Lighting Arrangement Available?", Toast.LENGTH_SHORT).show();
                } else if (activityHomeBinding.rgSignBoard.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(HomeActivity.this, "Is Sign Boards Available?", Toast.LENGTH_SHORT).show();
                } else if (activityHomeBinding.etTotalNoofParkingSlotsAvailable.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activity, "Please Enter No of Slots Available");
                } else if (Integer.parseInt(activityHomeBinding.etTotalNoofParkingSlotsAvailable.getText().toString()) > selectedNoofParkings) {
                    HFAUtils.showToast(activity, "Please Enter Correct No of Slots Available");
                } else {
                    // Type "3002" request: param1 is the parking id, param2 to param4 are the
                    // water, lighting and sign board answers, param5 is the trimmed slot count,
                    // and param6 and param7 are the coordinates.
                    CommonInput request = new CommonInput();
                    request.setParam1(selectedParkingCode);
                    request.setParam2(rbWaterAvailabilityParking);
                    request.setParam3(rbLighting);
                    request.setParam4(rbSignBoard);
                    request.setParam5(activityHomeBinding.etTotalNoofParkingSlotsAvailable.getText().toString().trim());
                    request.setParam6(Preferences.getIns().getLatitute());
                    request.setParam7(Preferences.getIns().getLongitude());
                    request.setType("3002");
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
                    request.setLogfoldername("Parking_submit");
                    request.setIslogstore("Yes");
                    request.setRequestip(Preferences.getIns().getIMEI());
                    String data = new Gson().toJson(request);
                    try {
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CommonInput clientData = new CommonInput();
                    clientData.set_Clients3a2(encrypted);
                    submitParkingData(clientData);
                }
            }
        });

        // The three stage headers work as an accordion: tapping a header shows its table and hides
        // the other two, and tapping it again while its table is open hides all three.
        activityHomeBinding.tvStageHeader3.setOnClickListener(v -> {
            if (activityHomeBinding.tbVenueDetails.getVisibility() == View.VISIBLE) {
                activityHomeBinding.tbBusDetails.setVisibility(View.GONE);
                activityHomeBinding.tbMandalDetails.setVisibility(View.GONE);
                activityHomeBinding.tbVenueDetails.setVisibility(View.GONE);
            } else {
                activityHomeBinding.tbBusDetails.setVisibility(View.GONE);
                activityHomeBinding.tbMandalDetails.setVisibility(View.GONE);
                activityHomeBinding.tbVenueDetails.setVisibility(View.VISIBLE);
            }
        });

        activityHomeBinding.tvStageHeader2.setOnClickListener(v -> {
            if (activityHomeBinding.tbMandalDetails.getVisibility() == View.VISIBLE) {
                activityHomeBinding.tbBusDetails.setVisibility(View.GONE);
                activityHomeBinding.tbMandalDetails.setVisibility(View.GONE);
                activityHomeBinding.tbVenueDetails.setVisibility(View.GONE);
            } else {
                activityHomeBinding.tbBusDetails.setVisibility(View.GONE);
                activityHomeBinding.tbMandalDetails.setVisibility(View.VISIBLE);
                activityHomeBinding.tbVenueDetails.setVisibility(View.GONE);
            }
        });

        activityHomeBinding.tvStageHeader1.setOnClickListener(v -> {
            if (activityHomeBinding.tbBusDetails.getVisibility() == View.VISIBLE) {
                activityHomeBinding.tbBusDetails.setVisibility(View.GONE);
                activityHomeBinding.tbMandalDetails.setVisibility(View.GONE);
                activityHomeBinding.tbVenueDetails.setVisibility(View.GONE);
            } else {
                activityHomeBinding.tbBusDetails.setVisibility(View.VISIBLE);
                activityHomeBinding.tbMandalDetails.setVisibility(View.GONE);
                activityHomeBinding.tbVenueDetails.setVisibility(View.GONE);
            }
        });
        // Navigation cards for participants and the bus journey steps; each starts its screen with
        // the slide transition and passes no extras.
        activityHomeBinding.cvParticipants.setOnClickListener(v -> {
            TransitionHelper.startSlide(HomeActivity.this, new Intent(HomeActivity.this, ParticipantListActivity.class));
        });

        activityHomeBinding.cvAddedParticipants.setOnClickListener(v -> {
            TransitionHelper.startSlide(HomeActivity.this, new Intent(HomeActivity.this, ParticipantAddedListActivity.class));
        });

        // The step cards coloured green above open their own screens. The colour reflects the
        // Preferences flags only at creation, so it changes only when onCreate runs again.
        activityHomeBinding.cvBusStartedEvent.setOnClickListener(v -> {
            TransitionHelper.startSlide(HomeActivity.this, new Intent(HomeActivity.this, BusStartEventActivity.class));
        });

        activityHomeBinding.cvReachedCompartment.setOnClickListener(v -> {
            TransitionHelper.startSlide(HomeActivity.this, new Intent(HomeActivity.this, ReachedCompartmentActivity.class));
        });

        activityHomeBinding.cvReturnJourney.setOnClickListener(v -> {
            TransitionHelper.startSlide(HomeActivity.this, new Intent(HomeActivity.this, ReturnJourneyActivity.class));
        });

        activityHomeBinding.cvDestinationPoint.setOnClickListener(v -> {
            TransitionHelper.startSlide(HomeActivity.this, new Intent(HomeActivity.this, DestinationPointActivity.class));
        });

        activityHomeBinding.cvPreparedness.setOnClickListener(v -> {
            TransitionHelper.startSlide(HomeActivity.this, new Intent(HomeActivity.this, PreparednessActivity.class));
        });

        activityHomeBinding.cvReportIssue.setOnClickListener(v -> {
            TransitionHelper.startSlide(HomeActivity.this, new Intent(HomeActivity.this, ReportIssueActivity.class));
        });
        // Must run after setContentView because toolbarSnippet finds the toolbar in the inflated
        // layout.
        toolbarSnippet();
    }

    /**
     * Installs the layout toolbar as the action bar and wires its icons. Logout goes through
     * showLogoutDialog, the three service icons share showDialog, and the emergency animation
     * opens ReportIssueActivity with a plain startActivity and no slide transition.
     */
    void toolbarSnippet() {
        Toolbar toolbar = findViewById(R.id.toolbarMain);
        setSupportActionBar(toolbar);
        ImageView logout = toolbar.findViewById(R.id.image_logout);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });
        ImageView law_ic = toolbar.findViewById(R.id.image_law);
        law_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        ImageView fire_ic = toolbar.findViewById(R.id.image_fire);
        fire_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        ImageView ambulance_ic = toolbar.findViewById(R.id.image_ambulance);
        ambulance_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        GifImageView emergency = toolbar.findViewById(R.id.emergency);
        emergency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, ReportIssueActivity.class);
                startActivity(i);
            }
        });
    }


    /**
     * Scans the running services for one whose class name equals LocationService. Since Android 8
     * getRunningServices returns only the caller's own services, which still covers
     * LocationService because it is a class of this app; Integer.MAX_VALUE puts no cap on the
     * list.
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
     * Logout is refused with a warning toast while LocationService runs, so the tracking service
     * is never left running after the stored session is cleared.
     */
    private void showLogoutDialog() {
        if (isLocationServiceRunning()) {
            ToastUtil.showToast(HomeActivity.this, "Bus tracking is running logout will stop the progress", ToastUtil.TYPE_WARNING);
        } else {
            new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                    .setTitle("Note")
                    .setMessage(getResources().getString(R.string.areyoulogout))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Clears all stored preferences first, then starts LoginActivity with
                            // NEW_TASK and CLEAR_TASK so the back stack holding this screen is
                            // discarded, and finishes this activity.
                            Preferences.getIns().clear();
                            Intent intent1 = new Intent(activity, LoginActivity.class);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                            finish();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.no), null)
                    .show();
        }
    }

    /**
     * Confirmation shown for the law, fire and ambulance icons; both buttons only close the
     * dialog, and setCancelable(false) means an outside tap does not.
     */
    private void showDialog() {
        new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                .setTitle("Note")
                .setMessage("Are you sure Request for this Emergency?")
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }


    /**
     * Double-press exit: the first press shows a toast and arms exit for 3 * 1000 ms; only a
     * second press inside that window finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (exit) {
            finish(); // finish activity
        } else {
            Toast.makeText(this, "Press Back Again to exit", Toast.LENGTH_SHORT).show();
            exit = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit = false;
                }
            }, 3 * 1000);

        }
    }

    /**
     * Strips exactly one trailing ".0": "12.0" becomes "12", while "12.50" and "120" come back
     * unchanged and null comes back as null.
     */
    public String removeTrailingZero(String num) {
        if (num != null && num.endsWith(".0")) {
            return num.substring(0, num.length() - 2);
        }
        return num;
    }

    /**
     * Loads the parking areas for role "3002" with a type "3001" request. The progress dialog
     * shows until the callback arrives, and the reply fills parkingList for picker mode 1; if the
     * device is offline only a toast is shown.
     */
    private void getParkingAreaList() {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);

            CommonInput request = new CommonInput();
            request.setType("3001");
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
            String data = new Gson().toJson(request);
            Log.d("data1", data);
            try {
                Encrypt(data, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            CommonInput clientData = new CommonInput();
            clientData.set_Clients3a2(encrypted);

            // Now create an object to our api interface
            ApiCall api = RestAdapter.createServiceAfterLogin(ApiCall.class);

            // we enqueue our request
            api.getParkingArea(clientData).enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {

                    // The progress dialog is dismissed before any branch, so every response path,
                    // including the early return on a null result, closes it.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            // A bad or missing payload is caught inside Decrypt itself, which then
                            // stores an empty decryptedString.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // nextValue re-serializes a JSON object unchanged, and if the
                            // decrypted text is a JSON string literal it returns the inner text,
                            // so either form reaches Gson as plain JSON. Empty text throws
                            // JSONException and resets jsonFormattedString to "".
                            jsonFormattedString = new JSONTokener(decryptedString).nextValue().toString();
                            Log.d("Format", jsonFormattedString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            jsonFormattedString = "";
                        }
                        // Gson returns null for an empty string, so a failed decrypt or parse ends
                        // in the please-retry toast below instead of a crash.
                        DistrictsData result = new Gson().fromJson(jsonFormattedString, DistrictsData.class);
                        if (result == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        // Only code "true" is accepted; a reply with that code but an empty
                        // masterlist leaves parkingList as it was, so the picker still shows the
                        // earlier list or none.
                        if (!TextUtils.isEmpty(result.getCode()) && result.getCode().equalsIgnoreCase("true")) {
                            if (result.getMasterlist() != null && !result.getMasterlist().isEmpty()) {
                                parkingList = result.getMasterlist();
                                Log.d("DistrictsList_Size", String.valueOf(parkingList.size()));
                            }
                        } else
                            HFAUtils.showToast(activity, result.getMessage());
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().clear();
                        Intent intent1 = new Intent(activity, LoginActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent1);
                    } else {
                        try {
                            // The error body is expected as a JSON object with an "error" object
                            // holding "message"; any read or parse failure is only logged, so the
                            // user then sees no message.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    // Both failure branches dismiss the progress dialog and show a retry toast;
                    // nothing is re-sent automatically, and only non-timeout failures are logged.
                    if (t instanceof SocketTimeoutException) {
                        // Not sent again: the user retries
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        // process failure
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
     * Key derivation: the UTF-8 bytes of key fill a 16-byte array, cut at 16 and zero-padded when
     * shorter, and the same 16 bytes serve as both the AES key and the CBC IV. A 20-byte key uses
     * its first 16 bytes; a 10-byte key gets 6 zero bytes after it. PKCS5 pads to whole blocks, so
     * a 30-byte JSON becomes 32 bytes and then 44 Base64 characters. Base64.DEFAULT adds line
     * breaks, with one every 76 characters.
     */
    public String Encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = new byte[16];
        byte[] b = key.getBytes("UTF-8");
        int len = b.length;
        if (len > keyBytes.length) len = keyBytes.length;
        System.arraycopy(b, 0, keyBytes, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] results = cipher.doFinal(text.getBytes("UTF-8"));
        // The result is stored in the shared field encrypted as well as returned; the callers
        // above read the field.
        encrypted = Base64.encodeToString(results, Base64.DEFAULT);
        Log.d("Hash", encrypted);
        return encrypted;

    }


    /**
     * Mirrors Encrypt's key and IV derivation exactly, so both sides must keep the same
     * truncate-and-pad rule or replies will not decrypt. If decoding or decryption fails, the
     * error is logged, results stays an empty array, and both the return value and decryptedString
     * become "".
     */
    public String Decrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = new byte[16];
        byte[] b = key.getBytes("UTF-8");
        int len = b.length;
        if (len > keyBytes.length) len = keyBytes.length;
        System.arraycopy(b, 0, keyBytes, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        byte[] results = new byte[0];
        try {
            results = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
        }
        decryptedString = new String(results, "UTF-8");
        Log.d("Hash", new String(results, "UTF-8"));
        return new String(results, "UTF-8");
    }

    /**
     * Builds a new picker dialog on each call. Mode 1 lists parkingList with
     * ParkingAreaListAdapter, mode 2 lists compartmentList with CompartmentListAdapter, and any
     * other value shows a dialog with no list set. A search box feeds the adapter's filter as the
     * user types. A click fills the selection fields, fires the matching detail request and closes
     * the dialog.
     */
    private void showDialogWithList(int selection_type) {
        try {
            dg = new Dialog(activity);
            dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dg.setContentView(R.layout.dialog_with_list);
            TextView tv_header = dg.findViewById(R.id.tv_selecion_header);
            // requireNonNull throws if the dialog has no window; the outer catch then prints the
            // error and no picker is shown.
            Objects.requireNonNull(dg.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            // Sets the activity window, not the dialog, so the soft keyboard stays hidden when the
            // picker opens.
            activity.getWindow()
                    .setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            final EditText default_et_search = dg.findViewById(R.id.et_search);
            default_et_search.setVisibility(View.VISIBLE);
            list_data = dg.findViewById(R.id.list_selection);
            if (selection_type == 1) {
                tv_header.setText("Select Parking");

                final ParkingAreaListAdapter adp = new ParkingAreaListAdapter(HomeActivity.this);
                adp.addAll(parkingList);
                list_data.setAdapter(adp);

                // Each showDialogWithList call sets a fresh listener and a fresh list_data, so one
                // click handler is active per picker.
                list_data.setOnItemClickListener((parent, view, position, id) -> {

                    // Ignores clicks from any list other than the current picker and positions
                    // past the adapter's count. The item is read through the parent, so after
                    // filtering it comes from the adapter's current contents.
                    if (parent != list_data || position >= parent.getCount()) return;
                    Log.d("Selected_Position", String.valueOf(position));
                    Masterlist masterlist = (Masterlist) parent.getItemAtPosition(position);
                    // capitalize turns a name such as "MAIN ROAD" into "Main Road" for display.
                    selectedParkingName = capitalize(masterlist.getParkingStretchName());
                    selectedParkingCode = String.valueOf(masterlist.getParkingId());
                    // The capacity is shown as the total, and the available field is cleared so a
                    // number typed for the previous area is not checked against the new capacity.
                    selectedNoofParkings = masterlist.getParkingCapacityTotal();
                    activityHomeBinding.edtParkingArea.setText(selectedParkingName);
                    activityHomeBinding.etTotalNoofParkingSlots.setText(String.valueOf(selectedNoofParkings));
                    activityHomeBinding.etTotalNoofParkingSlotsAvailable.setText("");

                    CommonInput request = new CommonInput();
                    request.setRequestip(Preferences.getIns().getIMEI());
                    request.setHskvalue("");
                    request.setLatitude(Preferences.getIns().getLatitute());
                    request.setLongitude(Preferences.getIns().getLongitude());
                    request.setSource("Mob" + Preferences.getIns().getVersion());
                    // Type "3003" request with the chosen parking id in param2; getParkingDetails
                    // shows the reply in the recycler list.
                    request.setType("3003");
                    request.setParam1(removeTrailingZero(Preferences.getIns().getUserID()));
                    request.setParam2(selectedParkingCode);

                    String data = new Gson().toJson(request);
                    Log.d("data1", data);
                    try {
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CommonInput clientData = new CommonInput();
                    clientData.set_Clients3a2(encrypted);
                    getParkingDetails(clientData);

                    // The dialog closes after the request is queued; the reply arrives later
                    // through getParkingDetails.
                    dg.cancel();
                });

                default_et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        String text = s.toString();
                        // Each keystroke passes the whole current text to the adapter's filter.
                        adp.filter(text);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                HFAUtils.hideKeyboard(activity);
            }

            if (selection_type == 2) {
                tv_header.setText("Select Compartment");
                final CompartmentListAdapter adp = new CompartmentListAdapter(HomeActivity.this);
                adp.addAll(compartmentList);
                list_data.setAdapter(adp);

                list_data.setOnItemClickListener((parent, view, position, id) -> {

                    if (parent != list_data || position >= parent.getCount()) return;
                    Log.d("Selected_Position", String.valueOf(position));
                    Masterlist masterlist = (Masterlist) parent.getItemAtPosition(position);
                    // The compartment code, not a name, is capitalized and used as the visible
                    // label, while the numeric compartment id becomes selectedCompartmentCode.
                    selectedCompartmentName = capitalize(masterlist.getCompartmentCode());
                    selectedCompartmentCode = String.valueOf(masterlist.getCompartmentId());
                    // packets supplied fills the allotted field in both branches, the food one for
                    // role "3008" and the water one otherwise.
                    allotedFoodParcels = masterlist.getPacketsSupplied();

                    // Role "3008" fills the food fields and asks for type "4022"; every other role
                    // fills the water fields and asks for type "4012". Both replies go to
                    // getFoodDetails, which repeats the role check to choose its target views.
                    if (Preferences.getIns().getRole().equalsIgnoreCase("3008")) {
                        activityHomeBinding.edtCompartmentFood.setText(selectedCompartmentName);
                        activityHomeBinding.edtAllotedFoodParcels.setText(allotedFoodParcels);
                        activityHomeBinding.edtNoofReceivedFoodParcels.setText("");
                        activityHomeBinding.edtDistributedFoodParcels.setText("");

                        CommonInput request = new CommonInput();
                        request.setRequestip(Preferences.getIns().getIMEI());
                        request.setHskvalue("");
                        request.setLatitude(Preferences.getIns().getLatitute());
                        request.setLongitude(Preferences.getIns().getLongitude());
                        request.setSource("Mob" + Preferences.getIns().getVersion());
                        request.setType("4022");
                        request.setParam1(removeTrailingZero(Preferences.getIns().getUserID()));
                        request.setParam2(selectedCompartmentCode);

                        String data = new Gson().toJson(request);
                        Log.d("data1", data);
                        try {
                            Encrypt(data, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CommonInput clientData = new CommonInput();
                        clientData.set_Clients3a2(encrypted);
                        getFoodDetails(clientData);
                    } else {
                        activityHomeBinding.edtCompartmentWater.setText(selectedCompartmentName);
                        activityHomeBinding.edtAllotedWaterInLtrs.setText(allotedFoodParcels);
                        activityHomeBinding.edtNoofReceivedWaterInLtrs.setText("");
                        activityHomeBinding.edtDistributedWaterInLtrs.setText("");

                        CommonInput request = new CommonInput();
                        request.setRequestip(Preferences.getIns().getIMEI());
                        request.setHskvalue("");
                        request.setLatitude(Preferences.getIns().getLatitute());
                        request.setLongitude(Preferences.getIns().getLongitude());
                        request.setSource("Mob" + Preferences.getIns().getVersion());
                        request.setType("4012");
                        request.setParam1(removeTrailingZero(Preferences.getIns().getUserID()));
                        request.setParam2(selectedCompartmentCode);

                        String data = new Gson().toJson(request);
                        Log.d("data1", data);
                        try {
                            Encrypt(data, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CommonInput clientData = new CommonInput();
                        clientData.set_Clients3a2(encrypted);
                        getFoodDetails(clientData);
                    }
                    dg.cancel();
                });

                default_et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        String text = s.toString();
                        adp.filter(text);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                HFAUtils.hideKeyboard(activity);
            }

            // Cancellable, so a back press or outside tap closes the picker without changing any
            // selection.
            dg.setCancelable(true);
            dg.show();
        } catch (Exception e) {
            // Any failure while building the dialog is only printed to standard output.
            System.out.print("Exception.........." + e.getMessage());
        }
    }

    /**
     * Capitalizes each run of letters: the first letter is upper-cased and the rest lower-cased,
     * while digits, spaces and punctuation pass through appendTail untouched. For example "GATE-2
     * north" becomes "Gate-2 North".
     */
    private String capitalize(String capString) {
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()) {
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        return capMatcher.appendTail(capBuffer).toString();
    }

    /**
     * Posts the encrypted parking form through submitData and reports the outcome in dialogs. With
     * code "true", only the first details entry is read: status "1" shows its text and reloads the
     * screen on OK, and any other status shows its text and stays. Any other code shows the
     * reply's message as a toast.
     */
    private void submitParkingData(CommonInput notificationRequest) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);

            // Now we are going to create an object of Api class
            ApiCall api = RestAdapter.createServiceAfterLogin(ApiCall.class);

            // we enqueue our request
            api.submitData(notificationRequest).enqueue(new Callback<AcceptedNotification>() {
                @Override
                public void onResponse(Call<AcceptedNotification> call, Response<AcceptedNotification> response) {

                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // Now you can do whatever you want to get from
                        // RetrofitResponse object as given below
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
                        AcceptedNotification result = new Gson().fromJson(jsonFormattedString, AcceptedNotification.class);
                        if (result == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        if (result.getCode().equalsIgnoreCase("true")) {
                            if (result.getDetails().get(0).getStatus().equalsIgnoreCase("1")) {
                                new MaterialAlertDialogBuilder(activity)
                                        .setTitle("Note")
                                        .setMessage(result.getDetails().get(0).getStatusText())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                                // With the default launch mode, CLEAR_TOP without
                                                // SINGLE_TOP finishes this instance and creates a
                                                // new one, so onCreate runs again, the forms reset
                                                // and the role data is fetched again.
                                                Intent intent = new Intent(activity, HomeActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            }
                                        })

                                        .show();
                            } else {
                                new MaterialAlertDialogBuilder(activity)
                                        .setTitle("Note")
                                        .setMessage(result.getDetails().get(0).getStatusText())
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
                            HFAUtils.showToast(activity, result.getMessage());

                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().clear();
                        Intent intent1 = new Intent(activity, LoginActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent1);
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
                        // Not sent again: the user retries
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        // process failure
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
     * Identical flow to submitParkingData, also posting to submitData; both the food form and the
     * water form are sent through here, and the two differ only in the request type inside the
     * payload.
     */
    private void submitFoodData(CommonInput notificationRequest) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);

            // Now we are going to create an object of Api class
            ApiCall api = RestAdapter.createServiceAfterLogin(ApiCall.class);

            // we enqueue our request
            api.submitData(notificationRequest).enqueue(new Callback<AcceptedNotification>() {
                @Override
                public void onResponse(Call<AcceptedNotification> call, Response<AcceptedNotification> response) {

                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // Now you can do whatever you want to get from
                        // RetrofitResponse object as given below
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
                        AcceptedNotification result = new Gson().fromJson(jsonFormattedString, AcceptedNotification.class);
                        if (result == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        // Only details[0] is consulted: status "1" shows the success dialog that
                        // reloads the screen, and any other status shows the server's text without
                        // reloading.
                        if (result.getCode().equalsIgnoreCase("true")) {
                            if (result.getDetails().get(0).getStatus().equalsIgnoreCase("1")) {
                                new MaterialAlertDialogBuilder(activity)
                                        .setTitle("Note")
                                        .setMessage(result.getDetails().get(0).getStatusText())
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
                                        .setMessage(result.getDetails().get(0).getStatusText())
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
                            HFAUtils.showToast(activity, result.getMessage());

                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().clear();
                        Intent intent1 = new Intent(activity, LoginActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent1);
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
                        // Not sent again: the user retries
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        // process failure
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
     * Fetches the details of the chosen parking area through the getParticipants endpoint with a
     * type "3003" payload. Unlike the list loaders, any non-empty code is accepted here, and the
     * result depends only on whether details has entries.
     */
    private void getParkingDetails(CommonInput notificationRequest) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);

            // Now we are going to create an object of Api class
            ApiCall api = RestAdapter.createServiceAfterLogin(ApiCall.class);

            // we enqueue our request
            api.getParticipants(notificationRequest).enqueue(new Callback<AcceptedNotification>() {
                @Override
                public void onResponse(Call<AcceptedNotification> call, Response<AcceptedNotification> response) {

                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // Now you can do whatever you want to get from
                        // RetrofitResponse object as given below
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
                        AcceptedNotification result = new Gson().fromJson(jsonFormattedString, AcceptedNotification.class);
                        if (result == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        if (!TextUtils.isEmpty(result.getCode())) {
                            if (result.getDetails() != null && !result.getDetails().isEmpty()) {
                                detailsList = result.getDetails();
                                // A non-empty details list shows the rows and binds a new
                                // ParkingDetailsListAdapter with a fresh layout manager, so each
                                // selection fully replaces the previous list.
                                activityHomeBinding.llRow45.setVisibility(View.VISIBLE);
                                activityHomeBinding.llaccept.setVisibility(View.VISIBLE);
                                activityHomeBinding.rvAcceptList.setVisibility(View.VISIBLE);

                                parkingDetailsListAdapter = new ParkingDetailsListAdapter(HomeActivity.this, detailsList);
                                activityHomeBinding.rvAcceptList.setLayoutManager(new LinearLayoutManager(activity));
                                activityHomeBinding.rvAcceptList.setAdapter(parkingDetailsListAdapter);
                                activityHomeBinding.nodatafound.setVisibility(View.GONE);
                            } else {
                                activityHomeBinding.nodatafound.setVisibility(View.VISIBLE);
                                activityHomeBinding.rvAcceptList.setVisibility(View.GONE);
                                activityHomeBinding.llRow45.setVisibility(View.GONE);
                                HFAUtils.showToast(activity, result.getMessage());
                            }
                        } else {
                            activityHomeBinding.nodatafound.setVisibility(View.VISIBLE);
                            activityHomeBinding.rvAcceptList.setVisibility(View.GONE);
                            activityHomeBinding.llRow45.setVisibility(View.GONE);
                            HFAUtils.showToast(activity, result.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().clear();
                        Intent intent1 = new Intent(activity, LoginActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent1);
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
                        // Not sent again: the user retries
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        // process failure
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

    /**
     * Builds the needed permission list for the running API level, collects the ones not yet
     * granted, and requests them all in one call with REQUEST_MULTIPLE_PERMISSIONS. It returns
     * true only when nothing is missing; false means a request is now pending.
     */
    private boolean isRequiredPermissionsAdded() {
        List<String> permissionsNeeded = new ArrayList<>();
        List<String> permissionsList = new ArrayList<>();
        permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionsList.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissionsList.add(Manifest.permission.INTERNET);
        permissionsList.add(Manifest.permission.CAMERA);

        // Add media permissions based on Android version (13 and later never grant the storage ones)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13 (API 33)
            permissionsList.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissionsList.add(Manifest.permission.READ_MEDIA_VIDEO);
            permissionsList.add(Manifest.permission.READ_MEDIA_AUDIO);
        } else {
            permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // Read phone state permission for Android 13 and below
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Android 14 (API 34)
            permissionsList.add(Manifest.permission.READ_PHONE_STATE);
        }

        // Bluetooth permissions for Android 12 (API 31) and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionsList.add(Manifest.permission.BLUETOOTH_CONNECT);
            permissionsList.add(Manifest.permission.BLUETOOTH_SCAN);
        } else { // For Android versions below 12
            permissionsList.add(Manifest.permission.BLUETOOTH);
            permissionsList.add(Manifest.permission.BLUETOOTH_ADMIN);
        }

        // Check for each permission
        for (String permission : permissionsList) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(permission);
            }
        }

        // If permissions are needed, request them
        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[0]), REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reacts only to REQUEST_MULTIPLE_PERMISSIONS and tests just grantResults[0], the first
     * permission in the requested array, which is the first missing one in list order. For
     * example, with both location permissions already granted and camera missing, camera comes
     * first, so granting camera starts getDeviceLocation. Results for the phone-state request code
     * are not handled here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getDeviceLocation();
            }
        }
    }

    /**
     * Requests the five permissions under MY_PERMISSIONS_REQUEST_READ_PHONE_STATE only when every
     * one of them is missing. If any one is already granted, it reads the device id at once and
     * stores it in Preferences as IMEI, which every request later sends as requestip.
     */
    private void readPhoneStatePermission() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_PHONE_STATE
            );
        } else {
            imei = getIMEI(activity);
            Preferences.getIns().setIMEI(imei);
            Log.d("IMEI_NUMBER", imei);
        }

    }

    /**
     * On API 29 and later the ANDROID_ID setting is returned. Below that, getDeviceId is used only
     * when READ_PHONE_STATE is granted, and otherwise the result is the empty string.
     */
    public String getIMEI(Context ctx) {
        String deviceId = "";
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

        } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            deviceId = tm.getDeviceId();
        }
        return deviceId;
    }

    /**
     * Non-cancellable prompt: Yes opens the system location settings and No just closes it;
     * onCreate does not re-check GPS when the user returns.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS is disabled, do you want to enable it?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });

        builder.create().show();
    }

    /**
     * Reads the last known location. If there is one, latitude and longitude go to Preferences as
     * strings, and one geocoder result is formatted as "feature,city,state,country,postal". If
     * there is none, a high-accuracy update request (10 s interval, 5 s fastest) is started that
     * stores the first fix in mLastKnownLocation and then removes itself; that path writes nothing
     * to Preferences.
     */
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {


        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);


        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                if (task.isSuccessful()) {

                    mLastKnownLocation = task.getResult();

                    // Without a geocoder backend the method returns before any coordinates are
                    // stored.
                    if (!Geocoder.isPresent()) {
                        Toast.makeText(HomeActivity.this, "No Geo Coder Available", Toast.LENGTH_LONG).show();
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
                            addresses = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (addresses != null && addresses.size() > 0) {

                            String city = addresses.get(0).getLocality();
                            String state = addresses.get(0).getAdminArea();
                            String country = addresses.get(0).getCountryName();
                            String postalCode = addresses.get(0).getPostalCode();
                            String addressLine = addresses.get(0).getFeatureName();
                            // String concatenation turns a missing part into the text "null", so
                            // an address with no postal code ends in ",null".
                            geoAddress = addressLine + "," + city + "," + state + "," + country + "," + postalCode;
                            Log.d("Geo_Address", addressLine + "," + city + "," + state + "," + country + "," + postalCode);

                            Preferences.getIns().setGeoAddress(geoAddress);
                        }
                    } else {

                        final LocationRequest locationRequest = LocationRequest.create();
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
                                // Updates are removed after the first fix, so this callback
                                // delivers at most one location per getDeviceLocation call.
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
     * Loads the bus assignment for role "3001" through the getParticipants endpoint. Any non-empty
     * code with a non-empty details list fills the stage tables from the first entry only and
     * saves its bus id in Preferences; otherwise the server message is shown as a toast.
     */
    private void getBusDetails(CommonInput notificationRequest) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);

            // Now we are going to create an object of Api class
            ApiCall api = RestAdapter.createServiceAfterLogin(ApiCall.class);

            // we enqueue our request
            api.getParticipants(notificationRequest).enqueue(new Callback<AcceptedNotification>() {
                @Override
                public void onResponse(Call<AcceptedNotification> call, Response<AcceptedNotification> response) {

                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // Now you can do whatever you want to get from
                        // RetrofitResponse object as given below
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
                        AcceptedNotification result = new Gson().fromJson(jsonFormattedString, AcceptedNotification.class);
                        if (result == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        if (!TextUtils.isEmpty(result.getCode())) {
                            if (result.getDetails() != null && !result.getDetails().isEmpty()) {
                                busDetailsList = result.getDetails();
                                // The bus id is kept in Preferences, so it outlives this screen.
                                Preferences.getIns().setBusId(busDetailsList.get(0).getBusId());
                                activityHomeBinding.tvBusNumber.setText(busDetailsList.get(0).getBusNumber());
                                activityHomeBinding.tvBusCapacity.setText(busDetailsList.get(0).getBusCapacity());
                                activityHomeBinding.tvDriverName.setText(busDetailsList.get(0).getDriverName());
                                activityHomeBinding.tvDriverNumber.setText(busDetailsList.get(0).getDriveMobileNo());
                                activityHomeBinding.tvBusAllotedmandalmunucipality.setText(busDetailsList.get(0).getBusAllotedMandal());
                                activityHomeBinding.tvBusAllotedVillageWard.setText(busDetailsList.get(0).getBusAllotedVillage());
                                activityHomeBinding.tvNoofParticipants.setText(busDetailsList.get(0).getNoOfParticipants());
                                activityHomeBinding.tvBusLiaisonOfficerName.setText(busDetailsList.get(0).getBusLiasionOfficerName());
                                activityHomeBinding.tvBusLiaisonOfficerMobileNo.setText(busDetailsList.get(0).getBusLiasionOfficerMobile());
                                activityHomeBinding.tvBusStartingTime.setText(busDetailsList.get(0).getBusStartTime());
                                activityHomeBinding.tvBusReachingTime.setText(busDetailsList.get(0).getBusEndTime());
                                activityHomeBinding.tvMandalMunicipalityliaisonofficername.setText(busDetailsList.get(0).getMandalLiasionOfficerName());
                                activityHomeBinding.tvMandalMunicipalityliaisonofficermobileNo.setText(busDetailsList.get(0).getMandalLiasionOfficerMobile());
                                activityHomeBinding.tvAllotedVenue.setText(busDetailsList.get(0).getAllotedVenue());
                                activityHomeBinding.tvVenueLiaisonOfficerName.setText(busDetailsList.get(0).getVenueLiasionOfficerName());
                                activityHomeBinding.tvVenueLiaisonOfficermobileNo.setText(busDetailsList.get(0).getVenueLiasionOfficerMobile());
                                activityHomeBinding.tvParkingPlaceAlloted.setText(busDetailsList.get(0).getParkingPlaceAlloted());
                                activityHomeBinding.tvParkingPlaceLiaisonofficerName.setText(busDetailsList.get(0).getParkingOfficerName());
                                activityHomeBinding.tvParkingPlaceLiaisonOfficerNo.setText(busDetailsList.get(0).getParkingOfficerMobile());
                            } else {
                                HFAUtils.showToast(activity, result.getMessage());
                            }
                        } else {
                            HFAUtils.showToast(activity, result.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().clear();
                        Intent intent1 = new Intent(activity, LoginActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent1);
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
                        // Not sent again: the user retries
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        // process failure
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


    /**
     * Same endpoint, decrypt and parse path as getParkingAreaList, but the masterlist is stored in
     * compartmentList for picker mode 2. A reply with an empty list leaves the earlier list in
     * place.
     */
    private void getCompartmentList(CommonInput commonInput) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);

            // Now create an object to our api interface
            ApiCall api = RestAdapter.createServiceAfterLogin(ApiCall.class);

            // we enqueue our request
            api.getParkingArea(commonInput).enqueue(new Callback<DistrictsData>() {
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
                            e.printStackTrace();
                            jsonFormattedString = "";
                        }
                        DistrictsData result = new Gson().fromJson(jsonFormattedString, DistrictsData.class);
                        if (result == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        if (!TextUtils.isEmpty(result.getCode()) && result.getCode().equalsIgnoreCase("true")) {
                            if (result.getMasterlist() != null && !result.getMasterlist().isEmpty()) {
                                compartmentList = result.getMasterlist();
                                Log.d("DistrictsList_Size", String.valueOf(compartmentList.size()));
                            }
                        } else
                            HFAUtils.showToast(activity, result.getMessage());
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().clear();
                        Intent intent1 = new Intent(activity, LoginActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent1);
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
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // Not sent again: the user retries
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        // process failure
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
     * Shows allotted, received and distributed counts for the chosen compartment from the first
     * details entry. Role "3008" writes the food views and any other role the water views, and
     * removeTrailingZero turns a count such as "120.0" into "120".
     */
    private void getFoodDetails(CommonInput notificationRequest) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);

            // Now we are going to create an object of Api class
            ApiCall api = RestAdapter.createServiceAfterLogin(ApiCall.class);

            // we enqueue our request
            api.getParticipants(notificationRequest).enqueue(new Callback<AcceptedNotification>() {
                @Override
                public void onResponse(Call<AcceptedNotification> call, Response<AcceptedNotification> response) {

                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // Now you can do whatever you want to get from
                        // RetrofitResponse object as given below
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
                        AcceptedNotification result = new Gson().fromJson(jsonFormattedString, AcceptedNotification.class);
                        if (result == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        if (!TextUtils.isEmpty(result.getCode())) {
                            if (result.getDetails() != null && !result.getDetails().isEmpty()) {
                                detailsList = result.getDetails();

                                if (Preferences.getIns().getRole().equalsIgnoreCase("3008")) {
                                    activityHomeBinding.tvAllotedFoodParcels.setText(removeTrailingZero(detailsList.get(0).getPacketsSupplied()));
                                    activityHomeBinding.tvReceivedFoodParcels.setText(removeTrailingZero(detailsList.get(0).getReceivedParcels()));
                                    activityHomeBinding.tvDistributedFoodParcels.setText(removeTrailingZero(detailsList.get(0).getDistributedParcels()));
                                } else {
                                    activityHomeBinding.tvAllotedWaterParcels.setText(removeTrailingZero(detailsList.get(0).getPacketsSupplied()));
                                    activityHomeBinding.tvReceivedWaterParcels.setText(removeTrailingZero(detailsList.get(0).getReceivedParcels()));
                                    activityHomeBinding.tvDistributedWaterParcels.setText(removeTrailingZero(detailsList.get(0).getDistributedParcels()));
                                }
                            } else {
                                HFAUtils.showToast(activity, result.getMessage());
                            }
                        } else {
                            HFAUtils.showToast(activity, result.getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        Preferences.getIns().clear();
                        Intent intent1 = new Intent(activity, LoginActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent1);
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
                        // Not sent again: the user retries
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        // process failure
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
