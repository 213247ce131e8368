package app.log;

import android.util.Log;

/**
 * The app's logger: {@code log(msg, level)} writes the message to logcat at the level (android.util.Log
 * levels), tagged with the calling class and method. app.log.Logger is its fuller, file-writing sibling.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void log(String msg, int level) {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        String tag = "Logger";
        if (trace.length > 1) {
            String className = trace[1].getClassName();
            tag = className.substring(className.lastIndexOf('.') + 1) + "." + trace[1].getMethodName();
        }
        Log.println(level < Log.VERBOSE || level > Log.ASSERT ? Log.INFO : level, tag,
                Thread.currentThread().getName() + "-" + Thread.currentThread().getId() + " :: " + msg);
    }
}
