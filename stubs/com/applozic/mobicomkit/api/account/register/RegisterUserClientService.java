package com.applozic.mobicomkit.api.account.register;

import android.content.Context;

import com.applozic.mobicomkit.Applozic;
import com.applozic.mobicomkit.api.account.user.MobiComUserPreference;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.api.account.register.RegisterUserClientService: push id updates. */
public class RegisterUserClientService {
    private final Context context;

    public RegisterUserClientService(Context context) {
        this.context = context;
    }

    public RegistrationResponse updatePushNotificationId(String pushNotificationId) {
        Applozic.getInstance(context).setDeviceRegistrationId(pushNotificationId);
        MobiComUserPreference preference = MobiComUserPreference.getInstance(context);
        return new RegistrationResponse(preference.getDeviceKeyString(), preference.getSuUserKeyString());
    }
}
