/*
 * A Dagger factory that builds a new ContactsPresenterImpl on every get() call from four
 * providers. The field names don't follow their types: repositoryProvider yields a ContactStore,
 * interactorProvider a FavoriteLoader, favoritesProvider a ChatGroupLoader and navigatorProvider a
 * PreferenceHelper.
 */
package app.contacts.di;

import app.contacts.sync.ContactStore;
import app.mobile.core.main.util.prefs.PreferenceHelper;
import app.group.source.ChatGroupLoader;
import app.group.source.FavoriteLoader;

import mobi.dalmetix.app.features.contacts.presentation.ContactsPresenterImpl;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsPresenterFactory implements Factory {

    public final ContactsModule module;
    public final Provider<ContactStore> repositoryProvider;
    public final Provider<FavoriteLoader> interactorProvider;
    public final Provider<ChatGroupLoader> favoritesProvider;
    public final Provider<PreferenceHelper> navigatorProvider;

    public ContactsPresenterFactory(
            ContactsModule module,
            Provider<ContactStore> repositoryProvider,
            Provider<FavoriteLoader> interactorProvider,
            Provider<ChatGroupLoader> favoritesProvider,
            Provider<PreferenceHelper> navigatorProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.favoritesProvider = favoritesProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        // Each provider is queried once per get(); whether it returns a shared or a fresh instance
        // depends on that provider's own binding.
        ContactStore repository = repositoryProvider.get();
        FavoriteLoader interactor = interactorProvider.get();
        ChatGroupLoader favorites = favoritesProvider.get();
        PreferenceHelper navigator = navigatorProvider.get();
        // The presenter's argument order is store, favorite loader, chat group loader, preference
        // helper, so swapping providers of the same type here would go unnoticed.
        ContactsPresenterImpl presenter = new ContactsPresenterImpl(repository, interactor, favorites, navigator);
        // The object has just been constructed, so this null check cannot fail.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

}
