/*
 * Runs one background download of the current user's data and picks which part from an integer
 * "entity" extra set by start. start takes a ListItemKind, stores its ordinal in the extras and
 * schedules an immediate job tagged DOWN_SYNC_JOB. onRunJob reads that ordinal and calls syncUser,
 * syncAvatars or syncJoinedEvents. Each of these looks up the current user first and does nothing
 * when there is none.
 */
package app.jobs.sync;

import android.util.Log;

import android.app.Application;

import app.injection.component.AppComponent;
import app.user.repository.UserRepository;
import app.event.EventRepository;
import app.feed.callbacks.ListItemListener.ListItemKind;
import app.domain.repository.AvatarsFetcher;
import app.domain.repository.UserFetcher;
import app.mobile.core.main.util.prefs.PreferenceHelper;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import rx.Single;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.domain.models.User;

import app.log.Logger;

public final class SyncEntityJob extends Job {
  public UserFetcher syncUserUseCase;

  public AvatarsFetcher syncAvatarsUseCase;

  public UserRepository dbAccessManager;

  public EventRepository eventManager;

  public PreferenceHelper preferenceHelper;

  public final void syncAvatars() {
    User user = this.dbAccessManager.getCurrentUser();
    if (user != null) {
      String currentUserId = user.userId;
      this.syncAvatarsUseCase.avatarRepository.getAvatarsByUserId(currentUserId);
      this.preferenceHelper.putBoolean("pref_11", true);
    }
  }

  public final void syncJoinedEvents() {
    User user = this.dbAccessManager.getCurrentUser();
    if (user != null) {
      rx.Single joinedEvents = this.eventManager.getJoinedEvents(user.userId);
      // Subscribing with no callbacks discards whatever value joinedEvents emits, so nothing from
      // it reaches onRunJob.
      joinedEvents.subscribe();
    }
  }

  public final void syncUser() {
    User user = this.dbAccessManager.getCurrentUser();
    if (user != null) {
      String currentUserId = user.userId;
      this.syncUserUseCase.userRepository.getUserById(currentUserId);
      this.preferenceHelper.putBoolean("pref_14", true);
    }
  }

  public SyncEntityJob(Application application) {
    super();
    AppComponent app = (AppComponent) ((IamHereApplication) application).appComponent;
    this.syncUserUseCase = app.getUserRepository();
    this.syncAvatarsUseCase = app.getAvatarRepository();
    this.dbAccessManager = app.getLocationServices();
    this.eventManager = app.cacheManager.get();
    this.preferenceHelper = app.chatGroupListProvider.get();
  }

  @Override
  public Result onRunJob(Params params) {
    try {
      // A missing "entity" extra defaults to 0, so the job then syncs the user.
      int entity = params.getExtras().getInt("entity", 0);
      Logger.log("Scheduling for entity>>> " + entity, Log.ERROR);
      // Only ordinals 0, 1 and 4 have a branch, and any other value does nothing and returns
      // SUCCESS. For example, start(kind) with kind.ordinal() == 4 leads here to syncJoinedEvents.
      switch(entity) {
        case 0:
          // USER
          syncUser();
          break;
        case 1:
          // AVATAR
          syncAvatars();
          break;
        case 4:
          // JOINED_EVENT
          syncJoinedEvents();
          break;
      }
    } catch(Exception e) {
      e.printStackTrace();
      return Result.RESCHEDULE;
    }
    return Result.SUCCESS;
  }

  public static final void start(ListItemKind entity) {
    Logger.log("Scheduling for entity " + entity.ordinal(), Log.ERROR);
    PersistableBundleCompat inputData = new PersistableBundleCompat();
    int ordinal = entity.ordinal();
    inputData.putInt("entity", ordinal);
    JobRequest.Builder workRequest = new JobRequest.Builder("DOWN_SYNC_JOB");
    // A RESCHEDULE result from onRunJob is retried with a linear backoff based on 60000 ms, which
    // is one minute.
    workRequest.setBackoffCriteria(60000L, JobRequest.BackoffPolicy.LINEAR);
    workRequest.addExtras(inputData);
    // startNow asks for the job to run as soon as possible instead of within an execution window.
    workRequest.startNow();
    workRequest.build().schedule();
  }
}
