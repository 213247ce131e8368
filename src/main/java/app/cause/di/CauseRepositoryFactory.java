package app.cause.di;

import app.cause.repository2.CauseRepositoryImpl;
import app.data.repository3.CauseRepository;
import app.data.dao.CauseStore;
import app.data.dao.CommunityMembershipStore;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a CauseRepositoryImpl from a cloud source, a disk store and a community membership store.
 * Each get() builds a new one.
 */
public final class CauseRepositoryFactory implements u.b.b {
    public final CauseModule module;
    public final y.a.a<CauseRepository> causeCloudDao;
    public final y.a.a<CauseStore> causeDiskDao;
    public final y.a.a<CommunityMembershipStore> communityMembershipDiskDao;

    public CauseRepositoryFactory(CauseModule module, y.a.a<CauseRepository> causeCloudDao,
                                       y.a.a<CauseStore> causeDiskDao, y.a.a<CommunityMembershipStore> communityMembershipDiskDao) {
        this.module = module;
        this.causeCloudDao = causeCloudDao;
        this.causeDiskDao = causeDiskDao;
        this.communityMembershipDiskDao = communityMembershipDiskDao;
    }

    /**
     * The providers are read first, then checked in declaration order. The first null value is
     * named and a NullPointerException follows. The module is checked but not used.
     */
    @Override public Object get() {
        CauseModule module = this.module;
        CauseRepository causeCloudDao = this.causeCloudDao.get();
        CauseStore causeDiskDao = this.causeDiskDao.get();
        CommunityMembershipStore communityMembershipDiskDao = this.communityMembershipDiskDao.get();
        if (module == null) {
            throw null;
        }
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
        t.p.d.a.a.a(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
