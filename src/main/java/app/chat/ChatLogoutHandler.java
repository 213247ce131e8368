/*
 * Handles the chat library's logout result: success is written to the app log at error level, and
 * failure prints the exception's stack trace.
 */
package app.chat;

import android.content.Context;
import android.util.Log;

import com.applozic.mobicomkit.listners.AlLogoutHandler;

import app.log.Logger;

public class ChatLogoutHandler implements AlLogoutHandler {
    public ChatLogoutHandler(ChatManager chatManager) {

    }

    @Override
    public void onSuccess(Context context) {
        Logger.log("Chat Logged out succesfully!!", Log.ERROR);
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
    }
}
