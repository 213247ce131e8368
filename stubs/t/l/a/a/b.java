package t.l.a.a;

import android.content.Context;

/**
 * Stands for com.evernote.android.job.Job (android-job 1.4.2) under its obfuscated name:
 * the app's jobs override a(b_2)=onRunJob; a()=getContext, d()=isFinished.
 */
public abstract class b extends com.evernote.android.job.Job {

    /** Job.Result. */
    public enum c { SUCCESS, FAILURE, RESCHEDULE }

    /** Job.Params. */
    public static class b_2 {
        public final com.evernote.android.job.Job.Params params;

        public b_2(com.evernote.android.job.Job.Params params) {
            this.params = params;
        }

        /** getExtras */
        public t.l.a.a.o.f.b a() {
            return new t.l.a.a.o.f.b(params.getExtras());
        }
    }

    /** onRunJob */
    public abstract c a(b_2 params);

    @Override
    protected final Result onRunJob(Params params) {
        return Result.valueOf(a(new b_2(params)).name());
    }

    /** getContext */
    public final Context a() {
        return getContext();
    }

    /** isFinished */
    public final boolean d() {
        return isFinished();
    }
}
