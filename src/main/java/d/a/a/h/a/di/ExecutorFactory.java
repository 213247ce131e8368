package d.a.a.h.a.di;

import d.a.a.h.a.domain.AddressDataSource;
import d.a.a.h.a.domain.AddressSearchTask;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * get() builds an AddressSearchTask, not an executor, and makes a new one per call from the thread
 * pool and address data source.
 */
public final class ExecutorFactory implements u.b.b {
    public final ProvidersModule module;
    public final y.a.a<ThreadPoolExecutor> executorProvider;
    public final y.a.a<AddressDataSource> dependencyProvider;

    public ExecutorFactory(ProvidersModule module,
                                                      y.a.a<ThreadPoolExecutor> executorProvider,
                                                       y.a.a<AddressDataSource> dependencyProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Object get() {
        // Both providers are queried on every get().
        ThreadPoolExecutor executor = executorProvider.get();
        AddressDataSource dependency = dependencyProvider.get();
        AddressSearchTask task = new AddressSearchTask(executor, dependency);
        t.p.d.a.a.a(task, "Cannot return null from a non-@Nullable @Provides method");
        return task;
    }
}
