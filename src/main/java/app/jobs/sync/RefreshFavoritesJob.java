/*
 * Fetches all favorites through the favorites repository in the background and then sets the
 * pref_12 flag to true. If either step throws, the job returns RESCHEDULE so it is retried, and
 * the flag is not set.
 */
package app.jobs.sync;

import android.app.Application;

import app.injection.component.AppComponent;
import app.favorites.repository.FavoriteRepository;
import app.mobile.core.main.util.prefs.PreferenceHelper;

import com.evernote.android.job.Job;

import mobi.dalmetix.app.IamHereApplication;

public final class RefreshFavoritesJob extends Job  {
  public FavoriteRepository favoritesManager;

  public PreferenceHelper preferenceHelper;

  public RefreshFavoritesJob(Application application) {
    super();
    AppComponent app = (AppComponent) ((IamHereApplication) application).appComponent;
    this.favoritesManager = app.favoriteEventSource.get();
    this.preferenceHelper = app.chatGroupListProvider.get();
  }

  @Override
  public Result onRunJob(Params params) {
    try {
      this.favoritesManager.getAllFavorites();
      // The flag is written only after getAllFavorites returns without throwing.
      this.preferenceHelper.putBoolean("pref_12", true);
    } catch(Exception e) {
      e.printStackTrace();
      return Result.RESCHEDULE;
    }
    return Result.SUCCESS;
  }
}
