package app.contacts.di;

import app.contacts.sync.ContactStore;
import app.mobile.core.main.util.prefs.PreferenceHelper;
import app.group.source.ChatGroupLoader;
import app.group.source.FavoriteLoader;

import mobi.dalmetix.app.features.contacts.presentation.ContactsPresenterImpl;

/**
 * Builds a new ContactsPresenterImpl on every get() call, and nothing is cached here. get()
 * returns Object, so callers must cast the result.
 */
public final class ContactsPresenterFactory implements u.b.b {

    public final ContactsModule module;
    public final y.a.a<ContactStore> repositoryProvider;
    /**
     * Provider names do not match their types: interactorProvider gives a FavoriteLoader,
     * favoritesProvider a ChatGroupLoader and navigatorProvider a PreferenceHelper.
     */
    public final y.a.a<FavoriteLoader> interactorProvider;
    public final y.a.a<ChatGroupLoader> favoritesProvider;
    public final y.a.a<PreferenceHelper> navigatorProvider;

    public ContactsPresenterFactory(
            ContactsModule module,
            y.a.a<ContactStore> repositoryProvider,
            y.a.a<FavoriteLoader> interactorProvider,
            y.a.a<ChatGroupLoader> favoritesProvider,
            y.a.a<PreferenceHelper> navigatorProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.favoritesProvider = favoritesProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        ContactStore repository = repositoryProvider.get();
        FavoriteLoader interactor = interactorProvider.get();
        ChatGroupLoader favorites = favoritesProvider.get();
        PreferenceHelper navigator = navigatorProvider.get();
        ContactsPresenterImpl presenter = new ContactsPresenterImpl(repository, interactor, favorites, navigator);
        t.p.d.a.a.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

}
