/*
 * Function object that fetches the addresses of the first user in a captured list, using the
 * address cloud DAO held by the owning UsersHandler's enclosing instance.
 */
package app.category.sync;

import a0.t.d.Intrinsics;
import app.address.AddressCloudDao;
import app.network.address.AddressCloudDaoImpl;
import g0.e0.n;
import java.util.List;
import mobi.dalmetix.app.domain.models.User;

public final class UserAddressMapper<T, R> implements n {
    public final UserAddressLoader.UsersHandler owner;
    public final List users;

    public UserAddressMapper(UserAddressLoader.UsersHandler handler, List list) {
        this.owner = handler;
        this.users = list;
    }

    // Loads the addresses of the first user in the list.
    @Override
    public Object a(Object obj) {
        AddressCloudDao addressCloudDao = this.owner.this$0.addressCloudDao;
        // The list must hold at least one user, or get(0) throws; only index 0 is read.
        Object firstUser = this.users.get(0);
        Intrinsics.a(firstUser, "users[0]");
        String userId = ((User) firstUser).userId;
        // The DAO must be an AddressCloudDaoImpl, because its api and mapper fields are read
        // directly.
        AddressCloudDaoImpl addressCloudDaoImpl = (AddressCloudDaoImpl) addressCloudDao;
        return addressCloudDaoImpl.api.getAddresses(userId).c(addressCloudDaoImpl.mapper::map);
    }
}
