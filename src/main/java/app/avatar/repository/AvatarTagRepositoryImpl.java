/*
 * Suggests tags for a text prefix near a location by asking the cloud DAO's suggestPlaces. The id
 * of the first user stored on disk goes with the request. Prefix and location must be non-null.
 */
package app.avatar.repository;

import kotlin.jvm.internal.Intrinsics;

import app.data.dao.EntityDao;
import app.data.cloud.LocationSuggestionRepository;
import app.avatar.usecase.AvatarTagRepository;

import java.util.List;

import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.User;

public final class AvatarTagRepositoryImpl implements AvatarTagRepository {

    public final LocationSuggestionRepository avatarTagCloudDao;
    public final EntityDao<User> userDiskDao;

    public AvatarTagRepositoryImpl(LocationSuggestionRepository avatarTagCloudDao, EntityDao<User> userDiskDao) {
        if (avatarTagCloudDao == null) {
            Intrinsics.checkNotNullParameter(avatarTagCloudDao, "avatarTagCloudDao");
            throw null;
        }
        if (userDiskDao == null) {
            Intrinsics.checkNotNullParameter(userDiskDao, "userDiskDao");
            throw null;
        }
        this.avatarTagCloudDao = avatarTagCloudDao;
        this.userDiskDao = userDiskDao;
    }

    @Override
    public List<String> getTagsByPrefix(String prefix, Location location) {
        String userId = null;
        if (prefix == null) {
            Intrinsics.checkNotNullParameter(prefix, "prefix");
            throw null;
        }
        if (location == null) {
            Intrinsics.checkNotNullParameter(location, "location");
            throw null;
        }
        // Only the first loaded user counts; when loadAll returns null or an empty list, userId
        // stays null and the request is sent without one.
        List<User> users = userDiskDao.loadAll();
        if (users != null && users.size() > 0) {
            Object user = users.get(0);
            // This throws if the element at index 0 is null, before its userId would be read.
            Intrinsics.checkExpressionValueIsNotNull(user, "users[0]");
            userId = ((User) user).userId;
        }
        return avatarTagCloudDao.suggestPlaces(prefix, userId, location);
    }
}
