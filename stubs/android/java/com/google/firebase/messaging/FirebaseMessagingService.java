// Stand-in for com.google.firebase:firebase-messaging (FirebaseMessagingService), because Google
// Play services are not on the host. A plain Service: the host delivers a message by calling
// onMessageReceived with a RemoteMessage it builds, and a new token with deliverNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    /**
     * The host's part of a token refresh: as the SDK does, the token becomes this install's token
     * (what FirebaseMessaging.getToken() gives from then on), then the service is told.
     */
    public static void deliverNewToken(FirebaseMessagingService service, String token) {
        FirebaseMessaging.storeToken(service, token);
        service.onNewToken(token);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
