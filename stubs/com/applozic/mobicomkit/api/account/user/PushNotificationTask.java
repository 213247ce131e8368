package com.applozic.mobicomkit.api.account.user;

import android.content.Context;
import android.os.AsyncTask;

import com.applozic.mobicomkit.api.account.register.RegisterUserClientService;
import com.applozic.mobicomkit.api.account.register.RegistrationResponse;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.api.account.user.PushNotificationTask: registers the push id. */
public class PushNotificationTask extends AsyncTask<Void, Void, Boolean> {
    private final String pushNotificationId;
    private final TaskListener listener;
    private final Context context;
    private RegistrationResponse response;
    private Exception error;

    public interface TaskListener {
        void onSuccess(RegistrationResponse registrationResponse);

        void onFailure(RegistrationResponse registrationResponse, Exception exception);
    }

    public PushNotificationTask(String pushNotificationId, TaskListener listener, Context context) {
        this.pushNotificationId = pushNotificationId;
        this.listener = listener;
        this.context = context.getApplicationContext();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        if (!MobiComUserPreference.getInstance(context).isLoggedIn()) {
            error = new IllegalStateException("no user is logged in");
            return false;
        }
        // The id is only saved on this device and the stored keys are echoed back, where the SDK's
        // task sends it to Applozic's server.
        response = new RegisterUserClientService(context).updatePushNotificationId(pushNotificationId);
        return true;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (listener == null) {
            return;
        }
        if (Boolean.TRUE.equals(success)) {
            listener.onSuccess(response);
        } else {
            listener.onFailure(response, error);
        }
    }
}
