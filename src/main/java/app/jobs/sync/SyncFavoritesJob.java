/*
 * Takes a snapshot of the favorites through the favorites repository and then sets the pref_13
 * flag. The constructor gets both dependencies from the application component. Any exception
 * returns RESCHEDULE before the flag is written, so the job is retried.
 */
package app.jobs.sync;

import android.app.Application;

import app.injection.component.AppComponent;
import app.favorites.repository.FavoriteRepository;
import app.mobile.core.main.util.prefs.PreferenceHelper;

import com.evernote.android.job.Job;

import mobi.dalmetix.app.IamHereApplication;

public final class SyncFavoritesJob extends Job  {
  public FavoriteRepository favoritesManager;

  public PreferenceHelper preferenceHelper;

  public SyncFavoritesJob(Application application) {
    super();
    AppComponent app = (AppComponent) ((IamHereApplication) application).appComponent;
    this.favoritesManager = app.favoriteEventSource.get();
    this.preferenceHelper = app.chatGroupListProvider.get();
  }

  @Override
  public Result onRunJob(Params params) {
    try {
      this.favoritesManager.getFavoritesSnapshot();
      this.preferenceHelper.putBoolean("pref_13", true);
    } catch(Exception e) {
      e.printStackTrace();
      return Result.RESCHEDULE;
    }
    return Result.SUCCESS;
  }
}
