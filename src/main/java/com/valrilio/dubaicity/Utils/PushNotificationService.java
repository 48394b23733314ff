package com.valrilio.dubaicity.Utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push notification service that the splash starts. No push server is reachable from this
 * build, so it receives nothing.
 */
public class PushNotificationService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
