/*
 * Builds a UserRepository on the client that BackendRule's backend serves, with real mappers. The
 * test adds a user with only a first name, then reads that user back by the returned id straight
 * through the repository's api.
 */
package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.backend.BackendClient;
import app.backend.BackendRule;
import app.core.client.domain.contract.media.MediaUtil;
import app.phone.mapper.PhoneRetrofitMapper;
import app.phone.mapper.PhoneToRetrofitMapper;
import mobi.dalmetix.app.domain.models.User;
import user.map.ProfileRetrofitMapper;
import user.map.UserMapper;
import user.map.UserRetrofitMapper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A user created through the user cloud repository is the one the server then returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserRepositoryTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private UserRepository repository;

    @Before
    public void setUp() throws Exception {
        repository = new UserRepository(BackendClient.apiClient(RuntimeEnvironment.getApplication()),
                new UserRetrofitMapper(new PhoneToRetrofitMapper()), new UserMapper(new PhoneRetrofitMapper(), new MediaUtil()),
                new ProfileRetrofitMapper(new PhoneToRetrofitMapper()), new MediaUtil());
    }

    @Test
    public void createdUserIsReadBack() {
        User user = new User();
        user.firstName = "Ada";
        // toBlocking().single() waits for the one item that add emits and fails if there are none
        // or several. The cast is needed because that item is not typed as User.
        User created = (User) repository.add(user).toBlocking().single();
        assertNotNull(created.userId);
        // The read goes through api rather than the repository, so it checks what the server
        // stored: the firstName Ada must come back as the name.
        assertEquals("Ada", repository.api.getUser(created.userId).toBlocking().value().getName());
    }
}
