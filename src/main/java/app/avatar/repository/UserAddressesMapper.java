package app.avatar.repository;

import app.address.AddressCloudDao;
import app.data.cloud.AddressRepository;

import rx.functions.Func1;

import java.util.List;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.User;

public final class UserAddressesMapper implements Func1<List<User>, rx.Observable<List<Address>>> {
    public final AddressRepository addressCloudDao;
    public final User user;

    @Override
    public rx.Observable<List<Address>> call(List<User> o) {
        // The incoming list is not read: the addresses are those of the user given here.
        String userId = user.userId;
        // The DAO must be an AddressCloudDao, since its api and converter are used directly.
        AddressCloudDao cloudDao = (AddressCloudDao) addressCloudDao;
        return cloudDao.api.getAddresses(userId).map(cloudDao.converter::map);
    }

    public UserAddressesMapper(AddressRepository addressCloudDao, User user) {
        this.addressCloudDao = addressCloudDao;
        this.user = user;
    }
}
