/*
 * Adapts a MappingRepository of Phone models to the EntityDao contract. The generic insert,
 * update, delete and read methods pass straight to phoneStore, while savePhones writes phone rows
 * tagged with an owning avatar id through phoneDao. phoneStore also supplies the mappers that
 * AvatarStoreImpl uses when it reads phones back by avatar.
 */
package app.availability.writer;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.avatar.dao.PhoneDao;
import app.avatar.entity.AvatarPhone;
import app.data.dao.EntityDao;
import app.data.repository.MappingRepository;

import rx.Observable;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.Phone;

public class PhoneRepository implements EntityDao<Phone> {

    public final MappingRepository<Phone, AvatarPhone> phoneStore;
    public final PhoneDao phoneDao;

    public PhoneRepository(@NonNull MappingRepository<Phone, AvatarPhone> phoneStore, @NonNull PhoneDao phoneDao) {
        this.phoneStore = phoneStore;
        this.phoneDao = phoneDao;
    }


    @Override
    public void insert(@NonNull Phone phone) {
        phoneStore.insert(phone);
    }

    @Override
    public void update(@NonNull Phone phone) {
        phoneStore.update(phone);
    }

    @Override
    public void delete(@NonNull Phone phone) {
        phoneStore.delete(phone);
    }

    @Override
    public Observable<List<Phone>> getAll() {
        return phoneStore.getAll();
    }

    @Override
    public void insertAll(@NonNull List<Phone> phones) {
        phoneStore.insertAll(phones);
    }

    @Override
    public List<Phone> loadAll() {
        return phoneStore.loadAll();
    }

    @Override
    public Single<List<Phone>> queryAll() {
        return phoneStore.queryAll();
    }

    @Override
    public LiveData<List<Phone>> observeAll() {
        return phoneStore.observeAll();
    }

    /**
     * Maps the whole list to AvatarPhone rows first, then stamps each row with avatarId before
     * inserting it, so every stored row carries its owner. Rows are only added here; nothing
     * already stored for avatarId is touched.
     */
    public void savePhones(@NonNull String avatarId, @NonNull List<Phone> phones) {
        List<AvatarPhone> avatarPhones = phoneStore.toRoomMapper.mapAll(phones);
        for (AvatarPhone avatarPhone : avatarPhones) {
            avatarPhone.setAvatarId(avatarId);
            phoneDao.insert(avatarPhone);
        }
    }

    @Override
    public void deleteAll() {

    }
}
