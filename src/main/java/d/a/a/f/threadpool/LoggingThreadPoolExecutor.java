package d.a.a.f.threadpool;

import app.log.AppLog;

import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * ThreadPoolExecutor that logs each task at verbose level before and after it runs, with the
 * worker thread name, the task and the active thread count, and logs failures at error level.
 * Construction and scheduling are those of the base class, and terminated only defers to it.
 */
public class LoggingThreadPoolExecutor extends ThreadPoolExecutor {

    public LoggingThreadPoolExecutor(int corePoolSize,
                              int maximumPoolSize,
                              long keepAliveTime,
                              TimeUnit unit,
                              BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    @Override
    public void terminated() {
        super.terminated();
    }

    @Override
    public void afterExecute(Runnable r, Throwable throwable) {
        super.afterExecute(r, throwable);
        AppLog.log("ThreadPool :: afterExecute :: Runnable " + r + " Active count " + getActiveCount(), Log.VERBOSE);

        // Only exceptions that escape run() arrive here; tasks passed through submit() keep their
        // exception inside the Future, so those are not logged.
        if (throwable != null) {
            AppLog.log("ThreadPool :: afterExecute :: Exception " + throwable.getMessage(), Log.ERROR);
            throwable.printStackTrace();
        }
    }

    @Override
    public void beforeExecute(Thread thread, Runnable r) {
        AppLog.log(new StringBuilder("ThreadPool :: beforeExecute :: ")
                .append(thread.getName())
                .append(" Runnable ")
                .append(r)
                .append(" Active count ")
                .append(getActiveCount())
                .toString(), Log.VERBOSE);
        super.beforeExecute(thread, r);
    }
}
