/*
 * Implements the CommunityMembershipStore contract by delegating to a MappingRepository that pairs
 * the domain model with its Room entity. Writes of one item or a list convert models to entities
 * with that repository's toEntityMapper and call its dao directly, while deleteAll and each read
 * method (getAll, loadAll, queryAll, observeAll) are passed on unchanged to the mapping
 * repository.
 */
package app.community.membership.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.data.dao.CommunityMembershipStore;
import app.data.repository.MappingRepository;
import app.data.membership.dao.CommunityMembershipDao;
import app.community.membership.entity.CommunityMembershipEntity;

import rx.Observable;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.CommunityMembership;

public class CommunityMembershipRepository extends CommunityMembershipStore {
    /**
     * Public and fixed at construction; every method routes through this one instance, so it
     * supplies the mapper and DAO used for all membership access.
     */
    public final MappingRepository<CommunityMembership, CommunityMembershipEntity> repository;

    // The DAO argument is accepted but not kept; all access goes through the mapping repository.
    public CommunityMembershipRepository(@NonNull MappingRepository<CommunityMembership, CommunityMembershipEntity> repository,
                                         @NonNull CommunityMembershipDao dao) {
        this.repository = repository;
    }

    // Single-item writes map the model to its entity and go straight to the DAO.
    @Override
    public void update(@NonNull CommunityMembership item) {
        repository.dao.update(repository.toEntityMapper.map(item));
    }

    @Override
    public void insert(@NonNull CommunityMembership item) {
        repository.dao.insert(repository.toEntityMapper.map(item));
    }

    @Override
    public void delete(@NonNull CommunityMembership item) {
        repository.dao.delete(repository.toEntityMapper.map(item));
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }

    @Override
    public Observable<List<CommunityMembership>> getAll() {
        return repository.getAll();
    }

    @Override
    public void insertAll(@NonNull List<CommunityMembership> items) {
        // mapAll converts the whole list before the single insertAll call, so the DAO receives all
        // entities in one batch.
        repository.dao.insertAll(repository.toEntityMapper.mapAll(items));
    }

    @Override
    public List<CommunityMembership> loadAll() {
        return repository.loadAll();
    }

    @Override
    public Single<List<CommunityMembership>> queryAll() {
        return repository.queryAll();
    }

    @Override
    public LiveData<List<CommunityMembership>> observeAll() {
        return repository.observeAll();
    }
}
