package t.l.a.a;

/**
 * Stands for com.evernote.android.job.JobRequest (android-job 1.4.2) under its obfuscated name:
 * e()=schedule, f()=getMinInterval, j=MIN_FLEX; c=Builder, d_2=NetworkType, b=BackoffPolicy.
 */
public class i {
    public static final long j = com.evernote.android.job.JobRequest.MIN_FLEX;

    public final com.evernote.android.job.JobRequest request;

    public i(com.evernote.android.job.JobRequest request) {
        this.request = request;
    }

    /** schedule */
    public int e() {
        return request.schedule();
    }

    /** getMinInterval */
    public static long f() {
        return com.evernote.android.job.JobRequest.MIN_INTERVAL;
    }

    /** BackoffPolicy */
    public enum b {
        LINEAR, EXPONENTIAL;

        com.evernote.android.job.JobRequest.BackoffPolicy real() {
            return com.evernote.android.job.JobRequest.BackoffPolicy.valueOf(name());
        }
    }

    /** NetworkType */
    public enum d_2 {
        ANY, CONNECTED, UNMETERED, NOT_ROAMING, METERED;

        com.evernote.android.job.JobRequest.NetworkType real() {
            return com.evernote.android.job.JobRequest.NetworkType.valueOf(name());
        }
    }

    /**
     * Builder: fields g_2=intervalMs, h=flexMs, i_2=requirementsEnforced, k=requiresDeviceIdle,
     * o=networkType, r=updateCurrent; a(long,long)=setExecutionWindow, a(long,b)=setBackoffCriteria,
     * a(extras)=setExtras, b()=startNow, a()=build.
     */
    public static class c {
        final com.evernote.android.job.JobRequest.Builder builder;
        public long g_2;
        public long h;
        public boolean i_2;
        public boolean k;
        public d_2 o;
        public boolean r;

        public c(String tag) {
            builder = new com.evernote.android.job.JobRequest.Builder(tag);
        }

        public c a(long startMs, long endMs) {
            builder.setExecutionWindow(startMs, endMs);
            return this;
        }

        public c a(long backoffMs, b policy) {
            builder.setBackoffCriteria(backoffMs, policy.real());
            return this;
        }

        public c a(t.l.a.a.o.f.b extras) {
            builder.setExtras(extras.toReal());
            return this;
        }

        public c b() {
            builder.startNow();
            return this;
        }

        public i a() {
            if (g_2 > 0) {
                builder.setPeriodic(g_2, h > 0 ? h : g_2);
            }
            if (o != null) {
                builder.setRequiredNetworkType(o.real());
            }
            builder.setRequirementsEnforced(i_2);
            builder.setRequiresDeviceIdle(k);
            builder.setUpdateCurrent(r);
            return new i(builder.build());
        }
    }
}
