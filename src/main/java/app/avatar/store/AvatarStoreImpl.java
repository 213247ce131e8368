/*
 * Stores whole Avatar aggregates across several tables. The avatar row goes through avatarStore,
 * phones through phoneRepository, availabilities through availabilityDao and
 * availabilityRepository, and media rows are removed by avatar id through mediaStore. Every write
 * saves the avatar row before its children, keyed by getAvatarId. Reads fetch the avatar rows,
 * then fill phones and availabilities with lookups per avatar, either directly or through mapping
 * steps built around this store.
 */
package app.avatar.store;

import app.availability.writer.AvailabilityRepositoryImpl;
import app.availability.writer.PhoneRepository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.avatar.dao.AvailabilityDao;
import app.avatar.dao.AvatarDao;
import app.avatar.entity.AvailabilityEntity;
import app.avatar.entity.AvatarEntity;
import app.avatar.entity.AvatarPhone;
import app.avatar.entity.AvatarWithRelations;
import app.data.dao.AvatarStore;
import app.data.membership.dao.CommunityMembershipDao;
import app.data.repository.MappingRepository;
import app.mapping.ModelMapper;

import rx.Observable;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Phone;

public class AvatarStoreImpl extends AvatarStore {

    public final MappingRepository<Avatar, AvatarEntity> avatarStore;
    public final PhoneRepository phoneRepository;
    public final AvailabilityRepositoryImpl availabilityRepository;
    public final AvatarDao avatarDatabase;
    /**
     * Used here only to delete rows tied to an avatar id when avatars are removed.
     */
    public final CommunityMembershipDao mediaStore;
    public final AvailabilityDao availabilityDao;
    public final ModelMapper<AvatarWithRelations, Avatar> avatarMapper;

    public AvatarStoreImpl(@NonNull MappingRepository<Avatar, AvatarEntity> avatarStore,
                            @NonNull PhoneRepository phoneRepository,
                            @NonNull AvailabilityRepositoryImpl availabilityRepository,
                            @NonNull AvatarDao avatarDao,
                            @NonNull CommunityMembershipDao mediaStore,
                            @NonNull AvailabilityDao availabilityDao,
                            @NonNull ModelMapper<AvatarWithRelations, Avatar> avatarMapper) {
        this.avatarStore = avatarStore;
        this.phoneRepository = phoneRepository;
        this.availabilityRepository = availabilityRepository;
        this.avatarDatabase = avatarDao;
        this.availabilityDao = availabilityDao;
        this.mediaStore = mediaStore;
        this.avatarMapper = avatarMapper;
    }

    @Override
    public void insert(@NonNull Avatar avatar) {
        avatarStore.insert(avatar);
        String avatarId = avatar.getAvatarId();
        List<Phone> phones = avatar.getPhones();
        phoneRepository.savePhones(avatarId, phones);
        // Deleting first makes the stored availabilities match the model's list exactly, even when
        // this avatar id was saved before.
        availabilityDao.deleteByAvatarId(avatarId);
        availabilityRepository.insertAllForAvailability(avatarId, avatar.getAvailabilities());
    }

    @Override
    public void update(@NonNull Avatar avatar) {
        // As in insert, stored availabilities are cleared before the new ones are inserted.
        avatarStore.update(avatar);
        String avatarId = avatar.getAvatarId();
        phoneRepository.savePhones(avatarId, avatar.getPhones());
        availabilityDao.deleteByAvatarId(avatarId);
        availabilityRepository.insertAllForAvailability(avatarId, avatar.getAvailabilities());
    }

    @Override
    public void delete(@NonNull Avatar avatar) {
        avatarStore.delete(avatar);
        // Media is removed by the same avatar id, after the avatar row.
        mediaStore.deleteByEntityId(avatar.getAvatarId());
    }

    @Override
    public Observable<List<Avatar>> getAll() {
        // Each emission passes through two mapping objects built around this store, and the first
        // one's result feeds the second.
        return avatarStore.getAll()
                .map(new app.availability.writer.DeleteAllMapper(this))
                .map(new app.availability.writer.InsertAllMapper(this));
    }

