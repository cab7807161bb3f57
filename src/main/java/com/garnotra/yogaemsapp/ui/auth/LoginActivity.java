/*
 * Runs the login screen: it fetches a Firebase messaging token, encrypts a version-check request,
 * and on a "valid" reply stores an access token and asks the server for a captcha. The server's
 * captcha answer is kept in Preferences so the login button can check the typed captcha locally
 * before it sends an encrypted login request. A successful login copies the user's profile into
 * Preferences and opens HomeActivity. Every request and reply passes through Encrypt and Decrypt,
 * keyed by the hsk value set once in onCreate. Results travel through the shared string fields
 * rather than return values, so each caller reads them right after the call.
 */
package com.garnotra.yogaemsapp.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.Utils.HFAUtils;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.Utils.SPSProgressDialog;
import com.garnotra.yogaemsapp.databinding.ActivityLoginBinding;
import com.garnotra.yogaemsapp.model.CaptchaOutput;
import com.garnotra.yogaemsapp.model.CommonInput;
import com.garnotra.yogaemsapp.model.login.LoginOutput;
import com.garnotra.yogaemsapp.model.version.VersionOutput;
import com.garnotra.yogaemsapp.ui.home.HomeActivity;
import com.garnotra.yogaemsapp.webservices.ApiCall;
import com.garnotra.yogaemsapp.webservices.RestAdapter;

