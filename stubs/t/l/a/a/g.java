package t.l.a.a;

import java.util.HashSet;
import java.util.Set;

/** Stands for com.evernote.android.job.JobManager (android-job 1.4.2) under its obfuscated name. */
public final class g {
    public final com.evernote.android.job.JobManager manager;

    g(com.evernote.android.job.JobManager manager) {
        this.manager = manager;
    }

    /** instance() */
    public static g a() {
        return new g(com.evernote.android.job.JobManager.instance());
    }

    /** cancelAllForTag */
    public int a(String tag) {
        return manager.cancelAllForTag(tag);
    }

    /** getAllJobRequests(tag, includeStarted=false, cachedOnly=true), i.e. getAllJobRequestsForTag */
    public Set<i> a(String tag, boolean includeStarted, boolean cachedOnly) {
        Set<i> result = new HashSet<>();
        for (com.evernote.android.job.JobRequest request : manager.getAllJobRequestsForTag(tag)) {
            result.add(new i(request));
        }
        return result;
    }
}
