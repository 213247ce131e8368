package app.cloud.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import app.backend.BackendClient;
import app.backend.BackendRule;
import app.community.mapper.dto.CommunityMapper;
import app.community.mapper.dto.CommunitySuggestionMapper;
import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.CommunitySuggestion;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.api.AvatarApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvatarRetrofit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;

/** Finding, joining and leaving a community through the community cloud DAO. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommunityDataSourceTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Retrofit retrofit;
    private CommunityDataSource source;

    /** For the mappers these calls do not reach. */
    @SuppressWarnings("rawtypes")
    private static final Mapper UNUSED = new Mapper() {
        @Override
        public Object map(Object item) {
            throw new AssertionError("not reached by this test");
        }
    };

    @SuppressWarnings("unchecked")
    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("mobi.dalmetix.app.prefs", Context.MODE_PRIVATE).edit().putString("applozic_user_id", "u9").commit();
        retrofit = BackendClient.apiClient(context);
        source = new CommunityDataSource(retrofit, UNUSED, UNUSED, UNUSED, new CommunityMapper(), new CommunitySuggestionMapper(),
                UNUSED, UNUSED, UNUSED, UNUSED, UNUSED, UNUSED, UNUSED, UNUSED, UNUSED, UNUSED, UNUSED);
    }

    @Test
    public void suggestedCommunityIsJoinedThenLeft() {
        List<CommunitySuggestion> found = source.getCommunitySuggestions(0.0, 0.0, "neighb");
        assertEquals(1, found.size());
        assertEquals("Neighbourhood", found.get(0).getName());

        AvatarRetrofit avatar = new AvatarRetrofit();
        avatar.setName("Eve");
        avatar.setAvatarType("people");
        String avatarId = retrofit.create(AvatarApi.class).createAvatar("u9", avatar).toBlocking().single().getAvatarId();
        assertFalse(source.getCommunityById("neighbourhood", null).toBlocking().single().isMember);

        source.getAvatarMapForLocation("neighbourhood", avatarId, AvatarType.AVATAR_TYPE_PEOPLE, null, null).toBlocking().single();
        assertTrue(source.getCommunityById("neighbourhood", null).toBlocking().single().isMember);

        source.getAvatarMap("neighbourhood", avatarId, AvatarType.AVATAR_TYPE_PEOPLE).toBlocking().single();
        assertFalse(source.getCommunityById("neighbourhood", null).toBlocking().single().isMember);
    }
}
