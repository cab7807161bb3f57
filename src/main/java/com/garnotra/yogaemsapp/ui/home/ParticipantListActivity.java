/*
 * Shows the participants fetched for the stored district, mandal and secretariat codes, lets the
 * user search and tick some of them and dispatch the ticked ones, and offers a registration dialog
 * whose district, rural/urban, mandal and village pickers each load the next level from the
 * server. Every request follows one path: a CommonInput is filled from Preferences and user input,
 * turned into JSON by Gson, AES-encrypted by Encrypt with the stored Hsk value, and sent wrapped
 * in a second CommonInput through set_Clients3a2. Each reply's data is run through Decrypt,
 * normalized with JSONTokener and parsed by Gson before the screen is updated. Encrypt, Decrypt
 * and the reply handlers pass their results through the shared fields encrypted, decryptedString
 * and jsonFormattedString, so each value must be read before another request or reply overwrites
 * it. The pickers depend on one another in order: mandals are fetched only after a rural/urban
 * choice, and villages only after a mandal choice.
 */
package com.garnotra.yogaemsapp.ui.home;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garnotra.yogaemsapp.Adapter.DistrictsListAdapter;
import com.garnotra.yogaemsapp.Adapter.MandalListAdapter;
import com.garnotra.yogaemsapp.Adapter.ParticipantListAdapter;
import com.garnotra.yogaemsapp.Adapter.ParticipantSelectListAdapter;
import com.garnotra.yogaemsapp.Adapter.VillageListAdapter;
import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.Utils.HFAUtils;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.Utils.SPSProgressDialog;
import com.garnotra.yogaemsapp.databinding.ActivityParticipantListBinding;
import com.garnotra.yogaemsapp.model.CommonInput;
import com.garnotra.yogaemsapp.model.SubmitResponse;
import com.garnotra.yogaemsapp.model.accepted.AcceptedNotification;
import com.garnotra.yogaemsapp.model.accepted.NotificationList;
import com.garnotra.yogaemsapp.model.districts.DistrictsData;
import com.garnotra.yogaemsapp.model.districts.Masterlist;
import com.garnotra.yogaemsapp.ui.auth.LoginActivity;
import com.garnotra.yogaemsapp.util.ToastUtil;
import com.garnotra.yogaemsapp.webservices.ApiCall;
import com.garnotra.yogaemsapp.webservices.RestAdapter;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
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

/**
 * Registers as the selection callback of ParticipantSelectListAdapter by passing itself to the
 * adapter's constructor in onCreate. Its state is changed from onCreate, view listeners and
 * Retrofit callbacks, and on Android all of these run on the main thread.
 */
public class ParticipantListActivity extends AppCompatActivity implements ParticipantSelectListAdapter.CallbackInterface {

    /**
     * Same object as this; anonymous listeners use it where a Context or Activity is needed,
     * instead of writing ParticipantListActivity.this.
     */
    Activity activity;
    LinearLayout llnodatafound;
    RecyclerView rvAcceptList;
    /**
     * Filled by getAcceptList from a reply's details and handed to a new ParticipantListAdapter
     * for rvAcceptList.
     */
    private List<NotificationList> participantList;
    ScrollView llAccept;
    private ParticipantListAdapter participantListAdapter;
    private ParticipantSelectListAdapter participantSelectListAdapter;
    /**
     * Holds the picker dialog most recently built by showDialogWithList. Each item-click handler
     * closes its picker through this field, so the field must still refer to the dialog that was
     * shown.
     */
    Dialog dg;
    /**
     * Registration dialog created by signUp; a register reply with status "1" dismisses it from
     * the alert's OK button.
     */
    private Dialog signupDialog;
    private Button btnClose;
    /**
     * List inside the current picker dialog. It is reassigned on every showDialogWithList call,
     * and the click handlers compare their parent with it before acting.
     */
    private ListView list_data;
    /**
     * Shows participantSelectListAdapter; the adapter is attached to it only after a list reply
     * with at least one participant.
     */
    ListView lvDisTransactions;
    /**
     * Each list is replaced by the masterlist of its own fetch (getDistrictsList, getMandalsList,
     * getVillagesList) and read when the matching picker opens. Each stays null until its first
     * successful reply that has entries.
     */
    private List<Masterlist> districtsList, mandalList, villagesList;
    /**
     * Picker results. Names are capitalize() display text, and codes are String.valueOf of the
     * Masterlist codes. selectedROrU is "Rural", "Urban" or "", selectedFromDate is day-month-year
     * text, and selectedGender is "Male" or "Female". Changing an upper level clears the lower
     * text boxes but leaves these values as they were.
     */
    private String ruralorUrban, selectedDistrictCode, selectedDistrictName, selectedROrU,
            selectedMandalName, selectedMandalCode,selectedVillageName,selectedVillageCode, selectedFromDate,
            selectedGender;
    /**
     * Bound from the registration dialog's layout in signUp. They are null until signUp runs and
     * are rebound each time it builds a new dialog.
     */
    EditText etApplicantName, etPhoneNumber, edtAadhaar, etDistrict, etrural, etMandal, etVillage, etDob,
            etGender;
    /**
     * Shared hand-off slots: Encrypt writes encrypted, Decrypt writes decryptedString, and each
     * reply handler writes jsonFormattedString, and the caller reads the value in the steps that
     * follow. Because every request and reply uses the same slots, a value must be read before
     * another Encrypt, Decrypt or reply handler runs.
     */
    String encrypted = "", decryptedString = "", jsonFormattedString = "";
    /**
     * Replaced by the details list of each list reply whose code is "true"; before the first reply
     * it is an empty list.
     */
    private List<NotificationList> participantSelectList = new ArrayList<>();
    ActivityParticipantListBinding activityParticipantListBinding;
    /**
     * Set to a fresh empty list when the user confirms a successful dispatch.
     */
    List<String> newlyAddedParticipants = new ArrayList<>();

