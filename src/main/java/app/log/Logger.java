/*
 * Writes log lines to Android's system log and, when enabled, appends them to a file, tagging each
 * line with the calling class and method. All state is static. configure sets the level threshold,
 * the enabled flag and the file path, and creates the file's folder. log reads that state on every
 * call. Nothing is logged anywhere while disabled. Messages below the threshold are dropped. The
 * file is restarted once it grows past a size limit, and then the message goes to the
 * android.util.Log method that matches its level.
 */
package app.log;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;

import app.util.AppUtils;

public class Logger {

    /**
     * Master switch read by log; while false, log returns at once and writes nothing anywhere.
     */
    public static boolean enabled =false;
    /**
     * Minimum android.util.Log priority that log passes on; for example DEBUG (3) is dropped at
     * the default INFO (4).
     */
    public static int logLevel = Log.INFO;
    /**
     * File handle used only for the size check and rollover; configure assigns it only when
     * enabling.
     */
    public static File logFile;
    
    /**
     * One formatter shared by all threads; SimpleDateFormat is not thread-safe, which is why log
     * formats inside a block synchronized on it.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS");
    
    public static String logPath = null;


    /**
     * Returns "SimpleClassName.method" for stack frame 3. Frame 0 is this method, 1 is log, 2 is
     * log's caller and 3 is that caller's caller. So a call routed through an AppUtils wrapper
     * such as logValue names the code that called the wrapper. Example: a frame for class a.b.Foo,
     * method bar, gives "Foo.bar".
     */
    public static String callerName() {
        Throwable stace = new Throwable();
        stace.fillInStackTrace();
        StackTraceElement elem = stace.getStackTrace()[3];
        String className = elem.getClassName();
        // lastIndexOf gives -1 for a class with no package, so substring(0) keeps the whole name.
        int last = className.lastIndexOf(".");
        className = className.substring(last+1);
        return className+"."+elem.getMethodName();
    }
    
    /**
     * Logs out to the system along with a file for debugging
     * @param msg Message to be printed to the system log along with timestamp and the caller 
     * @param level Level of logging
     * Log.VERBOSE 	= 2
     * Log.DEBUG		= 3
     * Log.INFO		= 4
     * Log.WARN		= 5
     * Log.ERROR		= 6  
     * Log.ASSERT	= 7  
     * @return false if the message was written to the log file, true otherwise
     */
    public static boolean log(String msg, int level) {
        boolean status = true;
        if(!enabled){
            return true;
        }
        // The thread name and id tell interleaved lines from different threads apart.
        String logMessage = Thread.currentThread().getName()+"-"+Thread.currentThread().getId()+" :: "+msg;
        if(level>=logLevel) {
            if(enabled) {
                FileOutputStream fos = null;
                
                // Any exception while opening or writing is swallowed and leaves status true, so
                // this method never throws to its caller.
                try {
                    /*
                     * Flush old log and start new one if the
                     * log file size has increased means considered as old log file
                     * 
                     */
                    int LOG_SIZE_LIMIT = 1024*1024*10; // 10mb = 10*1024*1024 bytes
                    // Past the limit the file is deleted, and the append-mode stream opened below
                    // recreates it empty, so the log restarts instead of growing without bound.
                    if ( (logFile.exists()) && (logFile.length() > LOG_SIZE_LIMIT) ) {
                        Log.i("Logger", "Log file size exceeds the 1 MB limit so flushing");
                        logFile.delete();
                        logMessage = Thread.currentThread().getName() + "-" + Thread.currentThread().getId() + " :: Deleted old log started new log\n" +logMessage;
                    }
                    
                    // A stream is opened and closed on every call, so no file handle is held
                    // between calls.
                    fos  = new FileOutputStream(logPath, true);
                    String stamp;
                    synchronized (sdf) {
                        stamp = sdf.format(System.currentTimeMillis());
                    }
                    // Line layout: timestamp, caller, then the thread-prefixed message, ended by
                    // the platform line separator.
                    String log = stamp+" :: "+callerName()+" --> "+logMessage+System.getProperty("line.separator");
                    
                    fos.write(log.getBytes());
                    fos.flush();
                    status = false;
                } catch(Exception ex){
                } finally {
                    try { 
                        if(fos!=null)
                        fos.close();
                     } catch(Exception ex) {}
                }
            }
            
            // The system log is written whether or not the file write worked; ASSERT goes through
            // Log.e, and levels outside VERBOSE to ASSERT reach only the file.
            switch(level){
            case Log.VERBOSE:
                Log.v(callerName(), logMessage);
                break;
            case Log.DEBUG:
                Log.d(callerName(), logMessage);
                break;
            case Log.INFO:
                Log.i(callerName(), logMessage);
                break;
            case Log.WARN:
                Log.w(callerName(), logMessage);
                break;
            case Log.ERROR:
                Log.e(callerName(), logMessage);
                break;
            case Log.ASSERT:
            	Log.e(callerName(), logMessage);
                break;
            }
        }
        return status;
    }
    
    
    public static void configure(int _logLevel, boolean _enabled, String _path) {
    	
    	// The new settings are reported through AppUtils.logError, which writes straight to Log.e,
    	// so the report shows even when logging is being switched off.
    	AppUtils.logError(new StringBuilder().append("LOG LEVEL set is called with level = ").append(_logLevel).append(" dump = ").append(_enabled).append(" File name  = "), _path, "Logger");
  
    	logLevel = _logLevel;
    	enabled = _enabled;
    	logPath = _path;
    	
    	if(enabled){
    	
    		logFile = new File(logPath);
    		// create path if not exits
    		if( !logFile.getParentFile().exists()){
    			// mkdirs runs while this message is being built, so the folder is created only
    			// through this line; its true or false result is printed in the text.
    			Log.e("Logger", AppUtils.newBuilder("Created folder ").append(logFile.getParent()).append(" ").append( logFile.getParentFile().mkdirs()).toString());
    		}else{
    			Log.e("Logger", "Folder Already exists ");
    		}
    		
    	}
    }
}
