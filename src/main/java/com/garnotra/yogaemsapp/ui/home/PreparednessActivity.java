/*
 * Collects three yes/no answers and a vehicle number from a form, combines them with stored user,
 * location and device values into a request, encrypts the request's JSON with AES and posts it to
 * the server. The radio-group listeners set up in onCreate keep the three answer fields current,
 * and the submit button checks that every group has a choice before it builds the request.
 * submitData sends the request asynchronously. Decrypt then turns the reply's data back into JSON,
 * and Gson parses that JSON to decide which dialog or toast to show. Encrypt and Decrypt also
 * store their text in the shared fields encrypted and decryptedString, and their callers read
 * those fields rather than the return values.
 */
package com.garnotra.yogaemsapp.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.Utils.HFAUtils;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.Utils.SPSProgressDialog;
import com.garnotra.yogaemsapp.databinding.ActivityPreparednessBinding;
import com.garnotra.yogaemsapp.model.CommonInput;
import com.garnotra.yogaemsapp.model.accepted.AcceptedNotification;
import com.garnotra.yogaemsapp.webservices.ApiCall;
import com.garnotra.yogaemsapp.webservices.RestAdapter;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreparednessActivity extends AppCompatActivity {

    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    public static final int TOP_CAMERA_CAPTURE_IMAGE_REQUEST_CODE_CHILD_PHOTO_1 = 1003;
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    Geocoder geocoder;
    LatLng currentLatLng;
    ActivityPreparednessBinding activityPreparednessBinding;
    File photoFile, onephotoFile;
    PreparednessActivity activity;
    private Location mLastKnownLocation;
    /**
     * Each holds "Y" or "N" as set by its radio listener and stays null until a button in that
     * group is chosen, which is why submit checks the groups' checked ids first.
     */
    private String rbPickUpPoint, rbWaterAvailable, rbBannerAvailable;
    private int REQUEST_MULTIPLE_PERMISSIONS = 1001;
    private String profileBase64 = "";
    File compressedImage;
    /**
     * Written by Encrypt and read by the submit handler, so a failed Encrypt leaves the previous
     * value here, which starts out as an empty string.
     */
    String encrypted = "";
    /**
     * Written by Decrypt as a side effect and read by onResponse to get the reply's JSON text.
     */
    String decryptedString = "";
    String jsonFormattedString = "";
    private Bitmap myBitmap;
    byte[] byteArray;
    String topProfileBase64ChildPhoto = "";
    String imei = "";
    private ImageView imageview;
    private Uri tempUri;
    private String strLat, strlong;
    private String latLong;
    private byte[] decodedByteArray;
    private String geoAddress = "";
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient fusedLocationClient;
    String lat = "", lng = "";
    List<Address> addresses = new ArrayList<>();
    private double latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preparedness);
        activity = this;

        // The binding's root replaces the layout set just above as the content view, so the
        // binding fields and toolbarSnippet's findViewById calls all act on this tree.
        activityPreparednessBinding = ActivityPreparednessBinding.inflate(getLayoutInflater());
        setContentView(activityPreparednessBinding.getRoot());

        // Each of the three listeners maps its group's checked button to "Y" or "N"; any other id
        // leaves the field unchanged.
        activityPreparednessBinding.rgPickUpPoint.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected

                switch (checkedId) {
                    case R.id.rbPickUpPointYes:
                        rbPickUpPoint = "Y";
                        break;
                    case R.id.rbPickUpPointNo:
                        rbPickUpPoint = "N";
                        break;
                }

            }
        });

        activityPreparednessBinding.rgBannerAvailable.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected

                switch (checkedId) {
                    case R.id.rbBannerAvailableYes:
                        rbBannerAvailable = "Y";
                        break;
                    case R.id.rbBannerAvailableNo:
                        rbBannerAvailable = "N";
                        break;
                }

            }
        });

        activityPreparednessBinding.rgWaterAvailable.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected

                switch (checkedId) {
                    case R.id.rbWaterAvailableYes:
                        rbWaterAvailable = "Y";
                        break;
                    case R.id.rbWaterAvailableNo:
                        rbWaterAvailable = "N";
                        break;
                }

            }
        });

        activityPreparednessBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getCheckedRadioButtonId returns -1 when nothing is selected. The groups are
                // checked in the order pick-up, banner, water, and the first empty one shows its
                // question as a toast and stops the submit.
                if (activityPreparednessBinding.rgPickUpPoint.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(PreparednessActivity.this, "Is Bus Reached to Pick-up Point ?", Toast.LENGTH_SHORT).show();
                } else if (activityPreparednessBinding.rgBannerAvailable.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(PreparednessActivity.this, "Is Banner Available?", Toast.LENGTH_SHORT).show();
                } else if (activityPreparednessBinding.rgWaterAvailable.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(PreparednessActivity.this, "Is Drinking Water Available?", Toast.LENGTH_SHORT).show();
                } else {
                    CommonInput request = new CommonInput();
                    // For example, a stored code of "1234.0" is sent as "1234".
                    request.setParam1(removeTrailingZero(Preferences.getIns().getSecretariatCode()));
                    request.setParam2(activityPreparednessBinding.etVehicleNumber.getText().toString().trim());
                    request.setParam3(rbPickUpPoint);
                    request.setParam4(rbBannerAvailable);
                    request.setParam5(rbWaterAvailable);
                    request.setParam6("");
                    // The stored latitude and longitude go both into param7 and param8 and into
                    // the dedicated latitude and longitude fields.
                    request.setParam7(Preferences.getIns().getLatitute());
                    request.setParam8(Preferences.getIns().getLongitude());
                    request.setType("2001");
                    request.setHskvalue(Preferences.getIns().getHskValue());
                    request.setSource("Mob"+Preferences.getIns().getVersion());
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

                    // The whole request is serialized to JSON and encrypted with the stored HSK
                    // value as key, and only the Base64 ciphertext is sent, wrapped in a second
                    // CommonInput.
                    Gson gson = new Gson();
                    String data = gson.toJson(request);

                    //Encrypted data
                    try {
                        // The return value is ignored and the ciphertext is taken from the
                        // encrypted field. If this throws, that field keeps its earlier value and
                        // submitData still runs with it.
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CommonInput encryptedRequest = new CommonInput();
                    encryptedRequest.set_Clients3a2(encrypted);
                    submitData(encryptedRequest);
                }
            }
        });

        toolbarSnippet();

    }

    /**
     * Sets the toolbar title, and makes the back image finish this activity.
     */
    void toolbarSnippet() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView tv_toolbar_title = toolbar.findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("Preparedness");

        ImageView image_back = toolbar.findViewById(R.id.image_offline);
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /*Remove trailing zero*/
    public String removeTrailingZero(String value) {
        // Only a literal ".0" ending is cut: "12.0" becomes "12", "12.50" is returned unchanged,
        // and null is returned as null.
        if (value != null && value.endsWith(".0")) {
            return value.substring(0, value.length() - 2);
        } else
            return value;
    }

    private void submitData(final CommonInput request) {

        // When offline, only a toast is shown and no request is made.
        if (HFAUtils.isOnline(activity)) {
            // The progress dialog is shown before the call is enqueued. onResponse dismisses it
            // first thing, and both branches of onFailure dismiss it too.
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall api = RestAdapter.createServiceAfterLogin(ApiCall.class);
            Call<AcceptedNotification> call = api.submitData(request);
            call.enqueue(new Callback<AcceptedNotification>() {
                @Override
                public void onResponse(Call<AcceptedNotification> call, Response<AcceptedNotification> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        //Decrypted output

                        try {
                            // Decrypt stores its output in decryptedString. If it fails inside its
                            // own try, that field becomes an empty string, the JSON parse below
                            // fails, and Gson returns null for the empty text, so the user sees
                            // the retry toast.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // JSONTokener.nextValue parses the decrypted text into a JSON value,
                            // and toString writes it back out as compact JSON for Gson.
                            Object json = new JSONTokener(decryptedString).nextValue();
                            jsonFormattedString = json.toString();
                            Log.d("Format", jsonFormattedString);
                        } catch (JSONException e) {
                            jsonFormattedString = "";
                            e.printStackTrace();
                        }


                        AcceptedNotification result = new Gson().fromJson(jsonFormattedString, AcceptedNotification.class);
                        if (result == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }

                        // A code of "true" (any case) means the server accepted the call, and then
                        // the first detail's status picks the dialog. Status "1" shows a dialog
                        // whose OK button returns to HomeActivity. Any other status shows the
                        // status text in a dialog that only closes. A code other than "true" shows
                        // the server's message as a toast.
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
                                                // With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is
                                                // already in the task, the activities above it,
                                                // including this one, are finished.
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

                    } else if (response.code() == 403) {
                        // no message shown for this code
                    } else if (response.code() == 401) {
                        // no message shown for this code
                    } else if (response.code() == 0) {
                        // no message shown for this code
                    } else {
                        // For other failing codes, the error body is read as JSON of the shape
                        // {"error":{"message":...}} and the message is shown as a toast. Any
                        // failure to read or parse it is only logged.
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
                    // A timeout and any other failure both show the same retry toast and dismiss
                    // the dialog; only the second branch also logs the failure message.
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

    // AES Encrpytion and Decryption Method

    public String Encrypt(String value, String key) throws Exception {
        // The key is derived from the text key. Its UTF-8 bytes are copied into an array of the
        // cipher's block size, 16 bytes for AES, cutting longer keys and leaving zero bytes after
        // shorter ones. A 20-byte key uses its first 16 bytes, and a 10-byte key is followed by 6
        // zero bytes. The same array serves as both the AES key and the CBC IV, so Decrypt must
        // build it the same way.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        int blockSize = cipher.getBlockSize();
        byte[] keyBytes = new byte[blockSize];
        byte[] keyInput = key.getBytes("UTF-8");
        int length = keyInput.length;
        if (length > keyBytes.length) length = keyBytes.length;
        System.arraycopy(keyInput, 0, keyBytes, 0, length);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivParams = new IvParameterSpec(keyBytes);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParams);
        byte[] plainTextBytes = value.getBytes("UTF-8");
        byte[] buf = cipher.doFinal(plainTextBytes);
        // Base64.DEFAULT wraps the output every 76 characters and ends it with a newline, and the
        // text is sent in that form.
        encrypted = Base64.encodeToString(buf, Base64.DEFAULT);
        Log.d("Hash", encrypted);
        return encrypted;
    }

    public String Decrypt(String value, String key) throws Exception {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // key bytes, zero-padded or cut to the block size, serve as both key and IV
        int blockSize = cipher.getBlockSize();
        byte[] keyBytes = new byte[blockSize];
        byte[] keyInput = key.getBytes("UTF-8");
        int length = keyInput.length;
        if (length > keyBytes.length) length = keyBytes.length;
        System.arraycopy(keyInput, 0, keyBytes, 0, length);

        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivParams = new IvParameterSpec(keyBytes);

        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParams);
        // buf starts empty, so if Base64 decoding or doFinal throws, the exception is only logged
        // and the method yields an empty string instead of failing.
        byte[] buf = new byte[0];
        try {
            buf = cipher.doFinal(Base64.decode(value, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
        }
        // Storing the text in decryptedString is what onResponse relies on, since it ignores the
        // return value.
        decryptedString = new String(buf, "UTF-8");
        Log.d("Hash", decryptedString);

        return new String(buf, "UTF-8");

    }


}
