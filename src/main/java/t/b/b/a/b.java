package t.b.b.a;

import app.log.AppLog;

import android.content.Context;
import android.util.Log;

import com.applozic.mobicomkit.listners.AlLogoutHandler;

/** Hears the end of an Applozic logout started through the chat helper {@link a}: logs it. */
public final class b implements AlLogoutHandler {
    public final a chatHelper;

    public b(a chatHelper) {
        this.chatHelper = chatHelper;
    }

    @Override
    public void onSuccess(Context context) {
        AppLog.log("Chat Logged out succesfully!!", Log.ERROR);
    }

    @Override
    public void onFailure(Exception exception) {
        exception.printStackTrace();
    }
}
