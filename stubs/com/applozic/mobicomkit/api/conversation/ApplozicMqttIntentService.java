package com.applozic.mobicomkit.api.conversation;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.api.conversation.ApplozicMqttIntentService: the real one keeps the
 * live (MQTT) connection to the chat server; with messages in memory there is nothing to connect to.
 */
public class ApplozicMqttIntentService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
