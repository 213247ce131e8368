package com.applozic.mobicomkit.api.account.user;

import android.content.Context;
import android.os.AsyncTask;

import com.applozic.mobicomkit.api.account.register.RegistrationResponse;

import java.util.UUID;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.api.account.user.UserLoginTask: logs the user in on this device. */
public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {
    private final User user;
    private final TaskListener listener;
    private final Context context;
    private RegistrationResponse response;
    private Exception error;

    public interface TaskListener {
        void onSuccess(RegistrationResponse registrationResponse, Context context);

        void onFailure(RegistrationResponse registrationResponse, Exception exception);
    }

    public UserLoginTask(User user, TaskListener listener, Context context) {
        this.user = user;
        this.listener = listener;
        this.context = context.getApplicationContext();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        if (user.getUserId() == null || user.getUserId().isEmpty()) {
            error = new IllegalArgumentException("userId is required");
            return false;
        }
        MobiComUserPreference preference = MobiComUserPreference.getInstance(context);
        // Keys come from UUIDs here, not from Applozic's server: the same user with a stored
        // device key keeps it, otherwise a new one is made; the user key is always new.
        String deviceKey = user.getUserId().equals(preference.getUserId()) && preference.getDeviceKeyString() != null
                ? preference.getDeviceKeyString() : UUID.randomUUID().toString();
        String userKey = UUID.randomUUID().toString();
        preference.login(user, deviceKey, userKey);
        com.applozic.mobicomkit.contact.AppContactService.remember(user.getUserId(), user.getDisplayName());
        response = new RegistrationResponse(deviceKey, userKey);
        return true;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (listener == null) {
            return;
        }
        if (Boolean.TRUE.equals(success)) {
            listener.onSuccess(response, context);
        } else {
            listener.onFailure(response, error);
        }
    }
}
