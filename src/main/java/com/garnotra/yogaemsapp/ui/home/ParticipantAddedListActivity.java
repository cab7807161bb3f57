/*
 * Shows the participants the logged-in user has added, fetched from the server through an
 * encrypted request and reply. onCreate builds a CommonInput from stored preferences, serializes
 * it with Gson, AES-encrypts it with the stored key, and sends the Base64 result inside a second
 * CommonInput through Retrofit. The reply's data field is decrypted with the same key, normalized
 * through JSONTokener, parsed into AcceptedNotification, and shown either in the RecyclerView or
 * in the no-data panel. Encrypt and Decrypt hand their results over through the encrypted and
 * decryptedString fields, so each must run just before the code that reads those fields.
 */
package com.garnotra.yogaemsapp.ui.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.Adapter.ParticipantAddedListAdapter;
import com.garnotra.yogaemsapp.Utils.HFAUtils;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.Utils.SPSProgressDialog;
import com.garnotra.yogaemsapp.databinding.ActivityParticipantAddedListBinding;
import com.garnotra.yogaemsapp.model.CommonInput;
import com.garnotra.yogaemsapp.model.accepted.AcceptedNotification;
import com.garnotra.yogaemsapp.model.accepted.NotificationList;
import com.garnotra.yogaemsapp.ui.auth.LoginActivity;
import com.garnotra.yogaemsapp.webservices.ApiCall;
import com.garnotra.yogaemsapp.webservices.RestAdapter;

import java.net.SocketTimeoutException;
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

public class ParticipantAddedListActivity extends AppCompatActivity {
    Activity activity;
    ActivityParticipantAddedListBinding activityParticipantAddedListBinding;


    RecyclerView rvAcceptList;


    LinearLayout llnodatafound;


    ScrollView llAccept;


