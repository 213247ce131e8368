/*
 * Returns the CommunityMembershipDao exposed by the app database, resolving the database provider
 * on each get() call.
 */
package app.di.local;

import app.data.membership.dao.CommunityMembershipDao;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import dagger.internal.Preconditions;

public final class LocalDaoFactory implements Factory<CommunityMembershipDao> {
    public final AppModule module;
    public final Provider<AppDatabase> databaseProvider;

    public LocalDaoFactory(final AppModule module, final Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CommunityMembershipDao get() {
        // Resolved ahead of the module check, so the database provider runs even if the module
        // turns out null and the call then throws.
        AppDatabase database = databaseProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        CommunityMembershipDao dao = database.getCommunityMembershipDao();
        Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
