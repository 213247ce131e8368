/*
 * Builds a new LoggingThreadPoolExecutor on each get from ThreadPoolModule's core count and
 * keep-alive unit, logging the core count first.
 */
package app.di.subcomponents;

import app.log.AppLog;
import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;

import d.a.a.f.threadpool.LoggingThreadPoolExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThreadPoolExecutorProvider implements Factory {
    public final ThreadPoolModule module;

    public ThreadPoolExecutorProvider(ThreadPoolModule threadPoolModule) {
        this.module = threadPoolModule;
    }

    @Override
    public Object get() {
        ThreadPoolModule threadPoolModule = this.module;
        if (threadPoolModule == null) {
            throw null;
        }
        // Logged at Log.ERROR priority; on an 8-core device the message reads "ThreadPool :: CORES
        // 8".
        AppLog.log(new StringBuilder("ThreadPool :: CORES ").append(ThreadPoolModule.CORE_COUNT)
          .toString(), Log.ERROR);
        int i = ThreadPoolModule.CORE_COUNT;
        // CORE_COUNT is passed twice, followed by 1 and KEEP_ALIVE_UNIT, so on 8 cores the call is
        // (8, 8, 1, SECONDS, queue). The no-argument LinkedBlockingQueue has a capacity of
        // Integer.MAX_VALUE.
        LoggingThreadPoolExecutor threadPoolExecutor = new LoggingThreadPoolExecutor(i, i, 1,
                ThreadPoolModule.KEEP_ALIVE_UNIT, new LinkedBlockingQueue());
        Preconditions.checkNotNull((Object) threadPoolExecutor,
                "Cannot return null from a non-@Nullable @Provides method");
        return threadPoolExecutor;
    }
}
