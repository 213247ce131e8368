/*
 * Runs the media sync service once against the test backend and checks both its signal and its
 * output. The signed-in user gets two cards, each with one PNG-typed media item whose data is the
 * card's name in Base64. The avatar repository then loads the user's cards, and a local broadcast
 * receiver collects the status extra of each completion broadcast. The service's onHandleIntent is
 * then called directly. The test expects exactly one broadcast carrying true, and an iah folder on
 * external storage holding two files whose sorted contents are the two names.
 */
package mobi.dalmetix.app.domain.services.media.job;

import static mobi.dalmetix.app.features_v3.HomeScreens.call;
import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import android.os.Environment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.backend.BackendRule;
import app.backend.SignedIn;
import app.injection.component.AppComponent;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.ArrayList;
import java.util.List;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.domain.models.User;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The media sync that profile set-up starts downloads the files of the user's cards and tells the app, by a local broadcast, that it is done. */
@RunWith(RobolectricTestRunner.class)
public class MediaSyncServiceTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void downloadsTheCardsFilesAndBroadcastsMediaSyncComplete() throws Exception {
        mobi.dalmetix.app.libraries.diskdao.room.AppDatabase.instance = null; // media that earlier tests stored count as downloaded
        User asha = SignedIn.user(backend.api(), "Asha");
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        for (String name : new String[]{"Crumbs", "Loaf"}) {
            String card = call(backend.api(), asha.userId, "POST", "/v1/users/" + asha.userId + "/avatar", "{\"name\":\"" + name + "\"}").get("_id").asText();
            call(backend.api(), asha.userId, "POST", "/v1/users/" + asha.userId + "/media", "{\"avatar_id\":\"" + card
                    + "\",\"media\":{\"mime_type\":\"image/png\",\"data\":\"" + Base64.getEncoder().encodeToString(name.getBytes()) + "\"}}");
        }
        ((AppComponent) app.appComponent).getAvatarRepository().avatarRepository.getAvatarsByUserId(asha.userId);
        List<Boolean> statuses = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add(intent.getBooleanExtra("com.myapp.extra.PARAM_MEDIA_SYNC_STATUS", false));
            }
        }, new IntentFilter("mobi.dalmetix.app.broadcast_action.MEDIA_SYNC_COMPLETE"));

        Intent sync = new Intent(app, MediaSyncService.class);
        // onHandleIntent is called directly rather than through startService, so the download work
        // runs on the test thread and ends before the looper is idled.
        Robolectric.buildService(MediaSyncService.class, sync).create().get().onHandleIntent(sync);
        // LocalBroadcastManager delivers on the main looper; idling it runs the receiver so
        // statuses is filled before the assertions.
        ShadowLooper.idleMainLooper();

        assertEquals(1, statuses.size());
        assertEquals(true, statuses.get(0));
        List<String> files = new ArrayList<>();
        for (File file : new File(Environment.getExternalStorageDirectory(), "iah").listFiles()) files.add(new String(Files.readAllBytes(file.toPath())));
        // listFiles returns files in no set order, so the contents are sorted before comparing;
        // for these names that gives Crumbs then Loaf.
        files.sort(null);
        assertEquals("[Crumbs, Loaf]", files.toString());
    }
}
