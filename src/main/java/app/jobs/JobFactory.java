/*
 * Maps each job tag the scheduling library passes in to a job instance, and each call builds a
 * fresh object. Several tags share one job class, such as the three contact-loading tags, so how a
 * job is scheduled can differ while the work is the same. A tag not listed gets null, which tells
 * the job library this creator does not handle it.
 */
package app.jobs;

import android.app.Application;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

import app.contacts.sync.LoadContactsJob;
import app.jobs.sync.RefreshFavoritesJob;
import app.jobs.sync.SyncAvatarsJob;
import app.jobs.sync.SyncEntityJob;
import app.jobs.sync.SyncFavoritesJob;
import app.jobs.sync.LogoutJob;
import app.jobs.sync.SyncProfileJob;
import app.locationsync.jobs.EventLocationSyncJob;
import app.locationsync.jobs.StopEventLocationSyncJob;
import app.sync.job.SyncJob;

public class JobFactory implements JobCreator {
    /**
     * Set once by the constructor and handed to every job that takes it; the two event-location
     * jobs are built without it.
     */
    public Application application;

    public JobFactory(Application application){
        this.application = application;
    }

    @Override
    public Job create(String tag) {
        switch (tag) {
            case "LOAD_CONTACTS_NOW":
            case "LOAD_CONTACTS_PERIODIC":
            case "LOAD_CONTACTS_PERIODIC_FLEX":
                return new LoadContactsJob(application);
            case "JOB_SYNC_DATA_NOW":
            case "JOB_SYNC_DATA_PERIODIC":
                return new SyncJob(application);
            case "AVATAR_SYNC_JOB":
                return new SyncAvatarsJob(application);
            case "FAVORITE_SYNC_JOB":
                return new RefreshFavoritesJob(application);
            case "EVENT_FAVORITE_SYNC_JOB":
                return new SyncFavoritesJob(application);
            case "DOWN_SYNC_JOB":
                return new SyncEntityJob(application);
            case "JOB_SYNC_EVENT_LOCATION_NOW":
                return new EventLocationSyncJob();
            case "JOB_STOP_SYNC_EVENT_LOCATION_NOW":
                return new StopEventLocationSyncJob();
            case "PROFILE_SYNC_JOB":
                return new SyncProfileJob(application);
            case "LOGOUT_JOB":
                return new LogoutJob(application);
            default:
                return null;
        }
    }
}