import java.net.SocketTimeoutException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    private static final String TAG = "LoginActivity";
    /**
     * Written by the token callback; the login request reads the token back from Preferences, not
     * from this field.
     */
    private String token;

    /**
     * Same object as this; anonymous callbacks use it as the Context for toasts and dialogs.
     */
    LoginActivity activity;
    ActivityLoginBinding activityLoginBinding;
    /**
     * Encrypt writes encrypted, Decrypt writes decryptedString, and each reply handler writes
     * jsonFormattedString; callers read these right after the call instead of using the return
     * values.
     */
    String encrypted="",decryptedString="",jsonFormattedString ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Firebase has to be initialised before FirebaseMessaging.getInstance() below is used.
        FirebaseApp.initializeApp(this);
        // Get token
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // On failure nothing is stored, so the login request carries whatever
                        // device token Preferences already held.
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        token = task.getResult();
                        // Only a non-empty token replaces the stored one; a null or empty result
                        // leaves the previous value in place.
                        if (token != null && !token.isEmpty()) {
                            Preferences.getIns().setDeviceToken(token);
                            Log.d("LOGIN", "TOKEN -->" + token);
                        }else {
                            Log.d("LOGIN", "TOKEN EMPTY" );

                        }
                    }
                });

        activity =this;
        // This value is the key for every Encrypt and Decrypt call in this class, so it must be
        // set before the first request at the version check below.
        Preferences.getIns().setHskValue(HFAUtils.getCurrentDateTimeHeader());
        // Login later sends this as browser "mob1.1", and the captcha request sends it as source
        // "mob1.1".
        Preferences.getIns().setVersion("1.1");

        activityLoginBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        View view = activityLoginBinding.getRoot();
        // The binding's root replaces the layout set earlier, so the views used below are the
        // binding's own.
        setContentView(view);

        // These four flags are reset to "0" every time the login screen is created.
        Preferences.getIns().setBusEvent("0");
        Preferences.getIns().setReachedCompartment("0");
        Preferences.getIns().setReturnJourney("0");
        Preferences.getIns().setReturnSachivalayam("0");

        CommonInput versionInput = new CommonInput();
        // The version request pairs the app version with the same hsk value that serves as the
        // encryption key.
        versionInput.setParam1(Preferences.getIns().getVersion());
        versionInput.setParam2(Preferences.getIns().getHskValue());
        String data = new Gson().toJson(versionInput);

        try {
            // The result is read through the field encrypted on the next lines; if encryption
            // throws, that field keeps its earlier value.
            Encrypt(data, Preferences.getIns().getHskValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommonInput encryptedRequest = new CommonInput();
        encryptedRequest.set_Clients3a2(encrypted);
        // Starts the chain: a valid version reply triggers getCaptcha, and only then can a login
        // succeed.
        getVersion(encryptedRequest);

        // index of the right-hand compound drawable
        final int DRAWABLE_RIGHT = 2;
        // A one-element array lets the lambda flip the flag, since captured locals must be
        // effectively final.
        boolean[] isPasswordShowing = {false};
        activityLoginBinding.etPassword.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A tap counts as a toggle when it lands within the right drawable's width of the
                // right edge; with the edge at 1000 and a 48-wide icon, any x from 952 up toggles.
                if (event.getRawX() >= (activityLoginBinding.etPassword.getRight() - activityLoginBinding.etPassword.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    isPasswordShowing[0] = !isPasswordShowing[0];

                    if (isPasswordShowing[0]) {
                        // Switching the input type to a visible variation shows the characters,
                        // and the icon changes to the "hide" drawable.
                        activityLoginBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        activityLoginBinding.etPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_visibility_off_24, 0);
                    } else {
                        activityLoginBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        activityLoginBinding.etPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_remove_red_eye_24, 0);
                    }

                    // Changing the input type can move the cursor, so this puts it back at the end
                    // of the text.
                    activityLoginBinding.etPassword.setSelection(activityLoginBinding.etPassword.length());
                    // Returning true consumes the tap so the field does not also treat it as a
                    // normal touch.
                    return true;
                }
            }
            return false;
        });
        activityLoginBinding.ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches a fresh captcha, which also replaces the stored captcha answer.
                getCaptcha();
            }
        });
        activityLoginBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and the first failing one shows its toast; no request is
                // sent until all of them pass.
                if(activityLoginBinding.etUserName.getText().toString().isEmpty()){
                    HFAUtils.showToast(activity,"Please enter UserId");
                }
                else if(activityLoginBinding.etPassword.getText().toString().isEmpty()){
                    HFAUtils.showToast(activity,"Please enter Password");
                }
                else if(activityLoginBinding.etCaptcha.getText().toString().isEmpty()){
                    HFAUtils.showToast(activity,getResources().getString(R.string.captcha_));
                }
                else if(!Preferences.getIns().getCaptchaId().equals(activityLoginBinding.etCaptcha.getText().toString())){
                    HFAUtils.showToast(activity,getResources().getString(R.string.entercorrectcaptcha));
                }
                else {
                    CommonInput commonInput = new CommonInput();
                    commonInput.setParam1(activityLoginBinding.etUserName.getText().toString().trim());
                    commonInput.setParam2(activityLoginBinding.etPassword.getText().toString().trim());
                    // Read from Preferences at click time, so it reflects the FCM callback only if
                    // that callback has already finished.
                    commonInput.setParam3(Preferences.getIns().getDeviceToken());

                    commonInput.setType("100");
                    commonInput.setBrowser("mob"+Preferences.getIns().getVersion());
                    commonInput.setGioaddress(Preferences.getIns().getGeoAddress());
                    commonInput.setLatitude(Preferences.getIns().getLatitute());
                    commonInput.setLongitude(Preferences.getIns().getLongitude());
                    commonInput.setRoleid("");
                    commonInput.setUserid("");
                    commonInput.setUsersno("");
                    commonInput.setRemarks("");
                    // The trimmed user name is sent twice, as param1 and as the reference number.
                    commonInput.setRefno(activityLoginBinding.etUserName.getText().toString().trim());
                    commonInput.setModulename("");
                    commonInput.setLogfoldername("Login");
                    commonInput.setIslogstore("No");
                    commonInput.setRequestip(Preferences.getIns().getIMEI());
                    String data = new Gson().toJson(commonInput);
                    try {
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CommonInput encryptedRequest = new CommonInput();
                    encryptedRequest.set_Clients3a2(encrypted);
                    // Like the version request, only the encrypted JSON goes out, wrapped in a
                    // fresh CommonInput.
                    login(encryptedRequest);
                }
            }
        });


    }
    /**
     * Sends the encrypted version check; on a "valid" reply it stores the returned access token
     * and chains into getCaptcha, and any other message is shown as a toast.
     */
    private  void getVersion(CommonInput commonInput) {
        if (HFAUtils.isOnline(activity)) {
            // Shown before the call and dismissed first thing in either callback.
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall service = RestAdapter.createServiceVersion(ApiCall.class);
            Call<VersionOutput> versionOutputCall = service.versionCheck(commonInput);
            versionOutputCall.enqueue(new Callback<VersionOutput>() {
                @Override
                public void onResponse(@NonNull Call<VersionOutput> call
                        , @NonNull Response<VersionOutput> response) {

                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());


                        try {
                            // The reply's data field holds Base64 ciphertext; the plain text
                            // arrives in decryptedString.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // nextValue() unwraps a reply that is a quoted JSON string into its
                            // inner text; if decryption produced an empty string it throws, and
                            // the empty fallback makes Gson return null.
                            jsonFormattedString = new JSONTokener(decryptedString).nextValue().toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            jsonFormattedString = "";
                        }
                        // Gson returns null for empty input, which lands in the retry toast below.
                        VersionOutput versionOutput = new Gson().fromJson(jsonFormattedString, VersionOutput.class);
                        if (versionOutput == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }

                        if (versionOutput.getMessage().equalsIgnoreCase("valid")) {
                            Preferences.getIns().setAccessToken(versionOutput.getToken());
                            getCaptcha();
                        } else {
                            HFAUtils.showToast(activity, versionOutput.getMessage());
                        }

                    } else {

                        // For an unsuccessful HTTP status, the error body is expected to look like
                        // {"error":{"message":...}}; if it does not, the exception is only logged.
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
                public void onFailure(@NonNull Call<VersionOutput> call, @NonNull Throwable t) {
                    // Both branches show a retry toast and close the dialog; only the non-timeout
                    // branch logs the cause.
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
    /**
     * Requests a captcha with the same encryption scheme and, when the reply code is "true", shows
     * its image text and stores its result as the answer the login button compares against.
     */
    private void getCaptcha() {


        if (HFAUtils.isOnline(activity)) {
            CommonInput request = new CommonInput();
            // The captcha request sends "1.0" here, not the "1.1" stored as the app version.
            request.setParam1("1.0");
            request.setParam2(Preferences.getIns().getHskValue());
            request.setType("");
            request.setUserid("");
            request.setSource("mob"+Preferences.getIns().getVersion());



            String jsonStr = new Gson().toJson(request);

            try {
                Encrypt(jsonStr, Preferences.getIns().getHskValue());

            } catch (Exception e) {
                e.printStackTrace();
            }
            CommonInput encryptedRequest = new CommonInput();
            encryptedRequest.set_Clients3a2(encrypted);

            // The dialog opens only after encryption, just before the call.
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall service = RestAdapter.createServiceVersion(ApiCall.class);
            Call<CaptchaOutput> captchaOutputCall = service.captcha(encryptedRequest);
            captchaOutputCall.enqueue(new Callback<CaptchaOutput>() {
                @Override
                public void onResponse(@NonNull Call<CaptchaOutput> call
                        , @NonNull Response<CaptchaOutput> response) {

                    // Dismissing first covers every path out of this callback, including the early
                    // return.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        SPSProgressDialog.dismissProgressDialog();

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
                        CaptchaOutput captchaOutput = new Gson().fromJson(jsonFormattedString, CaptchaOutput.class);
                        if (captchaOutput == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }

                        // The reply code is compared case-insensitively with "true"; any other
                        // code shows the server's message.
                        if (captchaOutput.getCode().equalsIgnoreCase("true")) {

                            // The tvCaptcha view gets the imgurl text itself; nothing here loads
                            // an image.
                            activityLoginBinding.tvCaptcha.setText(captchaOutput.getImgurl());
                            // This is the value the login button matches the typed captcha
                            // against.
                            Preferences.getIns().setCaptchaId(captchaOutput.getResult());
                            Log.d("tokenhsk", Preferences.getIns().getCaptchaId());

                         } else {
                            HFAUtils.showToast(activity, captchaOutput.getMessage());
                        }

                    } else if (response.code()!=403 && response.code()!=401 && response.code()!=0) {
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
                public void onFailure(@NonNull Call<CaptchaOutput> call, @NonNull Throwable t) {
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
     * Sends the encrypted credentials; on success it saves the first detail record's user data to
     * Preferences and replaces this screen with HomeActivity, and otherwise shows the server's
     * status text or message.
     */
    private  void login(CommonInput encryptedRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(this);
            ApiCall service = RestAdapter.createServiceAfterLogin(ApiCall.class);
            // Built from a different factory than the version and captcha calls.
            Call<LoginOutput> loginOutputCall = service.getLogin(encryptedRequest);
            loginOutputCall.enqueue(new Callback<LoginOutput>() {
                @Override
                public void onResponse(@NonNull Call<LoginOutput> call, @NonNull Response<LoginOutput> response) {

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

                        LoginOutput loginOutput = new Gson().fromJson(jsonFormattedString, LoginOutput.class);
                        if (loginOutput == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }

                        if (loginOutput.getCode().equalsIgnoreCase("true")) {
                            // A login needs both code "true" and a first detail with status "1";
                            // status text is shown either way.
                            if (loginOutput.getDetails().get(0).getStatus().equalsIgnoreCase("1")) {
                                //Success
                                HFAUtils.showToast(activity, loginOutput.getDetails().get(0).getStatusText());
                                // Marks the session as remembered before the user fields are
                                // stored.
                                Preferences.getIns().setRememberMe(true);
                                Preferences.getIns().setRole(loginOutput.getDetails().get(0).getUserRole());

                                Preferences.getIns().setUserID(loginOutput.getDetails().get(0).getUserCode());
                                Preferences.getIns().setEncUser(loginOutput.getDetails().get(0).getUserDpname());
                                Preferences.getIns().setSecretariatName(loginOutput.getDetails().get(0).getUserDesignation());
                                Preferences.getIns().setGpsTime(loginOutput.getDetails().get(0).getGpsOne());


                                Preferences.getIns().setDisShrt(loginOutput.getDetails().get(0).getUserDistrictCode());
                                Preferences.getIns().setManShrt(loginOutput.getDetails().get(0).getUserMmcCode());
                                Preferences.getIns().setSecretariatCode(loginOutput.getDetails().get(0).getUserVswsCode());
                                Preferences.getIns().setCompartmentID(loginOutput.getDetails().get(0).getCompartmentID());
                                Intent dashboard = new Intent(LoginActivity.this, HomeActivity.class);
                                startActivity(dashboard);
                                // Finishing removes the login screen, so Back from HomeActivity
                                // does not return here.
                                finish();

                            } else { //Invalid
                                HFAUtils.showToast(activity, loginOutput.getDetails().get(0).getStatusText());

                            }
                        } else {
                            HFAUtils.showToast(activity, loginOutput.getMessage());
                        }
                    } else if (response.code()!=403 && response.code()!=401 && response.code()!=0) {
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
                public void onFailure(@NonNull Call<LoginOutput> call, @NonNull Throwable t) {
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
     * AES/CBC with PKCS5 padding over the UTF-8 bytes of plainText, returned as Base64 and also
     * stored in encrypted for the callers above.
     */
    public String Encrypt(String plainText, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] input = plainText.getBytes("UTF-8");
        // The key's UTF-8 bytes are copied into a 16-byte buffer: a 10-byte key fills the first 10
        // bytes and leaves 6 zeros, while a 20-byte key is cut to its first 16.
        byte[] keyBytes = new byte[16];
        byte[] secKey = key.getBytes("UTF-8");
        int len = secKey.length;
        if (len > keyBytes.length) len = keyBytes.length;
        System.arraycopy(secKey, 0, keyBytes, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        // The IV comes from the same 16 bytes as the key, so Decrypt must build both the same way
        // to reverse this.
        IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] cipherText = cipher.doFinal(input);

        // Base64.DEFAULT breaks the output into lines and ends it with a newline.
        encrypted = Base64.encodeToString(cipherText, Base64.DEFAULT);
        Log.d("Hash", encrypted);
        return encrypted;
    }

    /**
     * Reverses Encrypt with the same key and IV derivation, writes the UTF-8 text to
     * decryptedString and also returns it.
     */
    public String Decrypt(String cipherText, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = new byte[16];
        byte[] secKey = key.getBytes("UTF-8");
        int len = secKey.length;
        if (len > keyBytes.length) len = keyBytes.length;
        System.arraycopy(secKey, 0, keyBytes, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        // Starts empty, so a failed doFinal yields an empty string rather than an exception.
        byte[] plainText = new byte[0];
        try {
            // Bad Base64, a wrong key or bad padding all land in the catch, which only logs the
            // error.
            plainText = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
        } catch (Exception e){
            Log.d("Erron in Decryption", e.toString());
        }

        // The field is what the reply handlers read; the return value below is not used by them.
        decryptedString = new String(plainText, "UTF-8");
        return new String(plainText, "UTF-8");
    }

}
