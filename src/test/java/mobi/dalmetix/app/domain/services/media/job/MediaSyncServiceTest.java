package mobi.dalmetix.app.domain.services.media.job;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.backend.BackendRule;
import app.backend.SignedIn;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The media sync that profile set-up starts tells the app, by a local broadcast, that it is done. */
@RunWith(RobolectricTestRunner.class)
public class MediaSyncServiceTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void broadcastsMediaSyncComplete() throws Exception {
        SignedIn.user(backend.api(), "Asha");
        Context app = RuntimeEnvironment.getApplication();
        List<Boolean> statuses = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add(intent.getBooleanExtra("com.myapp.extra.PARAM_MEDIA_SYNC_STATUS", false));
            }
        }, new IntentFilter("mobi.dalmetix.app.broadcast_action.MEDIA_SYNC_COMPLETE"));

        Intent sync = new Intent(app, MediaSyncService.class);
        Robolectric.buildService(MediaSyncService.class, sync).create().get().onHandleIntent(sync);
        ShadowLooper.idleMainLooper();

        assertEquals(1, statuses.size());
        assertEquals(true, statuses.get(0));
    }
}
