/*
 * Uploads one file over a WebSocket and reports the outcome through UploadCallback. When the
 * socket opens, a JSON text frame with the metadata is sent, then the whole file is read into
 * memory and sent as one binary frame, and a one-minute timer starts on the main looper. The first
 * text reply stops the timer, and its boolean "Code" decides success. A binary reply, a socket
 * failure or the timer firing reports failure instead. Listener methods run on OkHttp's threads
 * and the timer runs on the main thread, so the callback can arrive on either.
 */
package com.garnotra.yogaemsapp.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONObject;

public class FileUploader {
    private static final String TAG = "FileUploader";

    private final Context context;
    private final String serverUrl;
    private final String input01;
    private final String input02;
    private final String usersno;
    private final String location;
    private final Uri fileUri;
    private final String fileExt;
    private final UploadCallback callback;
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by the timer on the main thread and read in onFailure on an OkHttp thread, which is why
     * it is volatile.
     */
    private volatile boolean timedOut;


    public interface UploadCallback {
        void onUploadComplete(boolean success, String message);
    }

    public FileUploader(Context context, String serverUrl, String input01, String input02, String usersno,
                        String location, Uri fileUri, String fileExt, UploadCallback callback) {
        this.context = context;
        this.serverUrl = serverUrl;
        this.input01 = input01;
        this.input02 = input02;
        this.usersno = usersno;
        this.location = location;
        this.fileUri = fileUri;
        this.fileExt = fileExt;
        this.callback = callback;
    }

    /**
     * Returns as soon as the connection is requested, and all later work happens in the listener.
     * Each call builds a new client and opens a new socket.
     */
    public void startUpload() {
        Log.d(TAG, "Starting file upload...");

        OkHttpClient client = getOkHttpClient(); // use custom client

        Request request = new Request.Builder().url(serverUrl).build();

        client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                Log.d(TAG, "WebSocket opened. Sending metadata...");

                try {
                    JSONObject metadata = new JSONObject();
                    metadata.put("input01", input01);
                    metadata.put("input02", input02);
                    metadata.put("usersno", usersno);
                    metadata.put("location", location);
                    metadata.put("fileExt", fileExt);
                    // OkHttp sends queued frames in order, so this metadata text frame goes out
                    // before the file's binary frame.
                    webSocket.send(metadata.toString());

                    Log.d(TAG, "Metadata sent: " + metadata);

                    InputStream inputStream = context.getContentResolver().openInputStream(fileUri);
                    byte[] fileBytes = null;

                    // Both branches load the entire file into memory. If openInputStream returns
                    // null, the older branch yields an empty array and a zero-byte frame is sent,
                    // while the API 33+ branch leaves fileBytes null and reports a read failure.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        // Manual stream read for API < 33
                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                        int nRead;
                        byte[] data = new byte[1024];
                        // Reads up to 1024 bytes per pass until -1, so a 2500-byte file takes
                        // reads of 1024, 1024 and 452.
                        while (inputStream != null && (nRead = inputStream.read(data, 0, data.length)) != -1) {
                            buffer.write(data, 0, nRead);
                        }
                        fileBytes = buffer.toByteArray();
                    } else {
                        // Use readAllBytes() in API 33+
                        if (inputStream != null) {
                            fileBytes = inputStream.readAllBytes();
                        }
                    }

                    if (inputStream != null) inputStream.close();

                    if (fileBytes != null) {
                        Log.d(TAG, "Sending full file. Size: " + fileBytes.length + " bytes");
                        webSocket.send(ByteString.of(fileBytes));
                        Log.d(TAG, "File sent.");

                        // Start timeout timer
                        timeoutHandler.postDelayed(() -> {
                            Log.e(TAG, "Timeout: No response from server after 2 minutes.");
                            // Set before the callback and the cancel, so onFailure, which can run
                            // on another thread as soon as cancel is called, already sees it.
                            timedOut = true;
                            callback.onUploadComplete(false, "Upload timed out. Please try again.");
                            webSocket.cancel();
                        }, 60 * 1000); // 1 minute

                    } else {
                        Log.e(TAG, "File read failed, no bytes to send.");
                        callback.onUploadComplete(false, "File read failed.");
                    }

                } catch (Exception e) {
                    Log.e(TAG, "Error reading or sending file: " + e.getMessage(), e);
                    callback.onUploadComplete(false, "Error reading file: " + e.getMessage());
                }
            }

            // Treats the first text frame as the server's verdict.
            // removeCallbacksAndMessages(null) empties this handler, which only ever holds the
            // timer; then the frame is parsed and the socket closed.
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // Stop the timer since server responded
                timeoutHandler.removeCallbacksAndMessages(null);

                Log.d(TAG, "Server response received: " + text);
                try {
                    JSONObject resp = new JSONObject(text);
                    // optBoolean gives false when Code is absent or not convertible, so such a
                    // reply counts as failure, and the raw text goes to the callback either way.
                    boolean code = resp.optBoolean("Code", false);
                    if (code) {
                        callback.onUploadComplete(true, text);
                    } else {
                        callback.onUploadComplete(false, text);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Failed to parse server response: " + e.getMessage(), e);
                    callback.onUploadComplete(false, "Invalid server response");
                }

                // Status 1000 is the WebSocket normal closure, sent after the first reply whatever
                // its outcome, parse failure included.
                webSocket.close(1000, "Done");
                Log.d(TAG, "WebSocket closed after server response.");
            }


            // A binary frame counts as failure: the timer is cleared, failure is reported and the
            // socket is closed normally.
            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                // Receiving an unexpected binary message from server
                Log.e(TAG, "Unexpected binary message received from server.");
                timeoutHandler.removeCallbacksAndMessages(null);
                callback.onUploadComplete(false, "Unexpected binary message.");
                webSocket.close(1000, "Unexpected binary message");
            }


            // Also reached when connecting or the TLS handshake fails before onOpen, when no timer
            // is pending yet.
            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Log.e(TAG, "WebSocket failure: " + t.getMessage(), t);
                timeoutHandler.removeCallbacksAndMessages(null); // Clear timeout in case of failure
                // A cancel after the timeout lands here too; the timeout has already reported it.
                if (timedOut) return;
                callback.onUploadComplete(false, "WebSocket error: " + t.getMessage());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                Log.d(TAG, "WebSocket closing: code=" + code + ", reason=" + reason);
            }
        });

        // Logged as soon as newWebSocket returns, normally before onOpen runs, since the
        // connection is made in the background.
        Log.d(TAG, "WebSocket request sent.");
    }

    // OkHttpClient used for the WebSocket connection, checking certificates against the
    // platform's default trust store and hostnames with OkHttp's default verifier
    private OkHttpClient getOkHttpClient() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());

            // The first trust manager is cast to X509TrustManager. The three-minute read timeout
            // is longer than the one-minute upload timer, so on a silent server the timer normally
            // ends the wait first.
            return new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0])
                    .readTimeout(3, TimeUnit.MINUTES)     // Read timeout of 3 minutes
                    .pingInterval(15, TimeUnit.SECONDS)   // Ping every 15 seconds to keep the connection alive
                    .build();
        } catch (Exception e) {
            Log.e(TAG, "Failed to create OkHttpClient: " + e.getMessage(), e);
            // Rethrown unchecked, so the error leaves startUpload before any socket opens and no
            // callback runs.
            throw new RuntimeException("Failed to create OkHttpClient", e);
        }
    }


}
