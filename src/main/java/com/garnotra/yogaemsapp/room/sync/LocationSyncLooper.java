/*
 * Uploads location logs that are not yet marked as synced, once a minute. A runnable on a
 * main-looper handler starts a worker thread. When the device is online, that thread reads every
 * unsynced log and submits each one, and the runnable reposts itself one minute later until
 * stopSyncing removes it. Each submission serialises a request to JSON, AES-encrypts it with the
 * stored key and enqueues it through Retrofit. A decrypted reply whose code is true marks the log
 * as synced, and a network failure retries the same log ten seconds later.
 */
package com.garnotra.yogaemsapp.room.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.garnotra.yogaemsapp.Utils.HFAUtils;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.model.CommonInput;
import com.garnotra.yogaemsapp.model.SubmitResponse;
import com.garnotra.yogaemsapp.model.accepted.AcceptedNotification;
import com.garnotra.yogaemsapp.room.repo.LocationRepository;
import com.garnotra.yogaemsapp.room.tables.LocationLog;
import com.garnotra.yogaemsapp.webservices.ApiCall;
import com.garnotra.yogaemsapp.webservices.RestAdapter;

import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationSyncLooper {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationRepository repository;

    public LocationSyncLooper(Context context) {
        this.context = context.getApplicationContext();
        this.repository = new LocationRepository(context);
    }

    private final Runnable syncTask = new Runnable() {
        @Override
        public void run() {
            // The database read and the online check run off the main thread. The next run is
            // posted below without waiting for this thread, so a pass slower than a minute can
            // overlap the next one.
            new Thread(() -> {
                if (!HFAUtils.isOnline(context)) return;

                // Logs are read fresh on each pass and marking happens asynchronously, so a log
                // whose earlier submission has not yet been marked is submitted again.
                List<LocationLog> unsyncedLogs = repository.getUnsyncedLogs();
                for (LocationLog log : unsyncedLogs) {
                    submitLocation(log, 0);
                }
            }).start();

            // Schedule next run in 1 minute
            handler.postDelayed(this, 60 * 1000);
        }
    };

    public void startSyncing() {
        handler.post(syncTask);
    }

    public void stopSyncing() {
        // Removes only the pending periodic run. Retries already posted for single logs still
        // fire, and a worker thread that has already started runs to the end.
        handler.removeCallbacks(syncTask);
    }

    private void submitLocation(LocationLog log, int retryCount) {
        // retryCount starts at 0 and rises by one per network failure, so a log gets at most four
        // attempts: counts 0 to 3 proceed and 4 returns.
        if (retryCount > 3) return; // stop after 3 retries

        CommonInput requestModel = buildRequest(log);

        try {
            // The whole request is serialised and encrypted, then sent as the set_Clients3a2 field
            // of a fresh CommonInput.
            String jsonData = new Gson().toJson(requestModel);
            String encryptedData = encrypt(jsonData, Preferences.getIns().getHskValue());

            CommonInput encryptedRequest = new CommonInput();
            encryptedRequest.set_Clients3a2(encryptedData);

            ApiCall service = RestAdapter.createServiceAfterLogin(ApiCall.class);
            service.submitLocationData(encryptedRequest).enqueue(new Callback<AcceptedNotification>() {
                @Override
                public void onResponse(Call<AcceptedNotification> call, Response<AcceptedNotification> response) {
                    // Only a successful status with a body is examined. An error status is neither
                    // retried nor marked, so the log stays unsynced for a later pass.
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            String decryptedJson = decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                            SubmitResponse responseObject = new Gson().fromJson(decryptedJson, SubmitResponse.class);
                            if (responseObject != null && responseObject.isCode()) {
                                repository.markAsSynced(log.getId());
                            }
                        } catch (Exception e) {
                            Log.e("DecryptError", e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AcceptedNotification> call, Throwable t) {
                    Log.e("LocationSync", "Sync failed, retrying: " + t.getMessage());
                    // Retry after 10 seconds
                    handler.postDelayed(() -> submitLocation(log, retryCount + 1), 10 * 1000);
                }
            });

        } catch (Exception e) {
            // A failure here happens before the call is enqueued, so no retry is scheduled and the
            // log waits for the next pass.
            Log.e("LocationSync", "Encryption error: " + e.getMessage());
        }
    }

    /**
     * Puts the log's timestamp, coordinates and accuracy into the numbered params and fills the
     * other fields from stored preferences. The user ID fills several of them.
     */
    private CommonInput buildRequest(LocationLog log) {
        CommonInput model = new CommonInput();
        model.setParam1(log.getTimestamp());
        model.setParam2(Preferences.getIns().getUserID());
        model.setParam3(log.getLatitude());
        model.setParam4(log.getLongitude());
        model.setParam5(log.getAccuracy());

        model.setType("1011");
        model.setHskvalue(Preferences.getIns().getHskValue());
        model.setSource("Mob" + Preferences.getIns().getVersion());
        model.setGioaddress(Preferences.getIns().getGeoAddress());
        model.setLatitude(Preferences.getIns().getLatitute());
        model.setLongitude(Preferences.getIns().getLongitude());
        model.setRoleid(Preferences.getIns().getRole());
        model.setUserid(Preferences.getIns().getUserID());
        model.setUsersno(Preferences.getIns().getUserID());
        model.setRemarks("");
        model.setRefno(Preferences.getIns().getUserID());
        model.setModulename("");
        model.setLogfoldername("submit_location");
        model.setIslogstore("Yes");
        model.setRequestip(Preferences.getIns().getIMEI());

        return model;
    }
    /**
     * Builds a 16-byte AES key from the first 16 UTF-8 bytes of the secret, zero-filling when it
     * is shorter. A 10-byte secret gives those 10 bytes followed by 6 zeros, and a 24-byte secret
     * is cut to 16. PKCS5 pads to whole 16-byte blocks, so 20 bytes of JSON become 32 bytes of
     * ciphertext before Base64.
     */
    private String encrypt(String plainText, String secretKey) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key = new byte[16];
        byte[] secretBytes = secretKey.getBytes("UTF-8");
        System.arraycopy(secretBytes, 0, key, 0, Math.min(secretBytes.length, key.length));

        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        byte[] encrypted = cipher.doFinal(plainText.getBytes("UTF-8"));
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    /**
     * Uses the same key derivation and parameters as encrypt, so a reply decrypts only if the
     * server used the same secret.
     */
    private String decrypt(String encryptedText, String secretKey) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key = new byte[16];
        byte[] secretBytes = secretKey.getBytes("UTF-8");
        System.arraycopy(secretBytes, 0, key, 0, Math.min(secretBytes.length, key.length));

        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        byte[] decoded = Base64.decode(encryptedText, Base64.DEFAULT);
        byte[] decrypted = cipher.doFinal(decoded);
        return new String(decrypted, "UTF-8");
    }
}
