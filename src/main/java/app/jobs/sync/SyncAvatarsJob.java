/*
 * Loads the avatars of the currently stored user through the avatar repository and then sets the
 * pref_11 flag. The constructor fills the fields from the application component. With no current
 * user the job does nothing and still reports SUCCESS.
 */
package app.jobs.sync;

import android.app.Application;

import app.injection.component.AppComponent;
import app.user.repository.UserRepository;
import app.domain.repository.AvatarsFetcher;
import app.mobile.core.main.util.prefs.PreferenceHelper;

import com.evernote.android.job.Job;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.domain.models.User;

public final class SyncAvatarsJob extends Job {
  public AvatarsFetcher syncAvatarsUseCase;

  public UserRepository dbAccessManager;

  public PreferenceHelper preferenceHelper;

  @Override
  public Result onRunJob(Params params) {
    User user = this.dbAccessManager.getCurrentUser();
    // When getCurrentUser returns null, nothing is fetched and the flag stays unset, but the
    // result is SUCCESS, not RESCHEDULE.
    if (user != null) {
      try {
        String currentUserId = user.userId;
        this.syncAvatarsUseCase.avatarRepository.getAvatarsByUserId(currentUserId);
        this.preferenceHelper.putBoolean("pref_11", true);
      } catch(Exception e) {
        e.printStackTrace();
        return Result.RESCHEDULE;
      }
    }
    return Result.SUCCESS;
  }

  public SyncAvatarsJob(Application application) {
    super();
    AppComponent app = (AppComponent) ((IamHereApplication) application).appComponent;
    this.syncAvatarsUseCase = app.getAvatarRepository();
    this.dbAccessManager = app.getLocationServices();
    this.preferenceHelper = app.chatGroupListProvider.get();
  }
}
