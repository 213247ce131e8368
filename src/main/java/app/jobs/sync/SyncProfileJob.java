/*
 * Re-syncs the stored profile in the background. It opens the sync-in-progress screen, cancels
 * every queued and running HTTP call, fetches the profile's user by id and then calls
 * syncProfileNow with that profile. Unlike the other jobs here, any exception returns FAILURE, so
 * the job is not retried.
 */
package app.jobs.sync;

import android.util.Log;

import android.app.Application;

import app.injection.component.AppComponent;
import app.user.repository.UserRepository;
import app.profile.ProfileManager;
import app.domain.repository.UserFetcher;
import app.mobile.core.main.util.prefs.PreferenceHelper;

import com.evernote.android.job.Job;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.domain.models.Profile;
import mobi.dalmetix.app.features_v2.profile.presentation.syncinprogress.SyncInProgressActivity;

import okhttp3.OkHttpClient;

import app.log.Logger;

public final class SyncProfileJob extends Job {
  public OkHttpClient okHttpClient;

  public UserFetcher syncUserUseCase;

  public ProfileManager profileManager;

  @Override
  public Result onRunJob(Params params) {
    try {
      SyncInProgressActivity.start(getContext());
      this.okHttpClient.dispatcher().cancelAll();
      Profile existProfile = this.profileManager.getCurrentProfile();
      // With no current profile the screen is still shown, but nothing is fetched and the job
      // reports SUCCESS.
      if (existProfile != null) {
        String currentUserId = existProfile.userId;
        if (currentUserId == null) {
          // When the profile has no userId, throw null raises a NullPointerException, and the
          // catch below turns it into FAILURE.
          throw null;
        }
        this.syncUserUseCase.userRepository.getUserById(currentUserId);
        this.profileManager.syncProfileNow(existProfile);
      }
    } catch(Exception e) {
      e.printStackTrace();
      return Result.FAILURE;
    } finally {
      // Logged whether the job succeeded or failed.
      Logger.log("Job Completed", Log.ERROR);
    }
    return Result.SUCCESS;
  }

  public SyncProfileJob(Application application) {
    super();
    AppComponent app = (AppComponent) ((IamHereApplication) application).appComponent;
    UserRepository userRepo = app.getLocationServices();
    PreferenceHelper preferenceHelper = app.chatGroupListProvider.get();
    this.syncUserUseCase = app.getUserRepository();
    this.profileManager = app.createUserComponent();
    this.okHttpClient = app.okHttpClient.get();
  }

  @Override
  public void onCancel() {
    Logger.log("Job Cancelled", Log.ERROR);
  }

  @Override
  public void onReschedule(int params) {
    Logger.log("Job Rescheduled", Log.ERROR);
  }
}
