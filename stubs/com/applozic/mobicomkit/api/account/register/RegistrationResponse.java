package com.applozic.mobicomkit.api.account.register;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.api.account.register.RegistrationResponse. */
public class RegistrationResponse {
    private final String deviceKey;
    private final String userKey;

    public RegistrationResponse(String deviceKey, String userKey) {
        this.deviceKey = deviceKey;
        this.userKey = userKey;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getUserKey() {
        return userKey;
    }
}
