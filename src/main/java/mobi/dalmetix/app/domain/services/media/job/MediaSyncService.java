/*
 * Background IntentService that runs four media sync tasks in turn on one folder of external
 * storage, then broadcasts whether they finished without an exception. onCreate builds the tasks
 * from the application's dependency component, each with an executor, the media repository and one
 * other repository or store, before any intent is handled. onHandleIntent calls syncMedia on each
 * in a fixed order and reports the outcome through a local broadcast.
 */
package mobi.dalmetix.app.domain.services.media.job;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics.AnalyticsTracker;
import app.injection.component.AppComponent;
import app.post.PostRepository;
import app.media.detach.AvatarMediaSyncTask;
import app.media.detach.CauseMediaSyncTask;
import app.media.detach.EventMediaSyncTask;
import app.media.detach.PostMediaSyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.IamHereApplication;
import dagger.internal.Preconditions;

public class MediaSyncService extends IntentService {

  public PostMediaSyncTask mediaCleanupTask;

  public CauseMediaSyncTask mediaDeleteTask;

  public EventMediaSyncTask mediaDownloadTask;

  public AvatarMediaSyncTask mediaUploadTask;

  public AnalyticsTracker crashReporter;

  public MediaSyncService() {
    super("MediaSyncService");
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The component comes from the application object, so this cast requires the app to run as
    // IamHereApplication.
    AppComponent appComp = (AppComponent) ((IamHereApplication) getApplication()).appComponent;

    ThreadPoolExecutor executor = appComp.executorProvider.get();
    PostRepository postRepository = appComp.postService();
    // Dagger's checkNotNull throws a NullPointerException carrying this message when the value is
    // null.
    Preconditions.checkNotNull(postRepository, "Cannot return null from a non-@Nullable @Provides method");
    PostMediaSyncTask cleanupTask =
        new PostMediaSyncTask(executor, postRepository, appComp.mediaRepositoryProvider.get());
    Preconditions.checkNotNull(cleanupTask, "Cannot return null from a non-@Nullable @Provides method");
    mediaCleanupTask = cleanupTask;

    CauseMediaSyncTask deleteTask = new CauseMediaSyncTask(appComp.executorProvider.get(),
        appComp.causeRepositoryProvider.get(), appComp.mediaRepositoryProvider.get());
    Preconditions.checkNotNull(deleteTask, "Cannot return null from a non-@Nullable @Provides method");
    mediaDeleteTask = deleteTask;

    EventMediaSyncTask downloadTask = new EventMediaSyncTask(appComp.executorProvider.get(),
        appComp.eventRepositoryProvider.get(), appComp.mediaRepositoryProvider.get());
    Preconditions.checkNotNull(downloadTask, "Cannot return null from a non-@Nullable @Provides method");
    mediaDownloadTask = downloadTask;

    AvatarMediaSyncTask uploadTask = new AvatarMediaSyncTask(appComp.executorProvider.get(),
        appComp.avatarStore(), appComp.mediaRepositoryProvider.get());
    Preconditions.checkNotNull(uploadTask, "Cannot return null from a non-@Nullable @Provides method");
    mediaUploadTask = uploadTask;

    // Used in onHandleIntent to record an exception from any of the four syncs.
    crashReporter = appComp.crashReporterProvider.get();
  }

  @Override
  public void onHandleIntent(@Nullable Intent intent) {
    // status stays true only if all four syncMedia calls return without throwing.
    boolean status = true;
    try {
      // If the external storage root is /sdcard, dirPath becomes /sdcard/iah/, the same folder
      // passed to every task.
      String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/iah/";
      // Order is post, cause, event, then avatar; since they share one try block, an exception in
      // one skips the ones after it in this run.
      mediaCleanupTask.syncMedia(dirPath);
      mediaDeleteTask.syncMedia(dirPath);
      mediaDownloadTask.syncMedia(dirPath);
      mediaUploadTask.syncMedia(dirPath);
    } catch (Exception exc) {
      exc.printStackTrace();
      crashReporter.recordException(exc);
      status = false;
    }
    // The broadcast goes out whether or not sync succeeded; receivers read the boolean extra to
    // tell the two apart.
    Intent localIntent = new Intent("mobi.dalmetix.app.broadcast_action.MEDIA_SYNC_COMPLETE");
    localIntent.putExtra("com.myapp.extra.PARAM_MEDIA_SYNC_STATUS", status);
    LocalBroadcastManager.getInstance(this)
        .sendBroadcast(localIntent);
  }
}
