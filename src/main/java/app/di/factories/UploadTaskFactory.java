/*
 * Builds a SearchEvents from five dependencies: a thread pool executor, an AvatarUtil, an
 * app.user.repository UserRepository, an EventRepository and a CategoryRepository. Each is held as
 * a Provider and resolved once per get() call, so every call yields a new SearchEvents over
 * whatever the providers return at that time. A null module is reported only after all five
 * providers have run.
 */
package app.di.factories;

import app.data.util.AvatarUtil;
import app.event.usecase.CategoryRepository;
import app.event.usecase.EventRepository;
import app.event.usecase.SearchEvents;
import app.user.repository.UserRepository;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadTaskFactory implements Factory {
    public final ServiceModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    /**
     * Supplies the AvatarUtil that is passed second to SearchEvents.
     */
    public final Provider<AvatarUtil> errorHandlerProvider;
    /**
     * Supplies the app.user.repository UserRepository, not the app.event.usecase one that some
     * other factories take.
     */
    public final Provider<UserRepository> networkClientProvider;
    public final Provider<EventRepository> configProvider;
    public final Provider<CategoryRepository> repositoryProvider;

      public UploadTaskFactory(ServiceModule module, Provider<ThreadPoolExecutor> executorProvider,
                           Provider<AvatarUtil> errorHandlerProvider,
                           Provider<UserRepository> networkClientProvider,
                           Provider<EventRepository> configProvider,
                           Provider<CategoryRepository> repositoryProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.networkClientProvider = networkClientProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
      }

    @Override
    public Object get() {
        ServiceModule module = this.module;
        ThreadPoolExecutor executor = executorProvider.get();
        AvatarUtil avatarUtil = errorHandlerProvider.get();
        UserRepository userRepository = networkClientProvider.get();
        EventRepository eventRepository = configProvider.get();
        CategoryRepository categoryRepository = repositoryProvider.get();
        // Throwing null raises a NullPointerException.
        if (module == null) {
            throw null;
        }
        // The constructor takes its arguments in the order executor, avatar util, user repository,
        // event repository, category repository.
        SearchEvents uploadTask = new SearchEvents(executor, avatarUtil, userRepository, eventRepository, categoryRepository);
        Preconditions.checkNotNull(uploadTask, "Cannot return null from a non-@Nullable @Provides method");
        return uploadTask;
    }
}
