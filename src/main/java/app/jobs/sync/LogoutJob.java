/*
 * Runs a forced logout in the background. It cancels every queued and running HTTP call, logs the
 * profile out with the reason "server_initiated", and then opens the social login screen with the
 * job's "reason" and "message" extras. The constructor fills the dependencies from the application
 * component. A thrown exception makes the job ask to be rescheduled.
 */
package app.jobs.sync;

import android.util.Log;

import android.app.Application;
import android.content.Context;

import app.injection.component.AppComponent;
import app.profile.ProfileManager;

import com.evernote.android.job.Job;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity;

import okhttp3.OkHttpClient;

import app.log.Logger;

public final class LogoutJob extends Job {
  public OkHttpClient okHttpClient;

  public ProfileManager profileManager;

  public LogoutJob(Application application) {
    super();
    // The cast throws ClassCastException unless the Application passed in is an
    // IamHereApplication.
    AppComponent app = (AppComponent) ((IamHereApplication) application).appComponent;
    this.okHttpClient = app.okHttpClient.get();
    this.profileManager = app.createUserComponent();
  }

  @Override
  public Result onRunJob(Params params) {
    try {
      this.okHttpClient.dispatcher().cancelAll();
      this.profileManager.logoutNow("server_initiated");
      Context context = getContext();
      SocialLoginActivity.Companion.start(context, null,
          params.getExtras().getString("reason", null), params.getExtras().getString("message", null));
    } catch(Exception e) {
      e.printStackTrace();
      return Result.RESCHEDULE;
    } finally {
      // The finally block logs "Job Completed" on both the success path and the reschedule path.
      Logger.log("Job Completed", Log.ERROR);
    }
    return Result.SUCCESS;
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