    /**
     * Last output of Encrypt; onCreate reads this field instead of the return value, so if Encrypt
     * throws, the request is sent with the empty starting value.
     */
    String encrypted = "";
    /**
     * Set by Decrypt and read by the response callback; it becomes empty when decoding or
     * decryption fails, because the byte array then stays zero length.
     */
    String decryptedString = "";
    /**
     * Compact JSON text produced from decryptedString, or empty when that text could not be
     * parsed.
     */
    String jsonFormattedString = "";
    private List<NotificationList> participantList;
    private ParticipantAddedListAdapter participantAddedListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participant_added_list);
        activity = this;
        // The bound layout replaces the one set just above, so the findViewById lookups below
        // resolve against the binding's view tree.
        activityParticipantAddedListBinding = ActivityParticipantAddedListBinding.inflate(getLayoutInflater());
        setContentView(activityParticipantAddedListBinding.getRoot());


        rvAcceptList = findViewById(R.id.rvAcceptList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvAcceptList.setLayoutManager(layoutManager);
        llnodatafound = findViewById(R.id.nodatafound);
        // Every field except the key value comes from Preferences; the type and the three area
        // codes select what the server returns.
        CommonInput commonInput = new CommonInput();
        commonInput.setRequestip(Preferences.getIns().getIMEI());
        commonInput.setHskvalue("");
        commonInput.setLatitude(Preferences.getIns().getLatitute());
        commonInput.setLongitude(Preferences.getIns().getLongitude());
        commonInput.setSource("Mob" + Preferences.getIns().getVersion());
        commonInput.setType("1006");
        // Stored codes may carry a ".0" suffix, which is stripped before sending.
        commonInput.setParam1(removeTrailingZero(Preferences.getIns().getDisShrt()));
        commonInput.setParam2(removeTrailingZero(Preferences.getIns().getManShrt()));
        commonInput.setParam3(removeTrailingZero(Preferences.getIns().getSecretariatCode()));
        commonInput.setParam4(Preferences.getIns().getUserID());

        // This plain JSON is what gets encrypted; the encrypted form is the only thing sent.
        String dataRequest = new Gson().toJson(commonInput);
        Log.d("data1", dataRequest);

        // Any failure is only printed, leaving encrypted unchanged.
        try {
            Encrypt(dataRequest, Preferences.getIns().getHskValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        CommonInput input = new CommonInput();
        // The wrapper carries just the Base64 ciphertext; the server decrypts it to read the real
        // fields.
        input.set_Clients3a2(encrypted);
        getAcceptList(input);

        toolbarSnippet();
    }

    /**
     * Strips one ".0" suffix: "12.0" becomes "12", while "12.05" and "1.00" come back unchanged,
     * and null is returned as null.
     */
    public String removeTrailingZero(String value) {
        if (value != null && value.endsWith(".0")) {
            return value.substring(0, value.length() - 2);
        }
        return value;
    }

    /**
     * Wires the toolbar title, a close icon that finishes this screen, and a logout icon that is
     * made visible here.
     */
    void toolbarSnippet() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView title = toolbar.findViewById(R.id.tv_toolbar_title);
        title.setText("Participants Added List");

        ImageView cancel = toolbar.findViewById(R.id.image_offline);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        ImageView logout = toolbar.findViewById(R.id.image_logout);
        logout.setVisibility(View.VISIBLE);


        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLogoutDialog();
            }
        });

    }


    /**
     * The dialog cannot be dismissed by tapping outside; "yes" wipes all preferences and opens
     * LoginActivity in a fresh task, so back navigation cannot return here.
     */
    private void showLogoutDialog() {
        new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                .setTitle("Note")
                .setMessage(getResources().getString(R.string.areyoulogout))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), (dialogInterface, i) -> {
                    Preferences.getIns().clear();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }

    /**
     * Builds a 16-byte AES-128 key from the key string's UTF-8 bytes: a 20-byte key keeps its
     * first 16 bytes, while a 10-byte key is followed by 6 zero bytes. The same array serves as
     * both key and IV, so Decrypt must derive it identically.
     */
    public String Encrypt(String plainText, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");


        byte[] keyInBytes = new byte[16];
        byte[] b = key.getBytes("UTF-8");
        int len = b.length;
        if (len > keyInBytes.length) {
            len = keyInBytes.length;
        }

        System.arraycopy(b, 0, keyInBytes, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(keyInBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(keyInBytes);

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        // PKCS5 padding rounds up to whole 16-byte blocks: 30 bytes of JSON give 32 bytes of
        // ciphertext, and exactly 32 bytes give 48.
        byte[] encryptedValue = cipher.doFinal(plainText.getBytes("UTF-8"));

        // Base64.DEFAULT wraps lines every 76 characters and ends with a newline, so the sent text
        // contains line breaks.
        encrypted = Base64.encodeToString(encryptedValue, Base64.DEFAULT);
        Log.d("Hash", encrypted);
        return encrypted;
    }

    /**
     * Mirrors Encrypt's key and IV derivation. Base64 or padding failures are only logged and
     * yield an empty string. Only errors from getInstance, init or getBytes reach the caller.
     */
    public String Decrypt(String encryptedText, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        byte[] keyInBytes = new byte[16];
        byte[] b = key.getBytes("UTF-8");
        int len = b.length;
        if (len > keyInBytes.length) {
            len = keyInBytes.length;
        }

        System.arraycopy(b, 0, keyInBytes, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(keyInBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(keyInBytes);

        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

        byte[] decryptedValue = new byte[0];
        try {
            decryptedValue = cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
        }

        // The callback reads this field, not the return value.
        decryptedString = new String(decryptedValue, "UTF-8");
        Log.d("Hash", "decrypted " + decryptedValue.length + " bytes");
        return new String(decryptedValue, "UTF-8");
    }

    private void getAcceptList(CommonInput request) {

        // When offline, only a toast is shown; no request is made and the views keep their layout
        // defaults.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall apiCall = RestAdapter.createServiceAfterLogin(ApiCall.class);
            apiCall.getParticipants(request).enqueue(new Callback<AcceptedNotification>() {
                @Override
                public void onResponse(Call<AcceptedNotification> call, Response<AcceptedNotification> response) {
                    // The progress dialog is closed before any branch so that no outcome leaves it
                    // on screen.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());


                        try {
                            // The return value is ignored; the result reaches the parsing step
                            // below through decryptedString.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // making object of JSONTokener class  JSONTokener object takes
                            // the string reference value as parameter
                            JSONTokener tokener = new JSONTokener(decryptedString);

                            //giving the parameter as calling nextValue() method
                            Object value = tokener.nextValue();

                            //Making the stringvalue of JSONOBJECT
                            jsonFormattedString = value.toString();

                            Log.d("Format", "reply of " + jsonFormattedString.length() + " characters");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An empty or malformed decrypted text lands here; Gson then parses
                            // the empty string to null, which triggers the retry toast below.
                            jsonFormattedString = "";
                        }


                        // The decrypted JSON is parsed into the same AcceptedNotification type as
                        // the outer reply.
                        AcceptedNotification acceptedNotification = new Gson().fromJson(jsonFormattedString, AcceptedNotification.class);
                        if (acceptedNotification == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        // The list is shown only when the code is non-empty and details hold at
                        // least one entry; otherwise the no-data panel and the server's message
                        // appear.
                        if (!TextUtils.isEmpty(acceptedNotification.getCode())) {
                            if (acceptedNotification.getDetails() != null && !acceptedNotification.getDetails().isEmpty()) {

                                participantList =acceptedNotification.getDetails();
                                rvAcceptList.setVisibility(View.VISIBLE);
                                participantAddedListAdapter = new ParticipantAddedListAdapter(ParticipantAddedListActivity.this, participantList);
                                // This replaces the layout manager set in onCreate with an
                                // equivalent new one.
                                rvAcceptList.setLayoutManager(new LinearLayoutManager(activity));
                                rvAcceptList.setAdapter(participantAddedListAdapter);
                                llnodatafound.setVisibility(View.GONE);

                            } else {
                                llnodatafound.setVisibility(View.VISIBLE);
                                rvAcceptList.setVisibility(View.GONE);
                                HFAUtils.showToast(activity, acceptedNotification.getMessage());
                            }
                        } else {
                            llnodatafound.setVisibility(View.VISIBLE);
                            rvAcceptList.setVisibility(View.GONE);
                            HFAUtils.showToast(activity, acceptedNotification.getMessage());
                        }

                    } else {
                        // Status 401, 403 or 0 ends the session; the task-clearing flags also
                        // remove this screen without calling finish.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            startActivity(intent);
                        } else {
                            try {
                                // The error body is expected to look like
                                // {"error":{"message":...}}; any read or parse failure is only
                                // logged, and no toast is shown.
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

                    // Both branches show a retry toast and dismiss the dialog; only other failures
                    // also log the throwable's message.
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
