// Stand-in for com.google.firebase:firebase-messaging (FirebaseMessagingService), because Google
// Play services are not on the host. A plain Service: the host delivers a message by calling
// onMessageReceived with a RemoteMessage it builds, and a token with onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
