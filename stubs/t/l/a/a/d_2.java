package t.l.a.a;

/** Stands for com.evernote.android.job.JobConfig (android-job 1.4.2). */
public final class d_2 {
    /** isAllowSmallerIntervalsForMarshmallow */
    public static boolean a() {
        return com.evernote.android.job.JobConfig.isAllowSmallerIntervalsForMarshmallow();
    }
}