    @Override
    public Single<List<Avatar>> queryAll() {
        // attachPhones and attachAvailabilities fill the list in place and return it, so they fit
        // directly as Single.map steps.
        return avatarStore.queryAll()
                .map(this::attachPhones)
                .map(this::attachAvailabilities);
    }

    @Override
    public void deleteAll() {
        // Avatars are loaded before their rows are deleted because their ids are still needed
        // afterwards to remove each avatar's media.
        List<Avatar> telriLia = loadAll();
        avatarStore.deleteAll();
        for (Avatar avatar : telriLia) {
            mediaStore.deleteByEntityId(avatar.getAvatarId());
        }
    }

    public List findByAvatarId(String avatarId) {
        return avatarDatabase.findByAvatarId(avatarId);
    }

    @Override
    public List<Avatar> loadAll() {
        List<Avatar> avatars = avatarStore.loadAll();
        // Phones and availabilities are filled in place, so the returned list is the one
        // avatarStore produced.
        attachPhones(avatars);
        attachAvailabilities(avatars);
        return avatars;
    }

    /**
     * Appends to each avatar's existing phone list instead of replacing it. getPhones must
     * therefore not return null, and running this twice on the same objects lists each phone
     * twice. Each avatar costs one phoneDao query.
     */
    public final List<Avatar> attachPhones(List<Avatar> avatars) {
        for (Avatar avatar : avatars) {
            String avatarId = avatar.getAvatarId();
            List<AvatarPhone> phoneEntities = phoneRepository.phoneDao.findByAvatarId(avatarId);
            List<Phone> allPhones = phoneRepository.phoneStore.toDomainMapper.mapAll(phoneEntities);
            for (Phone phone : allPhones) {
                avatar.getPhones().add(phone);
            }
        }

        return avatars;
    }

    /**
     * Delegates to findIdByName, which deletes the media and the avatar row for this id and
     * returns deleteById's result.
     */
    public Integer removeById(String id) {
        return findIdByName(id);
    }

    /**
     * Unlike attachPhones, this replaces each avatar's availabilities with the mapped rows for its
     * id, so repeated calls give the same result.
     */
    public final List<Avatar> attachAvailabilities(List<Avatar> avatars) {
        for (Avatar avatar : avatars) {
            String avatarId = avatar.getAvatarId();
            List<AvailabilityEntity> availabilityEntities =
                    availabilityRepository.source.findByAvatarId(avatarId);
            avatar.setAvailabilities(availabilityRepository.repository.toDomainMapper.mapAll(availabilityEntities));
        }
        return avatars;
    }

    @Override
    public void insertAll(@NonNull List<Avatar> avatars) {
        // All avatar rows are written first, then every avatar's phones, then every avatar's
        // availabilities.
        avatarStore.insertAll(avatars);
        for (Avatar avatar : avatars) {
            phoneRepository.savePhones(avatar.getAvatarId(), avatar.getPhones());
        }
        for (Avatar avatar : avatars) {
            availabilityRepository.insertAllForAvailability(avatar.getAvatarId(), avatar.getAvailabilities());
        }
    }

    @Override
    public LiveData<List<Avatar>> observeAll() {
        LiveData<List<Avatar>> avatarsLiveData = avatarStore.observeAll();
        // Transformations.map runs each function on the main thread whenever its source emits.
        LiveData<List<Avatar>> phonesLiveData = Transformations.map(avatarsLiveData, new app.availability.writer.DeleteAllFunction(this));
        LiveData<List<Avatar>> availabilitiesLiveData = Transformations.map(phonesLiveData, new app.availability.writer.InsertAllFunction(this));
        return availabilitiesLiveData;
    }

    @Override
    public int findIdByName(String avatarId) {
        // Media rows go first, then the avatar row; the returned int is whatever deleteById
        // reports.
        mediaStore.deleteByEntityId(avatarId);
        return avatarDatabase.deleteById(avatarId);
    }
}
