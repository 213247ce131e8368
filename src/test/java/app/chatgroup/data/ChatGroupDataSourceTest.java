package app.chatgroup.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import app.backend.BackendClient;
import app.backend.BackendRule;
import app.cloud.chatgroup.ChatGroupMapper;
import mobi.dalmetix.app.domain.models.ChatGroup;
import mobi.dalmetix.app.libraries.clouddao.retrofit.chatgroup.models.ChatGroupResponseRetrofit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;

/** Chat groups of the Applozic REST API, read and deleted through the chat group data source. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatGroupDataSourceTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private ChatGroupDataSource source;

    @Before
    public void setUp() throws Exception {
        source = new ChatGroupDataSource(BackendClient.chatClient(RuntimeEnvironment.getApplication()), new ChatGroupMapper());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void listedGroupIsMappedAndDeletedOnce() {
        backend.api().addChatGroup("cg-1", "Bakery neighbours", "u1");
        ChatGroupResponseRetrofit listed = source.chatGroupsApi.getChatGroups().toBlocking().single();
        List<ChatGroup> groups = source.chatGroupMapper.map(listed.getChatGroupRetrofits());
        assertEquals(1, groups.size());
        assertEquals("Bakery neighbours", groups.get(0).groupName);

        source.chatGroupsApi.deleteGroup("cg-1").toBlocking().value();
        assertTrue(source.chatGroupsApi.getChatGroups().toBlocking().single().getChatGroupRetrofits().isEmpty());
        try {
            source.chatGroupsApi.deleteGroup("cg-1").toBlocking().value();
            fail("a deleted group is gone");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }
}
