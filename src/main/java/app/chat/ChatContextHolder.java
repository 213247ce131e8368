package app.chat;

import android.content.Context;

/**
 * One per process: holds the application context that the Applozic calls take.
 */
public final class ChatContextHolder {
    private static ChatContextHolder instance;

    public final Context context;

    private ChatContextHolder(Context context) {
        Context application = context.getApplicationContext();
        this.context = application != null ? application : context;
    }

    /** The holder for this process. */
    public static synchronized ChatContextHolder getInstance(Context context) {
        if (instance == null) instance = new ChatContextHolder(context);
        return instance;
    }
}