    /**
     * Builds the participant screen and wires the search box, the QR image and the dispatch
     * button. It then queues the type 1001 list request and finally sets up the toolbar. The list
     * arrives asynchronously and fills lvDisTransactions from the callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participant_list);
        activity = this;

        // Created before any listener so that the search watcher and the list reply both work on
        // the same adapter instance, which receives this activity as its callback target.
        participantSelectListAdapter = new ParticipantSelectListAdapter(this);

        // The layout set just above is replaced here by the binding's root. Every findViewById
        // after this point, including those in toolbarSnippet, resolves against the binding's view
        // tree.
        activityParticipantListBinding = ActivityParticipantListBinding.inflate(getLayoutInflater());
        setContentView(activityParticipantListBinding.getRoot());


        // These views are looked up by id rather than through the binding, so both ids must exist
        // in the binding's layout or these fields are null.
        llnodatafound = findViewById(R.id.nodatafound);
        lvDisTransactions = findViewById(R.id.lvDisTransactions);

        // Each text change re-filters the selection adapter with the full current text, so
        // deleting characters widens the result again.
        TextWatcher filterTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                participantSelectListAdapter.filter(s.toString());
            }
        };
        activityParticipantListBinding.etSearch.addTextChangedListener(filterTextWatcher);

        // Tapping the QR image opens the registration dialog built by signUp.
        activityParticipantListBinding.imgQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUp();
            }
        });

        // Dispatch sends every participant currently ticked in the adapter in one request.
        activityParticipantListBinding.btnDispatch.setOnClickListener(v -> {
            if (participantSelectListAdapter.getSelectedParticipantsList().isEmpty()) {
                // An empty selection ends the tap here with a short toast; no progress dialog or
                // request is started.
                ToastUtil.showToast(this, "Please select Participants", Toast.LENGTH_SHORT);
            } else {
                CommonInput commonInput = new CommonInput();


                // Param2 carries the logged-in user ID and Param3 the stored district short code;
                // the user ID is repeated in Userid, Usersno and Refno below.
                commonInput.setParam2(Preferences.getIns().getUserID());
                commonInput.setParam3(Preferences.getIns().getDisShrt());

                // Request type 1013 is built only by this dispatch button.
                commonInput.setType("1013");
                // The list requests send an empty Hskvalue, but this payload carries the stored
                // Hsk value, which also serves as the encryption key below.
                commonInput.setHskvalue(Preferences.getIns().getHskValue());
                // Source is "Mob" with the stored version appended directly, with no separator.
                commonInput.setSource("Mob" + Preferences.getIns().getVersion());
                commonInput.setGioaddress(Preferences.getIns().getGeoAddress());
                commonInput.setLatitude(Preferences.getIns().getLatitute());
                commonInput.setLongitude(Preferences.getIns().getLongitude());
                // Role, user, geo address, coordinates and the getIMEI value in Requestip are all
                // read from Preferences at tap time, so changed stored values are picked up on the
                // next dispatch.
                commonInput.setRoleid(Preferences.getIns().getRole());
                commonInput.setUserid(Preferences.getIns().getUserID());
                commonInput.setUsersno(Preferences.getIns().getUserID());
                commonInput.setRemarks("");
                commonInput.setRefno(Preferences.getIns().getUserID());
                commonInput.setModulename("");
                // Logfoldername and Islogstore are set only in the dispatch payload among the
                // requests built in this class.
                commonInput.setLogfoldername("Participant_submit");
                commonInput.setIslogstore("Yes");
                commonInput.setRequestip(Preferences.getIns().getIMEI());

                // The selected list is fetched again here; getParticipantsJson flattens it into a
                // JSON array string stored in Json01.
                List<NotificationList> selectedParticipants = participantSelectListAdapter.getSelectedParticipantsList();

                commonInput.setJson01(getParticipantsJson(selectedParticipants));

                // The whole CommonInput is serialized to JSON and encrypted with the stored Hsk
                // value, and the Base64 text is left in the shared encrypted field.
                String data = new Gson().toJson(commonInput);

                try {
                    Encrypt(data, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A second, otherwise empty CommonInput carries only the cipher text via
                // set_Clients3a2. This read must follow Encrypt directly because encrypted is
                // shared by all requests.
                CommonInput input = new CommonInput();
                input.set_Clients3a2(encrypted);
                // submitData shows the progress dialog and posts asynchronously; the outcome is
                // reported from its callback.
                submitData(input);
            }
        });



        // Initial list request, type 1001, keyed by the stored district, mandal and secretariat
        // codes; getUpdatedList builds the same request again after a dispatch.
        CommonInput commonInput = new CommonInput();

        commonInput.setRequestip(Preferences.getIns().getIMEI());
        // Hskvalue inside the payload is empty here, yet the payload is still encrypted with the
        // stored Hsk value.
        commonInput.setHskvalue("");
        commonInput.setLatitude(Preferences.getIns().getLatitute());
        commonInput.setLongitude(Preferences.getIns().getLongitude());
        commonInput.setSource("Mob" + Preferences.getIns().getVersion());
        commonInput.setType("1001");
        // removeTrailingZero turns a stored code such as "505.0" into "505"; codes without a
        // trailing ".0" pass unchanged.
        commonInput.setParam1(removeTrailingZero(Preferences.getIns().getDisShrt()));
        commonInput.setParam2(removeTrailingZero(Preferences.getIns().getManShrt()));
        commonInput.setParam3(removeTrailingZero(Preferences.getIns().getSecretariatCode()));

        String data = new Gson().toJson(commonInput);
        Log.d("data1", data);

        try {
            Encrypt(data, Preferences.getIns().getHskValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        CommonInput input = new CommonInput();
        input.set_Clients3a2(encrypted);

        // The request runs asynchronously; the list, the search bar and the no-data view are
        // updated from its callback.
        getParticipantSelectList(input);

        // Toolbar setup runs after the list request is queued and does not depend on the reply.
        toolbarSnippet();
    }

    /**
     * Opens a new non-cancelable registration dialog and starts loading districts at once. It
     * binds the dialog's inputs to the activity fields and wires each picker field to
     * showDialogWithList with its code. Submit validates name, phone and gender and sends a type
     * 1012 request through submitRegister.
     */
    public void signUp() {
        signupDialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        signupDialog.setContentView(R.layout.signup);
        signupDialog.setCancelable(false);
        // getDistrictsList runs right after the dialog appears. districtsList is filled only when
        // that reply arrives, so the district picker depends on the reply having come in.
        signupDialog.show();
        getDistrictsList();

        // Every field is looked up in the new dialog, so after each signUp the activity fields
        // point at that dialog's views.
        etApplicantName = signupDialog.findViewById(R.id.etApplicantName);
        etPhoneNumber = signupDialog.findViewById(R.id.etPhoneNumber);
        edtAadhaar = signupDialog.findViewById(R.id.etAadhar);
        etDistrict = signupDialog.findViewById(R.id.etDistrict);
        etrural = signupDialog.findViewById(R.id.etrural);
        etMandal = signupDialog.findViewById(R.id.etMandal);
        etVillage = signupDialog.findViewById(R.id.etVillage);
        etDob = signupDialog.findViewById(R.id.etDob);
        etGender = signupDialog.findViewById(R.id.etGender);

        etDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picker codes used by showDialogWithList: 1 district, 2 rural/urban, 3 mandal, 4
                // village, 5 gender.
                showDialogWithList(1);
            }
        });

        etrural.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogWithList(2);
            }
        });

        etMandal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogWithList(3);
            }
        });

        etVillage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogWithList(4);
            }
        });

        // Date of birth uses a date picker instead of a list, filling etDob and selectedFromDate.
        etDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialogFromDate();
            }
        });

        etGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogWithList(5);
            }
        });

        // The close icon and the close button both just dismiss the dialog; nothing is sent.
        ImageView imgClose = signupDialog.findViewById(R.id.ivClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signupDialog.dismiss();
            }
        });

        btnClose = signupDialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signupDialog.dismiss();
            }
        });

        Button btnSubmit = signupDialog.findViewById(R.id.btnSubmitSignUp);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, each with its own toast:
                // empty name, empty phone, phone shorter than 10 characters, first character 0 to
                // 5, one of four repeated-digit numbers, then empty gender.
                if (etApplicantName.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activity, getString(R.string.please_enter_applicant_name));
                } else if (etPhoneNumber.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activity, getString(R.string.please_enter_mobile_number));
                } else if (etPhoneNumber.getText().toString().length() < 10) {
                    HFAUtils.showToast(activity, getString(R.string.mobile_number_should_be_10_digits));
                } else if (etPhoneNumber.getText().toString().startsWith("0") ||
                        etPhoneNumber.getText().toString().startsWith("1") ||
                        etPhoneNumber.getText().toString().startsWith("2") ||
                        etPhoneNumber.getText().toString().startsWith("3") ||
                        etPhoneNumber.getText().toString().startsWith("4") ||
                        etPhoneNumber.getText().toString().startsWith("5")) {
                    HFAUtils.showToast(activity, getString(R.string.please_enter_valid_mobile_number));
                } else if (etPhoneNumber.getText().toString().equalsIgnoreCase("9999999999") ||
                        etPhoneNumber.getText().toString().equalsIgnoreCase("8888888888") ||
                        etPhoneNumber.getText().toString().equalsIgnoreCase("7777777777") ||
                        etPhoneNumber.getText().toString().equalsIgnoreCase("6666666666")) {
                    HFAUtils.showToast(activity, getString(R.string.please_enter_valid_mobile_number));
                } else if (etGender.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activity, "Please Select Gender");
                } else {
                    // Registration payload, request type 1012. Location codes come from
                    // Preferences with any trailing ".0" removed, Param7 is the entered name, and
                    // Param9 is the entered phone.
                    CommonInput commonInput = new CommonInput();
                    commonInput.setParam1("");
                    commonInput.setParam2(removeTrailingZero(Preferences.getIns().getUserID()));
                    commonInput.setParam3(removeTrailingZero(Preferences.getIns().getDisShrt()));
                    commonInput.setParam4(removeTrailingZero(Preferences.getIns().getManShrt()));
                    commonInput.setParam5(removeTrailingZero(Preferences.getIns().getSecretariatCode()));
                    commonInput.setParam6("");
                    commonInput.setParam7(etApplicantName.getText().toString());
                    commonInput.setParam8(selectedGender);
                    commonInput.setParam9(etPhoneNumber.getText().toString());
                    commonInput.setParam10("");
                    commonInput.setType("1012");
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
                    commonInput.setRequestip(Preferences.getIns().getIMEI());
                    String data = new Gson().toJson(commonInput);
                    try {
                        Encrypt(data, Preferences.getIns().getHskValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // As with dispatch, the fresh wrapper carries only the shared cipher text,
                    // read right after Encrypt.
                    CommonInput input = new CommonInput();
                    input.set_Clients3a2(encrypted);

                    submitRegister(input);

                }
            }
        });
    }

    /**
     * Strips exactly one trailing ".0": "12.0" becomes "12". "12.50", "12.00" (its last two
     * characters are "00") and "12" come back unchanged, and null is returned as null.
     */
    public String removeTrailingZero(String value) {
        if (value != null && value.endsWith(".0")) {
            return value.substring(0, value.length() - 2);
        }
        return value;
    }

    /**
     * Builds a JSON array string with one object per participant that has a non-empty ID, using
     * the keys P_INPUT_01 to P_INPUT_10. A null or empty list gives "[]", and a list in which
     * every ID is missing also yields "[]" from the empty array.
     */
    public String getParticipantsJson(List<NotificationList> participantList) {
        if (participantList == null || participantList.isEmpty()) {
            return "[]";
        }


        JsonArray jsonArray = new JsonArray();
        for (NotificationList participant : participantList) {
            String participantId = participant.getPtId();
            // Participants without an ID are skipped silently, so three selected entries with one
            // blank ID produce a two-element array.
            if (participantId != null && !participantId.isEmpty()) {

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("P_INPUT_01", participant.getPtId());
                // P_INPUT_02 is the logged-in user from Preferences and is the same for every
                // element; the other keys come from the participant record. A null value becomes
                // JSON null rather than being left out.
                jsonObject.addProperty("P_INPUT_02", Preferences.getIns().getUserID());
                jsonObject.addProperty("P_INPUT_03", participant.getPtDistrictCode());
                jsonObject.addProperty("P_INPUT_04", participant.getPtMmcCode());
                jsonObject.addProperty("P_INPUT_05", participant.getPtVswsCode());
                jsonObject.addProperty("P_INPUT_06", participant.getPtUidFull());
                jsonObject.addProperty("P_INPUT_07", participant.getPtName());
                jsonObject.addProperty("P_INPUT_08", participant.getPtGender());
                jsonObject.addProperty("P_INPUT_09", participant.getPtPrimaryMobileno());
                jsonObject.addProperty("P_INPUT_10", participant.getPtAddress());


                jsonArray.add(jsonObject);
            }
        }
        return jsonArray.toString();
    }

    /**
     * Posts an encrypted registration through the submitData endpoint when the device is online,
     * showing a progress dialog meanwhile. The reply is decrypted and parsed as SubmitResponse,
     * and its first detail's status decides whether OK also closes the registration dialog.
     */
    private void submitRegister(CommonInput request) {

        if (HFAUtils.isOnline(this)) {
            SPSProgressDialog.showProgressDialog(this);
            // Built with createServiceAfter. Dispatch and the participant lists use
            // createServiceAfterLogin and the location lists use createServiceList, although
            // registration and dispatch call the same submitData method.
            ApiCall service = RestAdapter.createServiceAfter(ApiCall.class);

            Call<AcceptedNotification> call = service.submitData(request);
            call.enqueue(new Callback<AcceptedNotification>() {
                @Override
                public void onResponse(Call<AcceptedNotification> call, Response<AcceptedNotification> response) {
                    // Dismissed first, so every branch below, including the early return, leaves
                    // no spinner behind.
                    SPSProgressDialog.dismissProgressDialog();
                    // HTTP success only means a body arrived; the decrypted body's code and status
                    // decide what the user sees.
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        try {
                            // Decrypt writes the plain text to decryptedString. When the cipher
                            // step fails inside Decrypt, that string is set to empty instead of an
                            // exception being thrown.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Parsing and re-serializing normalizes the decrypted text. Empty text
                            // makes nextValue throw, which leaves jsonFormattedString empty; Gson
                            // then returns null, and the check below shows the retry toast.
                            Object json = new JSONTokener(decryptedString).nextValue();
                            jsonFormattedString = json.toString();

                            Log.d("Format", jsonFormattedString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            jsonFormattedString = "";
                        }

                        // Gson maps the normalized JSON onto SubmitResponse.
                        SubmitResponse submitResponse = new Gson().fromJson(jsonFormattedString, SubmitResponse.class);
                        if (submitResponse == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }

                        // isCode() is a boolean here, whereas the AcceptedNotification replies
                        // compare getCode() with the string "true".
                        if (submitResponse.isCode()) {
                            // Only the first detail is read. Status "1" makes OK also close the
                            // registration dialog; any other status leaves that dialog open.
                            if (submitResponse.getDetails().get(0).getStatus().equalsIgnoreCase("1")) {

                                // Back cannot dismiss the alert, so the user must press OK, which
                                // closes the alert and then the registration dialog.
                                new MaterialAlertDialogBuilder(activity)
                                        .setTitle("Note")
                                        .setMessage(submitResponse.getDetails().get(0).getStatusText())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                signupDialog.dismiss();
                                            }
                                        }).show();
                            } else {
                                new MaterialAlertDialogBuilder(activity)
                                        .setTitle("Note")
                                        .setMessage(submitResponse.getDetails().get(0).getStatusText())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                        } else {
                            // When the code is false, the server's message is shown as a toast
                            // instead of an alert.
                            HFAUtils.showToast(activity, submitResponse.getMessage());
                        }

                    } else if (response.code() != 403 && response.code() != 401 && response.code() != 0) {
                        // Reached for unsuccessful HTTP responses other than 401, 403 and 0; those
                        // three codes show nothing in this method. The error body is read as JSON
                        // with error.message, and any parse problem is only logged.
                        try {
                            // errorBody().string() consumes the body, so it is read once and the
                            // parsed object is reused for both the log and the toast.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(ParticipantListActivity.this, jsonObject.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AcceptedNotification> call, Throwable t) {
                    // Both failure branches show the same retry toast and dismiss the spinner;
                    // only the non-timeout branch also logs.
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
            // When offline, nothing is sent and no progress dialog appears.
            HFAUtils.showToast(this, getResources().getString(R.string.please_check_internet_connection));
        }


    }

    /**
     * Posts the encrypted dispatch. With status "1", OK reloads the list through getUpdatedList so
     * the screen reflects the server after the dispatch; any other status only shows the server's
     * text.
     */
    private void submitData(CommonInput request) {

        if (HFAUtils.isOnline(this)) {
            SPSProgressDialog.showProgressDialog(this);
            ApiCall service = RestAdapter.createServiceAfterLogin(ApiCall.class);

            Call<AcceptedNotification> call = service.submitData(request);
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
                            Object json = new JSONTokener(decryptedString).nextValue();
                            jsonFormattedString = json.toString();

                            Log.d("Format", jsonFormattedString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            jsonFormattedString = "";
                        }

                        // Parsed as AcceptedNotification, whose code is a string compared
                        // case-insensitively with "true".
                        AcceptedNotification submitResponse = new Gson().fromJson(jsonFormattedString, AcceptedNotification.class);
                        if (submitResponse == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }

                        if (submitResponse.getCode().equalsIgnoreCase("true")) {
                            if (submitResponse.getDetails().get(0).getStatus().equalsIgnoreCase("1")) {
                                new MaterialAlertDialogBuilder(activity)
                                        .setTitle("Note")
                                        .setMessage(submitResponse.getDetails().get(0).getStatusText())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // The reload starts only after the user taps OK, not
                                                // when the reply arrives. Its reply clears and
                                                // refills the selection adapter when it succeeds.
                                                getUpdatedList();
                                                newlyAddedParticipants = new ArrayList<>();
                                            }
                                        }).show();

                            } else {
                                // A status other than "1" shows the server's status text and
                                // leaves the list unchanged.
                                new MaterialAlertDialogBuilder(activity)
                                        .setTitle("Note")
                                        .setMessage(submitResponse.getDetails().get(0).getStatusText())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                        } else {
                            // A code other than "true" shows the reply's message as a toast.
                            HFAUtils.showToast(activity, submitResponse.getMessage());
                        }

                    } else if (response.code() != 403 && response.code() != 401 && response.code() != 0) {
                        // Same error-body handling as registration; 401, 403 and 0 show nothing
                        // here.
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(ParticipantListActivity.this, jsonObject.getJSONObject("error").getString("message"));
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
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(this, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Rebuilds the type 1001 list request from Preferences and sends it again; it matches the
     * request built in onCreate field for field.
     */
    private void getUpdatedList() {
            CommonInput commonInput = new CommonInput();

            commonInput.setRequestip(Preferences.getIns().getIMEI());
            commonInput.setHskvalue("");
            commonInput.setLatitude(Preferences.getIns().getLatitute());
            commonInput.setLongitude(Preferences.getIns().getLongitude());
            commonInput.setSource("Mob" + Preferences.getIns().getVersion());
            commonInput.setType("1001");
            // Codes are read from Preferences again at call time, so the refresh uses the same
            // area as the first load unless the stored codes changed.
            commonInput.setParam1(removeTrailingZero(Preferences.getIns().getDisShrt()));
            commonInput.setParam2(removeTrailingZero(Preferences.getIns().getManShrt()));
            commonInput.setParam3(removeTrailingZero(Preferences.getIns().getSecretariatCode()));

            String data = new Gson().toJson(commonInput);
            Log.d("data1", data);

            try {
                Encrypt(data, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            CommonInput input = new CommonInput();
            input.set_Clients3a2(encrypted);


            // The adapter is cleared and refilled only inside the reply callback, so the old rows
            // stay visible until the reply arrives.
            getParticipantSelectList(input);


    }

    /**
     * Installs the toolbar as the action bar and sets its title. The image_offline icon closes
     * this screen, and the logout icon is made visible and asks for confirmation first.
     */
    void toolbarSnippet() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // These views are looked up inside the toolbar view, so their ids must be children of
        // R.id.toolbar.
        TextView toolTitle = toolbar.findViewById(R.id.tv_toolbar_title);
        toolTitle.setText("Participant List Details");
        ImageView imgOffline = toolbar.findViewById(R.id.image_offline);
        imgOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only this activity; other activities are left as they are.
                finish();
            }

        });
        ImageView imgLogout = toolbar.findViewById(R.id.image_logout);
        imgLogout.setVisibility(View.VISIBLE);
        imgLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });

    }

    /**
     * Asks for confirmation. Yes calls Preferences.clear() and starts LoginActivity in a fresh
     * task; No just closes the alert.
     */
    private void showLogoutDialog() {
        new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                .setTitle("Note")
                .setMessage(getResources().getString(R.string.areyoulogout))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Preferences.getIns().clear();
                                // Together the three flags start LoginActivity as the root of a
                                // new task and clear the existing task's activities, so back
                                // cannot return here; finish() also ends this activity directly.
                                Intent i = new Intent(activity, LoginActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finish();
                            }

                        }).setNegativeButton(getResources().getString(R.string.no), null).show();

    }

    /**
     * AES in CBC mode with PKCS5 padding: the text's UTF-8 bytes are encrypted and Base64-encoded.
     * The result is both returned and stored in encrypted, which the request builders read. It
     * throws for a null key or a cipher failure.
     */
    public String Encrypt(String data, String hashKey) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        // Key bytes come from the Hsk value's UTF-8 bytes, cut or zero-filled to 16. A 10-byte
        // value fills bytes 0 to 9 and leaves 10 to 15 zero, while a 24-byte value keeps only its
        // first 16. So AES-128 is used whatever the value's length.
        byte[] key = new byte[16];
        byte[] b = hashKey.getBytes("UTF-8");

        int len = b.length;
        if (len > key.length) {
            len = key.length;
        }

        System.arraycopy(b, 0, key, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        // The same 16 bytes are used as the IV, so Decrypt can rebuild both from the stored value
        // alone.
        IvParameterSpec ivSpec = new IvParameterSpec(key);

        // A new Cipher is created and initialized on each call; none is shared between Encrypt and
        // Decrypt.
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

        // Padding rounds up to the next multiple of 16 bytes: 30 bytes of JSON encrypt to 32, and
        // exactly 32 bytes encrypt to 48.
        byte[] results = cipher.doFinal(data.getBytes("UTF-8"));
        // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so the text sent
        // carries line breaks.
        encrypted = Base64.encodeToString(results, Base64.DEFAULT);
        Log.d("Hash", encrypted);

        return encrypted;
    }

    /**
     * Reverses Encrypt with the same 16-byte key and IV derivation, storing the UTF-8 plain text
     * in decryptedString and also returning it.
     */
    public String Decrypt(String data, String hashKey) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        byte[] key = new byte[16];
        byte[] b = hashKey.getBytes("UTF-8");

        int len = b.length;
        if (len > key.length) {
            len = key.length;
        }

        System.arraycopy(b, 0, key, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(key);

        // Uses decryption mode with the key and IV that Encrypt derives from the same Hsk value,
        // so both ends must hold the identical stored value.
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

        // Starts empty, so a null payload, bad Base64 or a padding error ends as an empty string
        // instead of an exception. Callers notice this later, when parsing fails.
        byte[] results = new byte[0];

        try {
            results = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
        }
        // decryptedString is overwritten here by every call that reaches the cipher step; a failed
        // call sets it to empty.
        decryptedString = new String(results, "UTF-8");
        Log.d("Hash", "decrypted " + results.length + " bytes");


        // Builds a second String from the same bytes; the callers here ignore this return value
        // and read decryptedString.
        return new String(results, "UTF-8");
    }

    /**
     * Sends the encrypted type 1001 request and fills the selection list. A "true" code shows the
     * search bar, hides the no-data view and replaces the adapter's contents; any other code shows
     * the no-data view.
     */
    private void getParticipantSelectList(CommonInput commonInput) {

        if (HFAUtils.isOnline(activity)) {
            // The spinner is shown before the request and dismissed first thing in both callbacks.
            SPSProgressDialog.showProgressDialog(activity);

            ApiCall service = RestAdapter.createServiceAfterLogin(ApiCall.class);

            // getParticipantsYoga carries the encrypted body, and the reply's data field holds the
            // encrypted answer.
            Call<AcceptedNotification> call = service.getParticipantsYoga(commonInput);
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
                            Object json = new JSONTokener(decryptedString).nextValue();
                            jsonFormattedString = json.toString();

                            Log.d("Format", "reply of " + jsonFormattedString.length() + " characters");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            jsonFormattedString = "";
                        }

                        // Gson maps the normalized JSON onto AcceptedNotification, whose details
                        // are the participant rows.
                        AcceptedNotification acceptedNotification = new Gson().fromJson(jsonFormattedString, AcceptedNotification.class);
                        if (acceptedNotification == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }


                        // TextUtils.isEmpty guards against a missing code before the
                        // case-insensitive compare.
                        if (!TextUtils.isEmpty(acceptedNotification.getCode())
                                && acceptedNotification.getCode().equalsIgnoreCase("true")) {
                            activityParticipantListBinding.llSearch.setVisibility(View.VISIBLE);
                            llnodatafound.setVisibility(View.GONE);
                            // Cleared before refilling, so a reload after dispatch does not append
                            // to the old rows.
                            participantSelectListAdapter.clear();

                            // The reply's list is kept in participantSelectList and also passed to
                            // the adapter's addAll.
                            participantSelectList = acceptedNotification.getDetails();

                            // With null or empty details, the adapter stays cleared and is not set
                            // on the list again, and the no-data view stays hidden.
                            if (participantSelectList != null && !participantSelectList.isEmpty()) {
                                participantSelectListAdapter.addAll(participantSelectList);
                                // The same adapter instance is set on the list again after each
                                // refill.
                                lvDisTransactions.setAdapter(participantSelectListAdapter);
                            }


                        } else {
                            // The search bar is not hidden here, so after an earlier success it
                            // stays visible.
                            llnodatafound.setVisibility(View.VISIBLE);
                        }

                    } else if (response.code() != 403 && response.code() != 401 && response.code() != 0) {
                        // Unsuccessful replies other than 401, 403 and 0 show the server's
                        // error.message. Those three codes do nothing in this method, unlike the
                        // location fetches, which send the user to login.
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jsonObject.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activity, jsonObject.getJSONObject("error").getString("message"));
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
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            // When offline, no request is sent and the list keeps its current rows.
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }
    /**
     * Sends a list request through getParticipantsYoga and shows the details in rvAcceptList with
     * a new ParticipantListAdapter. Any non-empty code with details counts as data; the code is
     * not compared with "true".
     */
    private void getAcceptList(CommonInput notificationRequest) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);

            ApiCall service = RestAdapter.createServiceAfterLogin(ApiCall.class);

            Call<AcceptedNotification> call = service.getParticipantsYoga(notificationRequest);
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
                            Object json = new JSONTokener(decryptedString).nextValue();
                            jsonFormattedString = json.toString();

                            Log.d("Format", "reply of " + jsonFormattedString.length() + " characters");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            jsonFormattedString = "";
                        }

                        AcceptedNotification acceptedNotification = new Gson().fromJson(jsonFormattedString, AcceptedNotification.class);
                        if (acceptedNotification == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }

                        // Any non-empty code passes, including "false"; the details list then
                        // decides between data and no-data.
                        if (!TextUtils.isEmpty(acceptedNotification.getCode())) {
                            if (acceptedNotification.getDetails()!= null && !acceptedNotification.getDetails().isEmpty()) {
                                participantList = acceptedNotification.getDetails();
                                rvAcceptList.setVisibility(View.VISIBLE);
                                // A new adapter is created for every reply, and the layout manager
                                // is set again each time.
                                participantListAdapter = new ParticipantListAdapter(ParticipantListActivity.this, participantList);
                                rvAcceptList.setLayoutManager(new LinearLayoutManager(activity));
                                rvAcceptList.setAdapter(participantListAdapter);
                                llnodatafound.setVisibility(View.GONE);

                            } else {
                                // An empty details list hides the RecyclerView, shows the no-data
                                // view and shows the reply's message as a toast.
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
                        // Here 401, 403 and 0 call Preferences.clear() and open LoginActivity in a
                        // new task instead of showing a message.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            Preferences.getIns().clear();
                            Intent i = new Intent(activity, LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        } else {
                            try {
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
                    if (t instanceof SocketTimeoutException) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        // Non-timeout failures use the literal text "Please Retry" rather than the
                        // please_retry resource.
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
     * Fetches the district list and keeps it in districtsList for the district picker. A reply
     * without entries leaves the previous list in place.
     */
    private void getDistrictsList() {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            CommonInput commonInput = new CommonInput();
            // Request type 107 is built only here. Param20 to Param23 carry the stored incharge,
            // transporter, stock and user IDs.
            commonInput.setType("107");
            // Param1 and Param23 both carry the user ID; Param1 has any trailing ".0" removed,
            // while Param23 is sent as stored.
            commonInput.setParam1(removeTrailingZero(Preferences.getIns().getUserID()));
            commonInput.setGioaddress(Preferences.getIns().getGeoAddress());
            commonInput.setRequestip(Preferences.getIns().getIMEI());
            // Hskvalue is empty in the payload, as in the other list requests, but the key used is
            // still the stored Hsk value.
            commonInput.setHskvalue("");
            commonInput.setLatitude(Preferences.getIns().getLatitute());
            commonInput.setLongitude(Preferences.getIns().getLongitude());
            // Source is plain "Mob" here and in the picker requests, whereas the participant
            // requests append the stored version.
            commonInput.setSource("Mob");
            commonInput.setParam20(Preferences.getIns().getInchargeID());
            commonInput.setParam21(Preferences.getIns().getTransporterID());
            commonInput.setParam22(Preferences.getIns().getStockID());
            commonInput.setParam23(Preferences.getIns().getUserID());

            String data = new Gson().toJson(commonInput);
            Log.d("data1", data);

            try {
                Encrypt(data, Preferences.getIns().getHskValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The wrapper reads the shared encrypted field right after Encrypt has filled it.
            CommonInput input = new CommonInput();
            input.set_Clients3a2(encrypted);

            // Location lists go through the service built by createServiceList and its
            // getDistricts method; mandals and villages reuse the same call.
            ApiCall service = RestAdapter.createServiceList(ApiCall.class);

            Call<DistrictsData> call = service.getDistricts(input);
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
                            Object json = new JSONTokener(decryptedString).nextValue();
                            jsonFormattedString = json.toString();

                            Log.d("Format", jsonFormattedString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            jsonFormattedString = "";
                        }

                        // All three location replies share DistrictsData and its masterlist; the
                        // method that received the reply decides which field is filled.
                        DistrictsData districtsResponse = new Gson().fromJson(jsonFormattedString, DistrictsData.class);
                        if (districtsResponse == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }

                        if (!TextUtils.isEmpty(districtsResponse.getCode())
                                && districtsResponse.getCode().equalsIgnoreCase("true")) {
                            if (districtsResponse.getMasterlist() != null && !districtsResponse.getMasterlist().isEmpty()) {
                                districtsList = districtsResponse.getMasterlist();
                                Log.d("DistrictsList_Size", String.valueOf(districtsList.size()));
                            }
                        } else {
                            // A code other than "true" shows the server message and keeps any
                            // earlier district list.
                            HFAUtils.showToast(activity, districtsResponse.getMessage());
                        }

                    } else {
                        // 401, 403 and 0 log the user out through Preferences.clear() and a fresh
                        // LoginActivity task, without finishing this activity explicitly.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            Preferences.getIns().clear();
                            Intent i = new Intent(activity, LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        } else {
                            try {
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
            // The offline text here is a literal string, not the please_check_internet_connection
            // resource used by the participant requests.
            HFAUtils.showToast(activity, "Please check Internet Connection.");
        }
    }

    /**
     * Sends an already encrypted type 105 request, built by the rural/urban picker, and stores the
     * reply's masterlist in mandalList for the mandal picker.
     */
    private void getMandalsList(CommonInput commonInput) {

        if (HFAUtils.isOnline(activity)) {

            SPSProgressDialog.showProgressDialog(activity);

            ApiCall service = RestAdapter.createServiceList(ApiCall.class);

            // Same getDistricts call as the district fetch; only the request type inside the
            // encrypted payload differs.
            Call<DistrictsData> call = service.getDistricts(commonInput);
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
                            Object json = new JSONTokener(decryptedString).nextValue();
                            jsonFormattedString = json.toString();

                            Log.d("Format", jsonFormattedString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            jsonFormattedString = "";
                        }

                        DistrictsData districtsResponse = new Gson().fromJson(jsonFormattedString, DistrictsData.class);
                        if (districtsResponse == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }

                        if (!TextUtils.isEmpty(districtsResponse.getCode())
                                && districtsResponse.getCode().equalsIgnoreCase("true")) {
                            if (districtsResponse.getMasterlist() != null && !districtsResponse.getMasterlist().isEmpty()) {
                                mandalList = districtsResponse.getMasterlist();
                                Log.d("DistrictsList_Size", String.valueOf(mandalList.size()));
                            }
                        } else {
                            // A failure code shows the server message and keeps the earlier mandal
                            // list.
                            HFAUtils.showToast(activity, districtsResponse.getMessage());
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
     * Same flow as getMandalsList for the type 103 request built by the mandal picker; the result
     * goes to villagesList.
     */
    private void getVillagesList(CommonInput commonInput) {

        if (HFAUtils.isOnline(activity)) {

            SPSProgressDialog.showProgressDialog(activity);

            ApiCall service = RestAdapter.createServiceList(ApiCall.class);

            Call<DistrictsData> call = service.getDistricts(commonInput);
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
                            Object json = new JSONTokener(decryptedString).nextValue();
                            jsonFormattedString = json.toString();

                            Log.d("Format", jsonFormattedString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            jsonFormattedString = "";
                        }

                        DistrictsData districtsResponse = new Gson().fromJson(jsonFormattedString, DistrictsData.class);
                        if (districtsResponse == null) {
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            return;
                        }

                        if (!TextUtils.isEmpty(districtsResponse.getCode())
                                && districtsResponse.getCode().equalsIgnoreCase("true")) {
                            // A reply without entries keeps the previous mandal's villages in
                            // villagesList.
                            if (districtsResponse.getMasterlist() != null && !districtsResponse.getMasterlist().isEmpty()) {
                                villagesList = districtsResponse.getMasterlist();
                                Log.d("DistrictsList_Size", String.valueOf(villagesList.size()));
                            }
                        } else {
                            HFAUtils.showToast(activity, districtsResponse.getMessage());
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
     * Builds a fresh picker dialog on each call and fills it by code: 1 districts, 2 Rural/Urban,
     * 3 mandals, 4 villages, 5 Male/Female. A choice updates the matching text box and selection
     * fields, and the rural/urban and mandal choices also send the request for the next level. Any
     * exception while building is caught and printed.
     */
    private void showDialogWithList(int value) {
        try {

            // A new Dialog is created per call and stored in dg, replacing the reference to any
            // earlier picker.
            dg = new Dialog(activity);
            // The platform requires FEATURE_NO_TITLE to be requested before setContentView.
            dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dg.setContentView(R.layout.dialog_with_list);
            TextView title = dg.findViewById(R.id.tv_selecion_header);
            // Objects.requireNonNull turns a missing window into an exception, which the outer
            // catch handles.
            Objects.requireNonNull(dg.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            // Sets the activity window's soft input mode to keep the keyboard hidden while
            // picking.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            EditText searchtext = dg.findViewById(R.id.et_search);
            // The search box is shown for every code, but only districts, mandals and villages
            // attach a filter to it.
            searchtext.setVisibility(View.VISIBLE);
            list_data = dg.findViewById(R.id.list_selection);

            if (value == 1) {
                title.setText("Select District");
                DistrictsListAdapter districtsListAdapter = new DistrictsListAdapter(this);
                // Uses whatever districtsList holds at this moment; only the district reply
                // started in signUp fills it.
                districtsListAdapter.addAll(districtsList);
                list_data.setAdapter(districtsListAdapter);
                list_data.setOnItemClickListener((parent, view, position, id) -> {

                    // list_data is reassigned for each new picker, so the identity check lets a
                    // click count only on the latest picker's list; the position check keeps the
                    // index below the list's current count.
                    if (parent == list_data && position < parent.getCount()) {
                        Log.d("Selected_Position", String.valueOf(position));
                        Masterlist masterlist = (Masterlist) parent.getItemAtPosition(position);
                        // Names are kept in capitalize() form, and codes are kept as strings for
                        // the next request.
                        selectedDistrictName = capitalize(masterlist.getDistrictName());
                        selectedDistrictCode = String.valueOf(masterlist.getDistrictCode());
                        etDistrict.setText(selectedDistrictName);
                        // Choosing a district clears the rural/urban, mandal and village boxes;
                        // selectedROrU, selectedMandalCode and the other codes keep their old
                        // values.
                        etrural.setText("");
                        etMandal.setText("");
                        etVillage.setText("");

                        dg.cancel();
                    }
                });
                // Each keystroke filters the district adapter with the full search text.
                searchtext.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        districtsListAdapter.filter(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                // hideKeyboard runs after the filter watcher is attached.
                HFAUtils.hideKeyboard(activity);
            }

            // Rural/Urban is a fixed two-item list; choosing one immediately requests the mandals
            // for the chosen district and type.
            if (value == 2) {
                title.setText("Select Rural/Urban");
                List<String> ruralandUrban = new ArrayList<String>();
                ruralandUrban.add("Rural");
                ruralandUrban.add("Urban");

                // ArrayAdapter binds each string to the tv_list_adapetr TextView inside
                // dialog_with_list_item.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                        R.layout.dialog_with_list_item, R.id.tv_list_adapetr, ruralandUrban);
                list_data.setAdapter(adapter);
                list_data.setOnItemClickListener((parent, view, position, id) -> {
                    if (parent == list_data) {


                        // The clicked item's text is used directly, so the list strings and the
                        // comparisons below must match.
                        ruralorUrban = parent.getItemAtPosition(position).toString();
                        etrural.setText(ruralorUrban);
                        Log.d("Selected_Position", String.valueOf(position));
                        // selectedROrU becomes exactly "Rural" or "Urban" whatever the case of the
                        // list item, and "" for any other text.
                        if (ruralorUrban.equalsIgnoreCase("Rural")) {
                            selectedROrU = "Rural";
                        } else if (ruralorUrban.equalsIgnoreCase("Urban")) {
                            selectedROrU = "Urban";
                        } else {
                            selectedROrU = "";
                        }

                        // The mandal and village boxes are cleared because a new rural/urban
                        // choice starts a new mandal list.
                        etMandal.setText("");
                        etVillage.setText("");

                        CommonInput commonInput = new CommonInput();
                        // Request type 105: Param1 is the district code and Param2 the rural/urban
                        // choice, both passed through removeTrailingZero, which leaves "Rural" and
                        // "Urban" unchanged. If no district was picked yet, Param1 is null, and
                        // Gson leaves null fields out of the JSON by default.
                        commonInput.setType("105");
                        commonInput.setParam1(removeTrailingZero(selectedDistrictCode));
                        commonInput.setParam2(removeTrailingZero(selectedROrU));
                        commonInput.setGioaddress(Preferences.getIns().getGeoAddress());
                        commonInput.setRequestip(Preferences.getIns().getIMEI());
                        commonInput.setHskvalue("");
                        commonInput.setLatitude(Preferences.getIns().getLatitute());
                        commonInput.setLongitude(Preferences.getIns().getLongitude());
                        commonInput.setSource("Mob");
                        commonInput.setParam20(Preferences.getIns().getInchargeID());
                        commonInput.setParam21(Preferences.getIns().getTransporterID());
                        commonInput.setParam22(Preferences.getIns().getStockID());
                        commonInput.setParam23(Preferences.getIns().getUserID());

                        String data = new Gson().toJson(commonInput);
                        Log.d("data1", data);

                        try {
                            Encrypt(data, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        CommonInput input = new CommonInput();
                        input.set_Clients3a2(encrypted);
                        // The request is sent before the picker closes. mandalList is replaced
                        // only when the reply arrives, so opening the mandal picker earlier shows
                        // whatever mandalList held before.
                        getMandalsList(input);
                        Log.d("Selected", "Rural or Urban ......." + ruralorUrban);
                        dg.cancel();
                    }
                });
            }
            // Mandal picker: it lists mandalList, filters it through the search box, and a choice
            // loads that mandal's villages.
            if (value == 3) {
                title.setText("Select Mandal");
                MandalListAdapter mandalListAdapter = new MandalListAdapter(this);
                mandalListAdapter.addAll(mandalList);
                list_data.setAdapter(mandalListAdapter);
                list_data.setOnItemClickListener((parent, view, position, id) -> {
                    if (parent == list_data && position < parent.getCount()) {
                        Log.d("Selected_Position", String.valueOf(position));
                        Masterlist masterlist = (Masterlist) parent.getItemAtPosition(position);
                        selectedMandalName = capitalize(masterlist.getMmcName());
                        // The mandal code comes from getMmcCode and is sent as Param1 of request
                        // type 103 to load the villages.
                        selectedMandalCode = String.valueOf(masterlist.getMmcCode());
                        etMandal.setText(selectedMandalName);
                        etVillage.setText("");

                        CommonInput commonInput = new CommonInput();
                        commonInput.setType("103");
                        commonInput.setParam1(removeTrailingZero(selectedMandalCode));
                        commonInput.setGioaddress(Preferences.getIns().getGeoAddress());
                        commonInput.setRequestip(Preferences.getIns().getIMEI());
                        commonInput.setHskvalue("");
                        commonInput.setLatitude(Preferences.getIns().getLatitute());
                        commonInput.setLongitude(Preferences.getIns().getLongitude());
                        commonInput.setSource("Mob");
                        commonInput.setParam20(Preferences.getIns().getInchargeID());
                        commonInput.setParam21(Preferences.getIns().getTransporterID());
                        commonInput.setParam22(Preferences.getIns().getStockID());
                        commonInput.setParam23(Preferences.getIns().getUserID());

                        String data = new Gson().toJson(commonInput);
                        Log.d("data1", data);

                        try {
                            Encrypt(data, Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        CommonInput input = new CommonInput();
                        input.set_Clients3a2(encrypted);
                        // Villages load asynchronously; villagesList changes only when that reply
                        // arrives.
                        getVillagesList(input);
                        dg.cancel();
                    }
                });
                searchtext.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        mandalListAdapter.filter(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                HFAUtils.hideKeyboard(activity);
            }

            // A village choice only records the name and code; no further request follows.
            if (value == 4) {
                title.setText("Select Village");
                VillageListAdapter villageListAdapter = new VillageListAdapter(this);
                villageListAdapter.addAll(villagesList);
                list_data.setAdapter(villageListAdapter);
                list_data.setOnItemClickListener((parent, view, position, id) -> {
                    if (parent == list_data && position < parent.getCount()) {
                        Log.d("Selected_Position", String.valueOf(position));
                        Masterlist masterlist = (Masterlist) parent.getItemAtPosition(position);
                        selectedVillageName = capitalize(masterlist.getVswsName());
                        selectedVillageCode = String.valueOf(masterlist.getVswsCode());
                        etVillage.setText(selectedVillageName);

                        dg.cancel();
                    }
                });
                searchtext.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        villageListAdapter.filter(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                HFAUtils.hideKeyboard(activity);
            }

            // Gender is a fixed Male/Female list; the chosen text goes to both etGender and
            // selectedGender.
            if (value == 5) {
                title.setText("Select Gender");
                List<String> genderList = new ArrayList<String>();
                genderList.add("Male");
                genderList.add("Female");

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                        R.layout.dialog_with_list_item, R.id.tv_list_adapetr, genderList);
                list_data.setAdapter(adapter);
                list_data.setOnItemClickListener((parent, view, position, id) -> {
                    if (parent == list_data) {
                        selectedGender = parent.getItemAtPosition(position).toString();
                        etGender.setText(selectedGender);
                        Log.d("Selected_Position", String.valueOf(position));
                        Log.d("Selected", "Rural or Urban ......." + ruralorUrban);
                        dg.cancel();
                    }
                });
            }

            // Being cancelable, the picker can be closed with back without changing any field.
            dg.setCancelable(true);
            dg.show();

        } catch (Exception e) {
            // Errors go to standard output rather than the Android log, and a picker that failed
            // before show() does not appear.
            System.out.print("Exception.........." + e.getMessage());
        }
    }

    /**
     * Opens a date picker for the date of birth; a picked date is written as day-month-year text
     * to selectedFromDate and etDob.
     */
    public void showDatePickerDialogFromDate() {


        // picker opens on 1 July 2025
        Calendar currentCal = Calendar.getInstance();
        currentCal.set(2025, Calendar.JULY, 1);
        // Year, month and day are read back after the set call, so the picker starts on that fixed
        // day rather than today.
        int year = currentCal.get(Calendar.YEAR);
        int month = currentCal.get(Calendar.MONTH);
        int day = currentCal.get(Calendar.DAY_OF_MONTH);
        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Day and month are padded to two digits: day 7 becomes "07". The picker's
                        // month is zero-based, so monthOfYear 8 becomes "09" and 11 becomes "12".
                        String dayText = String.valueOf(dayOfMonth);
                        if (dayText.length() != 2) {
                            dayText = "0" + dayText;
                        }
                        String monthText = String.valueOf(monthOfYear + 1);
                        if (monthText.length() != 2) {
                            monthText = "0" + monthText;
                        }
                        // For day 7, monthOfYear 8 and year Y, the text is "07-09-Y".
                        selectedFromDate = dayText + "-" + monthText + "-" + year;
                        Log.d("Selected_Date", "Selected Date : " + selectedFromDate);

                        etDob.setText(selectedFromDate);

                    }
                }, year, month, day);

        // no future dates
        datePickerDialog.getDatePicker()
                .setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

    }

    /**
     * Title-cases each run of ASCII letters and leaves everything else in place: "SOUTH ZONE 2"
     * becomes "South Zone 2" and "ab-CD" becomes "Ab-Cd". A null input throws from matcher().
     */
    private String capitalize(String capString) {
        StringBuffer capBuffer = new StringBuffer();
        // [a-z] with CASE_INSENSITIVE but without UNICODE_CASE matches only ASCII letters, so
        // accented letters split a word and are not re-cased.
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()) {
            // The replacement is built only from matched letters, so it cannot contain the $ or
            // backslash that appendReplacement treats specially.
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        // appendTail adds the text after the last match, such as the trailing " 2" in the example
        // above.
        return capMatcher.appendTail(capBuffer).toString();
    }


    /**
     * Required by ParticipantSelectListAdapter.CallbackInterface. It takes no action; dispatch
     * reads the selection from getSelectedParticipantsList instead.
     */
    @Override
    public void onHandleSelection(int position, NotificationList participant) {

    }
}
