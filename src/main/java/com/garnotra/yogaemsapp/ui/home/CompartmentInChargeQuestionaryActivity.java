/*
 * Shows a questionnaire for a compartment in-charge. On start it fetches the list of time slots.
 * Picking a slot from a searchable dialog fetches the question list into a RecyclerView. The
 * submit button checks that every question is answered and then posts the answers. Every server
 * call here fills a CommonInput from Preferences and the current date, serializes it with Gson,
 * AES-encrypts it into the shared field encrypted, wraps it in a second CommonInput and sends it
 * through ApiCall.getParkingArea. Each reply's data is decrypted into decryptedString, normalized
 * into jsonFormattedString and parsed with Gson, so each of these shared fields must be read
 * before the next Encrypt or Decrypt overwrites it.
 */
package com.garnotra.yogaemsapp.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garnotra.yogaemsapp.Adapter.QuestionAdapter;
import com.garnotra.yogaemsapp.Adapter.TimeListAdapter;
import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.Utils.DateUtils;
import com.garnotra.yogaemsapp.Utils.HFAUtils;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.Utils.SPSProgressDialog;
import com.garnotra.yogaemsapp.databinding.ActivityCompartmentInChargeQuestionaryBinding;
import com.garnotra.yogaemsapp.model.CommonInput;
import com.garnotra.yogaemsapp.model.SubmitResponse;
import com.garnotra.yogaemsapp.model.districts.DistrictsData;
import com.garnotra.yogaemsapp.model.districts.Masterlist;
import com.garnotra.yogaemsapp.model.questions.QuestionResponse;
import com.garnotra.yogaemsapp.ui.auth.LoginActivity;
import com.garnotra.yogaemsapp.util.ToastUtil;
import com.garnotra.yogaemsapp.webservices.ApiCall;
import com.garnotra.yogaemsapp.webservices.RestAdapter;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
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

