package t.l.a.a;

import java.util.HashSet;

/** Stands for com.evernote.android.job.JobManager (android-job 1.4.2); field d = its JobExecutor. */
public final class JobManager {
    public final Executor d;

    JobManager(com.evernote.android.job.JobManager manager) {
        d = new Executor(manager);
    }

    public static JobManager instance() {
        return new JobManager(com.evernote.android.job.JobManager.instance());
    }

    /** JobExecutor: a(tag)=getAllJobsForTag. */
    public static final class Executor {
        final com.evernote.android.job.JobManager manager;

        Executor(com.evernote.android.job.JobManager manager) {
            this.manager = manager;
        }

        public HashSet<b> a(String tag) {
            HashSet<b> jobs = new HashSet<>();
            for (com.evernote.android.job.Job job : manager.getAllJobsForTag(tag)) {
                if (job instanceof b) {
                    jobs.add((b) job);
                }
            }
            return jobs;
        }
    }
}
