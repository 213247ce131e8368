package app.chat;

import app.log.AppLog;

import android.content.Context;
import android.util.Log;

import com.applozic.mobicomkit.listners.AlLogoutHandler;

/** Hears the end of an Applozic logout started with the {@link ChatContextHolder}'s context: logs it. */
public final class ChatLogoutLogger implements AlLogoutHandler {
    public final ChatContextHolder holder;

    public ChatLogoutLogger(ChatContextHolder holder) {
        this.holder = holder;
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