public class CompartmentInChargeQuestionaryActivity extends AppCompatActivity {
    private ActivityCompartmentInChargeQuestionaryBinding binding;
    private QuestionAdapter adapter;
    /**
     * Questions from the last fetch; replaced by an empty list when the server returns none, and
     * handed to setupRecyclerView.
     */
    List<QuestionResponse.DetailsBean> questionList;
    /**
     * Set to this in onCreate and used as the Context for dialogs, toasts and the login Intent
     * inside the callbacks.
     */
    Activity activity;
     /**
      * Base64 output of the latest Encrypt call; each request method reads it right after
      * encrypting, before another request can overwrite it.
      */
     String encrypted = "";
     /**
      * Plain text written by the latest Decrypt call, or an empty string when decryption threw.
      */
     String decryptedString = "";
    /**
     * The decrypted JSON after JSONTokener re-serialization, read by Gson in each response
     * handler.
     */
    String jsonFormattedString="";
    private ListView list_data;
    /**
     * The time-slot picker, kept as a field so the item click handler can cancel it.
     */
    Dialog dg;
    private String selectedTimeCode;
    private String selectedTimeName;
    /**
     * Slots from getTimeList, replaced only when the server returns a non-empty masterlist, and
     * used to fill the picker.
     */
    private List<Masterlist> timeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating through the view binding gives typed access to toolBar, etDate, edtTime,
        // rvQuestionary, tvQuestion and btnSubmit used below.
        binding = ActivityCompartmentInChargeQuestionaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity=this;
        binding.toolBar.tvToolbarTitle.setText("Compartment Incharge Questionary");
        // The toolbar's imageOffline icon acts as a back button that just finishes the activity.
        binding.toolBar.imageOffline.setOnClickListener(view -> finish());
        // The date shown is the same DD_MM_YYYY value sent as param1 in every request.
        binding.etDate.setText(DateUtils.getCurrentDate_DD_MM_YYYY());
        // Slots are requested at once because showDialogWithList adds timeList to its adapter when
        // the picker opens.
        getTimeList();
        binding.btnSubmit.setOnClickListener(view -> {
            submitQuestions();
        });
        // Tapping the time field opens the slot picker; type 1 is the only kind showDialogWithList
        // fills.
        binding.edtTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogWithList(1);
            }
        });
    }
    /**
     * Reads the answers back from the adapter, refuses to send if any answer is null or blank,
     * logs each question and answer pair and then posts the whole list.
     */
    private void submitQuestions() {
        List<QuestionResponse.DetailsBean> updatedList = adapter.getUpdatedList();
        for (QuestionResponse.DetailsBean item : updatedList) {
            // trim() makes an answer of only spaces count as unanswered; the first such item stops
            // the method with a single toast.
            if (item.getANSWER() == null || item.getANSWER().trim().isEmpty()) {
                Toast.makeText(this, "Please answer all questions before submitting.", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        for (QuestionResponse.DetailsBean item : updatedList) {
            Log.d("Submitted", "Q: " + item.getQuestion() + ", Answer: " + item.getANSWER());
        }
        submitInChargeQuestionaryList(updatedList);
    }
    /**
     * Builds the answer submission, encrypts it, posts it and, on a true code, closes the screen.
     */
    private void submitInChargeQuestionaryList(List<QuestionResponse.DetailsBean> updatedList) {
        // When offline nothing is sent and only a toast is shown.
        if (HFAUtils.isOnline(this)) {
            SPSProgressDialog.showProgressDialog(this);
            CommonInput request = new CommonInput();
            request.setType("9002"); //type
            request.setParam1(DateUtils.getCurrentDate_DD_MM_YYYY());
            request.setParam3(Preferences.getIns().getCompartmentID());
            // The slot is sent as the text shown in edtTime, not as a code.
            request.setParam4(binding.edtTime.getText().toString());//slottime in display format
            // Answers travel as a JSON array string built by createAnswerJson.
            request.setParam5(createAnswerJson(updatedList));//answer list
            request.setGioaddress(Preferences.getIns().getGeoAddress());//geoAddress
            request.setRequestip(Preferences.getIns().getIMEI());//imei_no
            request.setHskvalue("");//hskValue
            request.setLatitude(Preferences.getIns().getLatitute());//latitude
            request.setLongitude(Preferences.getIns().getLongitude());//longitude
            request.setSource("Mob");
            request.setParam20(Preferences.getIns().getInchargeID());
            request.setParam21(Preferences.getIns().getTransporterID());//tpr id
            request.setParam22(Preferences.getIns().getStockID());//stock id
            request.setParam23(Preferences.getIns().getUserID());
            request.setUserid(Preferences.getIns().getUserID());
            request.setUsersno(Preferences.getIns().getUserID());
            // The plain request is serialized first; Encrypt stores its Base64 result in
            // encrypted, which becomes the only value placed in the outer request.
            String requestJson = new Gson().toJson(request);
            Log.d("data1", requestJson);
            // If encryption throws, the stack trace is printed and encrypted keeps whatever it
            // held before.
            try {
                Encrypt(requestJson, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            CommonInput encryptedRequest = new CommonInput();
            encryptedRequest.set_Clients3a2(encrypted);
            ApiCall requestInterface = RestAdapter.createServiceAfterLogin(ApiCall.class);
            Call<DistrictsData> call = requestInterface.getParkingArea(encryptedRequest);
            call.enqueue(new Callback<DistrictsData>() {
                @Override
                public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
                    // The progress dialog is dismissed first so it closes on every branch of the
                    // response.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            // Decrypt writes decryptedString as a side effect; its return value is
                            // not used here.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // nextValue parses the first JSON value in the text and toString
                            // writes it back out; a parse error leaves jsonFormattedString empty.
                            jsonFormattedString = new JSONTokener(decryptedString).nextValue().toString();
                            Log.d("Format",jsonFormattedString);
                        } catch (JSONException e) {
                            jsonFormattedString = "";
                            e.printStackTrace();
                        }
                        // Gson returns null for empty input, so a failed decrypt or parse ends in
                        // the retry toast below.
                        SubmitResponse submitResponse = new Gson().fromJson(jsonFormattedString, SubmitResponse.class);
                        if (submitResponse == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }
                        if (submitResponse.isCode()) {
                            // Success shows the status text from the first details entry.
                            ToastUtil.showToast(CompartmentInChargeQuestionaryActivity.this,submitResponse.getDetails().get(0).getStatusText(),ToastUtil.TYPE_SUCCESS);

                            // Closes the screen 500 ms later through the main looper.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 500);
                        } else {
                            HFAUtils.showToast(CompartmentInChargeQuestionaryActivity.this, submitResponse.getMessage());
                        }
                    } else {
                        // Status 401, 403 or 0 clears all stored preferences and restarts at
                        // LoginActivity; the three flags start it in a fresh task with nothing
                        // behind it.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            Preferences.getIns().clear();
                            Intent i = new Intent(CompartmentInChargeQuestionaryActivity.this, LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        } else {
                            try {
                                // Other error bodies are read as an object holding error.message;
                                // if the body is missing or shaped differently the exception is
                                // only logged.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(CompartmentInChargeQuestionaryActivity.this, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<DistrictsData> call, Throwable t) {
                    // A timeout shows the string resource; any other failure shows a fixed text
                    // and logs the throwable's message.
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
            HFAUtils.showToast(this, "Please check Internet Connection.");
        }
    }
    /**
     * Turns the answered questions into a JSON array string with one object per item. Example: two
     * items with question numbers 1 and 2 give two objects, each with question_no, the current
     * time, yes_no set to that item's answer and an empty note. The time is read from
     * DateUtils.getCurrentTime() separately for each item. A null or empty list gives "[]".
     */
    private String createAnswerJson(List<QuestionResponse.DetailsBean> updatedList) {
        // Handle null or empty list
        if (updatedList == null || updatedList.isEmpty()) {
            return "[]";
        }

        JsonArray jsonArray = new JsonArray();

        for (QuestionResponse.DetailsBean item : updatedList) {
            JsonObject obj = new JsonObject();
            obj.addProperty("question_no", item.getQuestionNo());
            obj.addProperty("time", DateUtils.getCurrentTime());
            // A null answer becomes an empty string, although submitQuestions has already rejected
            // null and blank answers before calling this.
            obj.addProperty("yes_no", item.getANSWER() != null ? item.getANSWER() : "");
            obj.addProperty("note", "");
            jsonArray.add(obj);
        }

        return jsonArray.toString();
    }

    /**
     * Fetches today's question list for the current user and shows it with setupRecyclerView,
     * using the same encrypt, post, decrypt and parse sequence as the submission.
     */
    private void getInChargeQuestionaryList() {
        if (HFAUtils.isOnline(this)) {
            SPSProgressDialog.showProgressDialog(this);
            CommonInput request = new CommonInput();
            request.setType("9001"); //type
            request.setParam1(DateUtils.getCurrentDate_DD_MM_YYYY());
            // The user ID is sent here with a trailing .0 removed, while param23 below keeps the
            // stored form.
            request.setParam2(removeTrailingZero(Preferences.getIns().getUserID()));
            request.setGioaddress(Preferences.getIns().getGeoAddress());//geoAddress
            request.setRequestip(Preferences.getIns().getIMEI());//imei_no
            request.setHskvalue("");//hskValue
            request.setLatitude(Preferences.getIns().getLatitute());//latitude
            request.setLongitude(Preferences.getIns().getLongitude());//longitude
            request.setSource("Mob");
            request.setParam20(Preferences.getIns().getInchargeID());
            request.setParam21(Preferences.getIns().getTransporterID());//tpr id
            request.setParam22(Preferences.getIns().getStockID());//stock id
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
            ApiCall requestInterface = RestAdapter.createServiceAfterLogin(ApiCall.class);
            // The endpoint and reply wrapper type are the same as for the submission; only the
            // encrypted inner request differs.
            Call<DistrictsData> call = requestInterface.getParkingArea(encryptedRequest);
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
                            Log.d("Format",jsonFormattedString);
                        } catch (JSONException e) {
                            jsonFormattedString = "";
                            e.printStackTrace();
                        }
                        QuestionResponse questionResponse = new Gson().fromJson(jsonFormattedString, QuestionResponse.class);
                        if (questionResponse == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }

                            // A true code with no details still builds an empty list, which makes
                            // setupRecyclerView show tvQuestion and hide the submit button.
                            if (questionResponse.isCode()) {
                                if (questionResponse.getDetails() != null && !questionResponse.getDetails().isEmpty()) {
                                    questionList=questionResponse.getDetails();
                                    setupRecyclerView(questionList);
                                } else {
                                    questionList = new ArrayList<>();
                                    setupRecyclerView(questionList);
                                }

                            } else {
                                HFAUtils.showToast(CompartmentInChargeQuestionaryActivity.this, questionResponse.getMessage());
                            }

                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            Preferences.getIns().clear();
                            Intent i = new Intent(CompartmentInChargeQuestionaryActivity.this, LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message",jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(CompartmentInChargeQuestionaryActivity.this, jObjError.getJSONObject("error").getString("message"));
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
            HFAUtils.showToast(this, "Please check Internet Connection.");
        }
    }

    /**
     * Switches between the empty state and the question list. An empty list shows tvQuestion,
     * hides btnSubmit and removes the RecyclerView adapter. Otherwise a new QuestionAdapter is
     * stored in the adapter field, which submitQuestions later reads answers from.
     */
    private void setupRecyclerView(List<QuestionResponse.DetailsBean> questionList) {
        if (questionList.isEmpty()) {
          binding. tvQuestion.setVisibility(View.VISIBLE);
          binding. btnSubmit.setVisibility(View.GONE);
          binding. rvQuestionary.setAdapter(null);
        }else {
            binding. tvQuestion.setVisibility(View.GONE);
            binding. btnSubmit.setVisibility(View.VISIBLE);
            adapter = new QuestionAdapter(questionList);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            binding.rvQuestionary.setLayoutManager(manager);
            binding.rvQuestionary.setAdapter(adapter);
            // The divider follows the layout manager's orientation, which is vertical for a
            // LinearLayoutManager built from just a Context.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, manager.getOrientation());
            binding.rvQuestionary.addItemDecoration(dividerItemDecoration);
        }
    }

    /**
     * Drops only a final ".0": "1024.0" becomes "1024", while "1024.50" and null come back
     * unchanged.
     */
    public String removeTrailingZero(String number) {
        if (number != null && number.endsWith(".0")) {
            return number.substring(0, number.length() - 2);
        }
        return number;
    }


    /**
     * AES in CBC mode with PKCS5 padding, returning Base64 text that is also stored in encrypted.
     * The key is the first 16 UTF-8 bytes of sKey in a zero-filled 16-byte array. A 10-byte sKey
     * fills bytes 0 to 9 and leaves 10 to 15 zero, and a 20-byte sKey is cut to its first 16. The
     * same 16 bytes serve as both key and IV, so Decrypt must build them the same way.
     */
    public String Encrypt(String wsName, String sKey) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key = new byte[16];
        byte[] b = sKey.getBytes("UTF-8");
        int len = b.length;
        if (len > key.length) {
            len = key.length;
        }
        System.arraycopy(b, 0, key, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(key);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] results = cipher.doFinal(wsName.getBytes("UTF-8"));
        // Base64.DEFAULT wraps longer output with line breaks, and this exact string is what
        // set_Clients3a2 receives.
        encrypted = Base64.encodeToString(results, Base64.DEFAULT);
        Log.d("Hash",encrypted);
        return encrypted;
    }
    /**
     * Reverses Encrypt using the same 16-byte key and IV derived from key; the input is read as
     * Base64.DEFAULT text.
     */
    public String Decrypt(String InputValue, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] string = new byte[16];
        byte[] b = key.getBytes("UTF-8");
        int len = b.length;
        if (len > string.length) {
            len = string.length;
        }
        System.arraycopy(b, 0, string, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(string, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(string);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        // If doFinal throws, results stays a zero-length array, so decryptedString is reset to an
        // empty string instead of keeping text from an earlier response.
        byte[] results = new byte[0];
        try {
            results = cipher.doFinal(Base64.decode(InputValue, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
        }
        decryptedString = new String(results, "UTF-8");
        Log.d("Hash",new String(results, "UTF-8"));
        return new String(results, "UTF-8");

    }
    /**
     * Loads the time slots shown in the picker; onCreate calls it once, and a successful reply
     * with a non-empty masterlist replaces timeList.
     */
    private void getTimeList() {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            CommonInput request = new CommonInput();
            request.setType("9003"); //type
            request.setParam1(DateUtils.getCurrentDate_DD_MM_YYYY());
            request.setGioaddress(Preferences.getIns().getGeoAddress());//geoAddress
            request.setRequestip(Preferences.getIns().getIMEI());//imei_no
            request.setHskvalue("");//hskValue
            request.setLatitude(Preferences.getIns().getLatitute());//latitude
            request.setLongitude(Preferences.getIns().getLongitude());//longitude
            request.setSource("Mob");
            request.setParam20(Preferences.getIns().getInchargeID());
            request.setParam21(Preferences.getIns().getTransporterID());//tpr id
            request.setParam22(Preferences.getIns().getStockID());//stock id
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
            ApiCall requestInterface = RestAdapter.createServiceAfterLogin(ApiCall.class);
            Call<DistrictsData> call = requestInterface.getParkingArea(encryptedRequest);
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
                            Log.d("Format",jsonFormattedString);
                        } catch (JSONException e) {
                            jsonFormattedString = "";
                            e.printStackTrace();
                        }
                        DistrictsData districtsData = new Gson().fromJson(jsonFormattedString, DistrictsData.class);
                        if (districtsData == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }

                        // Unlike the other two replies, success here is a code string compared
                        // with "true" ignoring case, so "TRUE" passes, and a null or empty code
                        // falls to the message toast.
                        if (!TextUtils.isEmpty(districtsData.getCode()) &&districtsData.getCode().equalsIgnoreCase("true")) {
                            // A missing or empty masterlist leaves timeList as it was.
                            if (districtsData.getMasterlist() != null && !districtsData.getMasterlist().isEmpty()) {
                                timeList=districtsData.getMasterlist();
                                Log.d("DistrictsList_Size",String.valueOf(timeList.size()));
                            }

                        } else {
                            HFAUtils.showToast(activity, districtsData.getMessage());
                        }

                    } else {
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            Preferences.getIns().clear();
                            Intent i = new Intent(activity, LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message",jObjError.getJSONObject("error").getString("message"));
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
     * Builds and shows a list dialog with a search box. Only type 1 sets up content, listing the
     * slots from timeList; for any other type the dialog opens with no header text or adapter. An
     * exception while building it is printed to standard output and no dialog is shown.
     */
    private void showDialogWithList(final int type) {
        try {
            dg = new Dialog(activity);
            dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dg.setContentView(R.layout.dialog_with_list);

            TextView tv_selecion_header = dg.findViewById(R.id.tv_selecion_header);
            Objects.requireNonNull(dg.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;

            // Keeps the soft keyboard hidden on the activity window while the dialog is up.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            EditText et_search = dg.findViewById(R.id.et_search);
            et_search.setVisibility(View.VISIBLE);
            list_data = dg.findViewById(R.id.list_selection);

            if (type == 1) {
                tv_selecion_header.setText("Select Time");
                TimeListAdapter timeListAdapter = new TimeListAdapter(CompartmentInChargeQuestionaryActivity.this);
                timeListAdapter.addAll(timeList);
                list_data.setAdapter(timeListAdapter);
                // Only clicks from this list with a position inside the adapter count are handled.
                list_data.setOnItemClickListener((adapterView, view, position, id) -> {
                    if (adapterView == list_data) {
                        if (position < adapterView.getCount()) {
                            Log.d("Selected_Position",String.valueOf(position));
                            // The slot's display time becomes edtTime's text, which
                            // submitInChargeQuestionaryList later sends as param4.
                            selectedTimeName = ((Masterlist) adapterView.getItemAtPosition(position)).getTime();
                            binding.edtTime.setText(selectedTimeName);
                            // Choosing a slot requests the questions before the dialog is
                            // cancelled.
                            getInChargeQuestionaryList();
                            dg.cancel();
                        }
                    }
                });
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each keystroke passes the whole search text to the adapter's filter.
                        timeListAdapter.filter(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                HFAUtils.hideKeyboard(activity);
            }
            dg.setCancelable(true);
            dg.show();
        } catch (Exception e) {
            System.out.print("Exception.........." + e.getMessage());
        }
    }
    /**
     * Uppercases the first letter and lowercases the rest of each run of ASCII letters, leaving
     * other characters in place. For example, "hELLO wORLD" becomes "Hello World" and "abc9DEF"
     * becomes "Abc9Def".
     */
    private String capitalize(final String ini_str) {
        final StringBuffer capStr = new StringBuffer();
        final Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(ini_str);
        while (matcher.find())
            matcher.appendReplacement(capStr, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        return matcher.appendTail(capStr).toString();
    }
}
