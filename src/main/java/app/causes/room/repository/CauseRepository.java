/*
 * Cause store whose reads hand off to a MappingRepository as LiveData, Observable, Single or a
 * plain list. Its writes map each domain Cause to CauseRoom through that repository's toRoomMapper
 * and call its dao. update and deleteAll also remove community memberships keyed by cause id,
 * while insert, insertAll and delete touch only cause rows. Null arguments, null ids and null
 * delegate results are rejected through Kotlin's Intrinsics checks before any write that depends
 * on them.
 */
package app.causes.room.repository;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import app.mapping.ModelMapper;
import app.data.repository.MappingRepository;
import app.cause.dao.CauseDetailsDao;
import app.data.cause.room.CauseRoom;
import app.data.cause.room.CauseWithMedia;
import app.data.membership.dao.CommunityMembershipDao;
import app.data.dao.CauseStore;

import rx.Observable;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.Cause;

public final class CauseRepository extends CauseStore {
    public final MappingRepository<Cause, CauseRoom> baseCauseDao;
    public final CauseDetailsDao causeRoomDao;
    public final CommunityMembershipDao communityMembershipRoomDao;
    public final ModelMapper<CauseWithMedia, Cause> toCauseMapper;

    /**
     * checkNotNullParameter throws on the null it is given, so the throw null after it is not
     * reached and no field is assigned.
     */
    public CauseRepository(MappingRepository<Cause, CauseRoom> mappingRepository, CauseDetailsDao causeRoomDao, CommunityMembershipDao communityMembershipRoomDao, ModelMapper<CauseWithMedia, Cause> toCauseMapper) {
        if (mappingRepository == null) {
            Intrinsics.checkNotNullParameter(mappingRepository, "baseCauseDao");
            throw null;
        } else if (causeRoomDao == null) {
            Intrinsics.checkNotNullParameter(causeRoomDao, "causeRoomDao");
            throw null;
        } else if (communityMembershipRoomDao == null) {
            Intrinsics.checkNotNullParameter(communityMembershipRoomDao, "communityMembershipRoomDao");
            throw null;
        } else if (toCauseMapper == null) {
            Intrinsics.checkNotNullParameter(toCauseMapper, "toCauseMapper");
            throw null;
        } else {
            this.baseCauseDao = mappingRepository;
            this.causeRoomDao = causeRoomDao;
            this.communityMembershipRoomDao = communityMembershipRoomDao;
            this.toCauseMapper = toCauseMapper;
        }

    }

    @Override
    public LiveData<List<Cause>> observeAll() {
        LiveData<List<Cause>> observeAll = this.baseCauseDao.observeAll();
        // Throws if the delegate returned null, so callers never receive a null LiveData; the
        // other read methods check in the same way.
        Intrinsics.checkExpressionValueIsNotNull(observeAll, "baseCauseDao.allLiveData");
        return observeAll;
    }

    @Override
    public void delete(Cause obj) {
        Cause cause = (Cause) obj;
        if (cause == null) {
            Intrinsics.checkNotNullParameter(cause, "cause");
            throw null;
        }
        MappingRepository<Cause, CauseRoom> mappingRepository = this.baseCauseDao;
        // Only the cause row is deleted, and its community memberships are kept, unlike in update.
        mappingRepository.dao.delete(mappingRepository.toRoomMapper.map(cause));
    }

    @Override
    public void update(Cause obj) {
        Cause cause = (Cause) obj;
        if (cause == null) {
            Intrinsics.checkNotNullParameter(cause, "cause");
            throw null;
        }
        CommunityMembershipDao communityMembershipDao = this.communityMembershipRoomDao;
        String str = cause.causeId;
        // A null causeId reaches throwNpe before any membership or cause row is touched.
        if (str != null) {
            // Memberships for the cause are deleted before the row is updated, so they are cleared
            // even if the update then fails.
            communityMembershipDao.deleteByEntityId(str);
            MappingRepository<Cause, CauseRoom> mappingRepository = this.baseCauseDao;
            mappingRepository.dao.update(mappingRepository.toRoomMapper.map(cause));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void deleteAll() {
        // The causes are read before deleting, because their ids are needed for the membership
        // cleanup and are gone once the rows are deleted.
        List<Cause> causes = loadAll();
        this.baseCauseDao.deleteAll();
        for (Cause cause : causes) {
            CommunityMembershipDao communityMembershipDao = this.communityMembershipRoomDao;
            String str = cause.causeId;
            if (str != null) {
                communityMembershipDao.deleteByEntityId(str);
            } else {
                // A cause with a null id stops the loop here, after all cause rows are deleted and
                // after memberships of the causes before it were removed.
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public Observable<List<Cause>> getAll() {
        Observable<List<Cause>> all = this.baseCauseDao.getAll();
        Intrinsics.checkExpressionValueIsNotNull(all, "baseCauseDao.all");
        return all;
    }

    @Override
    public void insert(Cause obj) {
        Cause cause = (Cause) obj;
        if (cause == null) {
            Intrinsics.checkNotNullParameter(cause, "cause");
            throw null;
        }
        MappingRepository<Cause, CauseRoom> mappingRepository = this.baseCauseDao;
        mappingRepository.dao.insert(mappingRepository.toRoomMapper.map(cause));
    }

    @Override
    public Single<List<Cause>> queryAll() {
        Single<List<Cause>> queryAll = this.baseCauseDao.queryAll();
        Intrinsics.checkExpressionValueIsNotNull(queryAll, "baseCauseDao.allSingle");
        return queryAll;
    }

    @Override
    public List<Cause> loadAll() {
        List<Cause> loadAll = this.baseCauseDao.loadAll();
        Intrinsics.checkExpressionValueIsNotNull(loadAll, "baseCauseDao.allSync");
        return loadAll;
    }

    @Override
    public void insertAll(List<Cause> list) {
        if (list != null) {
            MappingRepository<Cause, CauseRoom> mappingRepository = this.baseCauseDao;
            // The whole list is mapped with mapAll and written in one insertAll call, and an empty
            // list is passed through unchanged.
            mappingRepository.dao.insertAll(mappingRepository.toRoomMapper.mapAll(list));
            return;
        }
        Intrinsics.checkNotNullParameter(list, "causes");
        throw null;
    }
}
