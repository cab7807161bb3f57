/*
 * Shows participant records and submits one to the server with a single tap, then returns to
 * HomeActivity on success. Binding matches ParticipantAddedListAdapter: four text fields,
 * not_available for empty values, and the same item layout. The row button builds a CommonInput
 * holding the participant id, user id, the DisShrt preference and the participant's mmc and vsws
 * codes. It turns this into JSON with Gson, encrypts it into the encrypted field with Encrypt, and
 * posts it through submitData wrapped in a second CommonInput. The reply is decrypted into
 * decryptedString and parsed into an AcceptedNotification, which decides which dialog or toast
 * appears.
 */
package com.garnotra.yogaemsapp.Adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.Utils.HFAUtils;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.Utils.SPSProgressDialog;
import com.garnotra.yogaemsapp.model.CommonInput;
import com.garnotra.yogaemsapp.model.accepted.AcceptedNotification;
import com.garnotra.yogaemsapp.model.accepted.NotificationList;
import com.garnotra.yogaemsapp.ui.home.HomeActivity;
import com.garnotra.yogaemsapp.ui.home.ParticipantListActivity;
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

public class ParticipantListAdapter extends RecyclerView.Adapter<ParticipantListAdapter.ItemViewHolder> {
    /**
     * Stored as the caller's list object and read directly by every bind and click.
     */
    private List<NotificationList> participants;
    private ParticipantListActivity context;
    Dialog dg, dialogSlot;
    private EditText edtOthers;
    private ListView list_data;
    /**
     * Output slots of Encrypt and Decrypt, read immediately after each call by the click handler
     * and onResponse.
     */
    String encrypted = "", decryptedString = "";
    private List<NotificationList> notificationList;
    String jsonFormattedString = "";

    public ParticipantListAdapter(ParticipantListActivity context, List<NotificationList> participants) {
        this.context = context;
        this.participants = participants;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the view itself, while parent still supplies
        // the layout parameters.
        View itemView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.participant_added_list_adapter_item, parent, false);

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // TextUtils.isEmpty treats null like "", so either case shows not_available. The same
        // holds for the next three fields.
        if (!TextUtils.isEmpty(participants.get(position).getPtName())) {
            holder.tvParticipantName.setText(participants.get(position).getPtName());
        } else {
            holder.tvParticipantName.setText(context.getResources().getString(R.string.not_available));
        }

        if (!TextUtils.isEmpty(participants.get(position).getPtPrimaryMobileno())) {
            holder.tvParticipantMobile.setText(participants.get(position).getPtPrimaryMobileno());
        } else {
            holder.tvParticipantMobile.setText(context.getResources().getString(R.string.not_available));
        }

        if (!TextUtils.isEmpty(participants.get(position).getPtAddress())) {
            holder.tvAddress.setText(participants.get(position).getPtAddress());
        } else {
            holder.tvAddress.setText(context.getResources().getString(R.string.not_available));
        }

        if (!TextUtils.isEmpty(participants.get(position).getMmcName())) {
            holder.tvMandalName.setText(participants.get(position).getMmcName());
        } else {
            holder.tvMandalName.setText(context.getResources().getString(R.string.not_available));
        }

        // There is no confirmation step, so every tap sends a new request at once, including
        // repeated taps on the same row.
        holder.btnDispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                CommonInput cr = new CommonInput();
                // Param1 to param5 come from the tapped participant and from Preferences. The type
                // code and the Participant_submit log folder name are fixed literals.
                cr.setParam1(participants.get(position).getPtId());
                cr.setParam2(Preferences.getIns().getUserID());
                cr.setParam3(Preferences.getIns().getDisShrt());
                cr.setParam4(participants.get(position).getPtMmcCode());
                cr.setParam5(participants.get(position).getPtVswsCode());
                cr.setType("1001");
                cr.setHskvalue(Preferences.getIns().getHskValue());
                cr.setSource("Mob" + Preferences.getIns().getVersion());
                cr.setGioaddress(Preferences.getIns().getGeoAddress());
                cr.setLatitude(Preferences.getIns().getLatitute());
                cr.setLongitude(Preferences.getIns().getLongitude());
                cr.setRoleid(Preferences.getIns().getRole());
                cr.setUserid(Preferences.getIns().getUserID());
                cr.setUsersno(Preferences.getIns().getUserID());
                cr.setRemarks("");
                cr.setRefno(Preferences.getIns().getUserID());
                cr.setModulename("");
                cr.setLogfoldername("Participant_submit");
                cr.setIslogstore("Yes");
                cr.setRequestip(Preferences.getIns().getIMEI());

                Gson gsonVal = new Gson();
                // The serialised request carries hskvalue and is then encrypted with that same
                // value as the key.
                String json = gsonVal.toJson(cr);

