/*
 * Holds the values ThreadPoolExecutorProvider reads when it builds its executor.
 */
package app.di.subcomponents;

import java.util.concurrent.TimeUnit;

public class ThreadPoolModule {

    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
    /**
     * CORE_COUNT is not final and is read on each get, so reassigning it changes executors created
     * afterwards.
     */
    public static int CORE_COUNT = Runtime.getRuntime().availableProcessors();
}
