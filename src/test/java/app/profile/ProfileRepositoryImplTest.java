/*
 * Checks that a profile saved through ProfileRepositoryImpl is the current user seen by
 * UserRepositoryImpl, and that deleting it clears both. The two repositories share one user DAO
 * built over the real database with the user mappers. The user repository reads through fetchers
 * on a one-thread executor, and the stats fetcher is given a supplier of null. After each test the
 * shared database instance is closed and cleared, so the next test opens a fresh one.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.avatar.query.DbStatsFetcher;
import app.avatar.query.ProfileAvatarsFetcher;
import app.avatar.query.ProfileUserFetcher;
import app.backend.BackendClient;
import app.core.client.domain.contract.media.MediaUtil;
import app.data.dao.EntityDao;
import app.data.mapper.user.PhoneEntityToPhoneMapper;
import app.data.mapper.user.PhoneToPhoneEntityMapper;
import app.data.mapper.user.UserEntityToUserMapper;
import app.data.mapper.user.UserToUserEntityMapper;
import app.di.local.AppModule;
import app.di.local.UserRepositoryFactory;
import app.user.repository.UserRepository;
import app.user.repository.impl.UserRepositoryImpl;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.domain.models.Profile;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;

/** The signed-in profile is the one row of the user table, which UserRepository reads back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileRepositoryImplTest {

    @After
    public void closeDatabase() {
        // Checked for null because the instance may never have been opened.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    @Test
    public void storedProfileIsTheCurrentUserUntilItIsDeleted() {
        Application app = RuntimeEnvironment.getApplication();
        // This one EntityDao backs both the profile writer and the user reader below, which is why
        // the saved profile becomes the current user.
        EntityDao<User> users = UserRepositoryFactory.provideUserRepository(new AppModule(),
                AppDatabase.getInstance(app).getUserDao(), new UserToUserEntityMapper(new PhoneToPhoneEntityMapper()),
                new UserEntityToUserMapper(new PhoneEntityToPhoneMapper(), new MediaUtil()));
        ProfileRepositoryImpl profiles = new ProfileRepositoryImpl(BackendClient.apiClient(app), users, new MediaUtil());
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        app.data.repository.UserRepositoryImpl userQuery = new app.data.repository.UserRepositoryImpl(users);
        UserRepository userRepository = new UserRepositoryImpl(new ProfileUserFetcher(executor, userQuery),
                new ProfileAvatarsFetcher(executor, userQuery, null), new DbStatsFetcher(executor, () -> null));

        Profile profile = new Profile("Ada");
        profile.userId = "u-1";
        profile.avatarId = "a-1";
        // The number is a long, read back as 7700900123 to show that it survives both mappers.
        profile.phone = new Phone("primary", "+44", 7700900123L);
        profiles.saveProfile(profile);

        Profile stored = profiles.getProfile();
        assertEquals("u-1", stored.userId);
        assertEquals("Ada", stored.name);
        assertEquals("a-1", stored.avatarId);
        assertEquals(7700900123L, stored.phone.number);
        assertEquals("u-1", userRepository.getCurrentUser().userId);

        // Awaiting the delete makes it finish before the reads below, which must then find no row.
        profiles.deleteCurrentProfile().await();
        assertNull(profiles.getProfile());
        assertNull(userRepository.getCurrentUser());
    }
}
