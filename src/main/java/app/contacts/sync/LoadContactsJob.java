/*
 * Background job, run by the android-job library, that syncs device contacts through the
 * ContactSyncer taken from the application's component. scheduleLoad queues a request that carries
 * the load type. onRunJob reads that type back and runs either a full load from timestamp zero or
 * a delta load from the stored timestamp.
 */
package app.contacts.sync;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import app.injection.component.AppComponent;
import app.log.Logger;

import mobi.dalmetix.app.IamHereApplication;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

public class LoadContactsJob extends Job {

    public static final int CONTACTS_FULL_LOAD = 0;
    public static final int CONTACTS_DELTA_LOAD = 1;
    public ContactSyncer contactLoader;

    /**
     * The application must be an IamHereApplication whose component is an AppComponent, or these
     * casts throw ClassCastException.
     */
    public LoadContactsJob(Application application){
        contactLoader = ((AppComponent) ((IamHereApplication) application).appComponent).contactSyncerProvider.get();
    }

    public static void scheduleLoad(int loadType) {
        PersistableBundleCompat bundle = new PersistableBundleCompat();
        bundle.putInt("load_type", loadType);
        JobRequest.Builder builder = new JobRequest.Builder("LOAD_CONTACTS_NOW");
        // The job runs 2 to 10 seconds after scheduling and only while a network is connected;
        // update-current replaces any pending request with the same tag.
        builder.setExecutionWindow(2000L, 10000L);
        builder.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED);
        builder.setRequirementsEnforced(true);
        builder.setUpdateCurrent(true);
        builder.setExtras(bundle);
        builder.build().schedule();
    }

    @Override
    @NonNull
    public Job.Result onRunJob(Job.Params params) {
        // Locking on the class keeps two runs in this process from paging contacts at the same
        // time.
        synchronized (LoadContactsJob.class) {
            Job.Result result = Job.Result.FAILURE;
            Object loadTypeObj = params.getExtras().get("load_type");
            // A missing or non-integer extra falls back to a delta load; any value other than 0 or
            // 1 runs nothing yet still reports success.
            int loadType = (loadTypeObj instanceof Integer ? (int) loadTypeObj : CONTACTS_DELTA_LOAD);
            Logger.log("LOAD TYPE " + loadType, Log.ERROR);
            try {
                if(loadType == CONTACTS_FULL_LOAD) {
                    contactLoader.loadPage(0,0);
                } else if(loadType == CONTACTS_DELTA_LOAD) {
                    contactLoader.syncContacts();
                }
                result = Job.Result.SUCCESS;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }
}
