/*
 * Supplies a CauseRepositoryImpl built from a cloud CauseRepository, a CauseStore and a
 * CommunityMembershipStore, each taken from its own provider. The constructor only stores the
 * module and the three providers. get() pulls one value from each provider, checks the module and
 * every value for null in a fixed order, and passes the three values to a new CauseRepositoryImpl,
 * so repeated calls return distinct objects.
 */
package app.cause.di;

import app.cause.repository.CauseRepositoryImpl;
import app.data.cloud.CauseRepository;
import app.data.dao.CauseStore;
import app.data.dao.CommunityMembershipStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class CauseRepositoryFactory implements Factory {
    public final CauseModule module;
    public final Provider<CauseRepository> causeCloudDao;
    public final Provider<CauseStore> causeDiskDao;
    public final Provider<CommunityMembershipStore> communityMembershipDiskDao;

    public CauseRepositoryFactory(CauseModule module, Provider<CauseRepository> causeCloudDao,
                                       Provider<CauseStore> causeDiskDao, Provider<CommunityMembershipStore> communityMembershipDiskDao) {
        this.module = module;
        this.causeCloudDao = causeCloudDao;
        this.causeDiskDao = causeDiskDao;
        this.communityMembershipDiskDao = communityMembershipDiskDao;
    }

    /**
     * All three providers are called before any check runs, so their work is done even when a
     * later check throws.
     */
    @Override public Object get() {
        CauseModule module = this.module;
        CauseRepository causeCloudDao = this.causeCloudDao.get();
        CauseStore causeDiskDao = this.causeDiskDao.get();
        CommunityMembershipStore communityMembershipDiskDao = this.communityMembershipDiskDao.get();
        // A null module ends the call with NullPointerException, although the module is not passed
        // on to the repository.
        if (module == null) {
            throw null;
        }
        // checkNotNullParameter throws an exception naming the parameter, and the throw null after
        // it runs only if that call returns.
        if (causeCloudDao == null) {
            Intrinsics.checkNotNullParameter(causeCloudDao, "causeCloudDao");
            throw null;
        }
        if (causeDiskDao == null) {
            Intrinsics.checkNotNullParameter(causeDiskDao, "causeDiskDao");
            throw null;
        }
        if (communityMembershipDiskDao == null) {
            Intrinsics.checkNotNullParameter(communityMembershipDiskDao, "communityMembershipDiskDao");
            throw null;
        }
        CauseRepositoryImpl repository = new CauseRepositoryImpl(causeCloudDao, causeDiskDao, communityMembershipDiskDao);
        // A constructor call never yields null, so this check passes and the repository is
        // returned unchanged.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
