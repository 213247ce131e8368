/*
 * Dependency-injection factory that assembles the avatar search service on every get. It pulls an
 * AvatarSearchTask, an EventAvatarSearchTask, an AddressSearchTask and a DefaultAddressTask from
 * their providers, checks the module, then hands all four to the AvatarSearchServiceImpl
 * constructor. Each call produces a new service object around whatever instances the providers
 * return.
 */
package app.avatar.di;

import app.avatar.search.AvatarSearchServiceImpl;
import app.avatar.search.api.AddressSearchTask;
import app.avatar.search.api.AvatarSearchTask;
import app.avatar.search.api.DefaultAddressTask;
import app.avatar.search.api.EventAvatarSearchTask;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideAvatarSearchServiceFactory implements Factory {
    public final AppModule module;
    /**
     * Supplies the AvatarSearchTask that the service stores as searchTask and drives from
     * searchAvatars.
     */
    public final Provider<AvatarSearchTask> userReviewsTaskProvider;
    /**
     * Supplies the EventAvatarSearchTask that the service uses for searchAvatarsAsync.
     */
    public final Provider<EventAvatarSearchTask> addTaskProvider;
    /**
     * Supplies the AddressSearchTask whose addressSearch answers findAddresses.
     */
    public final Provider<AddressSearchTask> searchTaskProvider;
    public final Provider<DefaultAddressTask> addressTaskProvider;

    public ProvideAvatarSearchServiceFactory(AppModule module, Provider<AvatarSearchTask> userReviewsTaskProvider, Provider<EventAvatarSearchTask> addTaskProvider, Provider<AddressSearchTask> searchTaskProvider, Provider<DefaultAddressTask> addressTaskProvider) {
        this.module = module;
        this.userReviewsTaskProvider = userReviewsTaskProvider;
        this.addTaskProvider = addTaskProvider;
        this.searchTaskProvider = searchTaskProvider;
        this.addressTaskProvider = addressTaskProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        AvatarSearchTask userReviewsTask = this.userReviewsTaskProvider.get();
        EventAvatarSearchTask addTask = this.addTaskProvider.get();
        AddressSearchTask searchTask = this.searchTaskProvider.get();
        // All four providers run before the module check, so a null module fails only after each
        // has produced an instance.
        DefaultAddressTask addressTask = this.addressTaskProvider.get();
        if (module == null) {
            throw null;
        }
        // Arguments follow the constructor's parameter order: search task, event search task,
        // address search task, default address task.
        AvatarSearchServiceImpl avatarSearchService = new AvatarSearchServiceImpl(userReviewsTask, addTask, searchTask, addressTask);
        Preconditions.checkNotNull(avatarSearchService, "Cannot return null from a non-@Nullable @Provides method");
        return avatarSearchService;
    }
}