                // Encrypt stores its result in the encrypted field
                try {
                    Encrypt(json, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonInput cv = new CommonInput();
                // If Encrypt threw, encrypted keeps whatever it held before ("" until the first
                // success).
                cv.set_Clients3a2(encrypted);

                // No position is passed, because success leaves this list unchanged and navigates
                // away.
                submitData(cv);
            }
        });

    }

    @Override
    public int getItemCount() {
        return participants.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvParticipantName, tvParticipantMobile, tvAddress, tvMandalName;
        Button btnDispatch;
        Button btnReopen;
        TableRow tbButtons;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The venue-named ids from the shared layout hold participant data: name, mobile,
            // address and mmc name, in that order.
            tvParticipantName = itemView.findViewById(R.id.tvVenuID);
            tvParticipantMobile = itemView.findViewById(R.id.tvVenueName);
            tvAddress = itemView.findViewById(R.id.tvCag);
            tvMandalName = itemView.findViewById(R.id.tvCapacity);
            btnDispatch = itemView.findViewById(R.id.btnDispatch);
        }

    }


    // The first 16 bytes of the key (zero-padded) serve as both AES key and IV
    public String Encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        // A 16-byte buffer fixes AES-128. For example, a 24-byte key keeps bytes 0 to 15, and a
        // 6-byte key leaves bytes 6 to 15 at zero.
        byte[] keyBytes = new byte[16];
        byte[] b = key.getBytes("UTF-8");
        int len = b.length;
        if (len > keyBytes.length)
            len = keyBytes.length;

        System.arraycopy(b, 0, keyBytes, 0, len);

        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        // The key bytes double as the IV, matching Decrypt, so the two stay compatible only if
        // both derive them the same way.
        IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

        byte[] results = cipher.doFinal(text.getBytes("UTF-8"));
        // The assignment inside Log.d sets the encrypted field. Base64.DEFAULT output contains
        // line breaks.
        Log.d("Hash", encrypted = Base64.encodeToString(results, Base64.DEFAULT));
        return encrypted;
    }


    public String Decrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        byte[] keyBytes = new byte[16];
        byte[] b = key.getBytes("UTF-8");
        int len = b.length;
        if (len > keyBytes.length)
            len = keyBytes.length;

        System.arraycopy(b, 0, keyBytes, 0, len);

        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);

        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

        // Stays empty if decoding or doFinal throws, so decryptedString becomes "" and the error
        // is only logged.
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

    private void submitData(CommonInput cr) {

        // When offline, only a toast appears and no request or progress dialog is started.
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            RestAdapter.createServiceAfterLogin(ApiCall.class).submitData(cr).enqueue(new Callback<AcceptedNotification>() {
                @SuppressLint("LongLogTag")
                @Override
                public void onResponse(Call<AcceptedNotification> call, Response<AcceptedNotification> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {

                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            // Fills decryptedString, which the tokenizer below reads, so the order
                            // of these two steps matters.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // JSONTokener unwraps a quoted JSON string to its inner text, or
                            // re-serialises an object as is. A parse error resets the value to "".
                            jsonFormattedString = new JSONTokener(decryptedString).nextValue().toString();

                            Log.d("Format", jsonFormattedString);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            jsonFormattedString = "";
                        }


                        Gson gson = new Gson();
                        // An empty jsonFormattedString makes Gson return null, which ends in the
                        // retry toast.
                        AcceptedNotification acceptedNotification = gson.fromJson(jsonFormattedString, AcceptedNotification.class);
                        if (acceptedNotification == null) {
                            HFAUtils.showToast(context, context.getResources().getString(R.string.please_retry));
                            return;
                        }
                        if (acceptedNotification.getCode().equalsIgnoreCase("true")) {
                            // Only the first entry of details is checked; status "1" is the
                            // success path.
                            if (acceptedNotification.getDetails().get(0).getStatus().equalsIgnoreCase("1")) {
                                notificationList = acceptedNotification.getDetails();
                                new MaterialAlertDialogBuilder(context)
                                        .setTitle("Note")
                                        .setMessage(acceptedNotification.getDetails().get(0).getStatusText())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                                Intent intent = new Intent(context, HomeActivity.class);
                                                // With FLAG_ACTIVITY_CLEAR_TOP, an existing
                                                // HomeActivity in the task is brought forward and
                                                // the activities above it, this list screen
                                                // included, are finished.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                context.startActivity(intent);
                                            }
                                        }).show();
                            } else {

                                new MaterialAlertDialogBuilder(context)
                                        .setTitle("Note")
                                        .setMessage(acceptedNotification.getDetails().get(0).getStatusText())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        }).show();
                            }
                        } else {
                            HFAUtils.showToast(context, acceptedNotification.getMessage());
                        }

                    } else if ((response.code() != 403) && (response.code() != 401) && (response.code() != 0)) {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(context, jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AcceptedNotification> call, Throwable t) {

                    // A timed-out request is not sent again: the user is asked to retry
                    if (t instanceof SocketTimeoutException) {
                        HFAUtils.showToast(context, context.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        // Same toast and dismissal as a timeout, with the cause also logged.
                        HFAUtils.showToast(context, context.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(context, context.getResources().getString(R.string.please_check_internet_connection));
        }

    }

}
