package app.avatar.repository;

import a0.t.d.i;

import app.address.AddressCloudDaoImpl;
import app.address.AddressCloudDao;

import g0.e0.n;

import java.util.List;

import mobi.dalmetix.app.domain.models.User;

public final class UserAddressesMapper<T, R> implements n {
    public final AddressRepositoryImpl.AddressLoader owner;
    public final List users;

    @Override
    public Object a(Object o) {
        // The incoming list is not read. The user id comes from users, which must be non-empty or
        // get(0) throws.
        List list = (List) o;
        AddressCloudDao addressCloudDao = owner.this$0.addressCloudDao;
        Object user = users.get(0);
        i.a(user, "users[0]");
        String userId = ((User) user).userId;
        // The DAO must be an AddressCloudDaoImpl, since its api and converter are used directly.
        AddressCloudDaoImpl cloudDao = (AddressCloudDaoImpl) addressCloudDao;
        return cloudDao.api.getAddresses(userId).c(cloudDao.converter::map);
    }

    public UserAddressesMapper(AddressRepositoryImpl.AddressLoader owner, List users) {
        this.owner = owner;
        this.users = users;
    }
}
