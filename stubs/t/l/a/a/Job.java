package t.l.a.a;

/**
 * Stands for com.evernote.android.job.Job (android-job 1.4.2) in the form that overrides
 * onRunJob(Params) with the obfuscated Params/Result; it is a b (the same Job) underneath.
 */
public abstract class Job extends b {

    public enum Result { SUCCESS, FAILURE, RESCHEDULE }

    public static final class Params extends b_2 {
        public Params(b_2 params) {
            super(params.params);
        }

        /** getExtras */
        @Override
        public t.l.a.a.o.f.PersistableBundleCompat a() {
            return new t.l.a.a.o.f.PersistableBundleCompat(params.getExtras());
        }
    }

    public abstract Result onRunJob(Params params);

    @Override
    public final c a(b_2 params) {
        return c.valueOf(onRunJob(new Params(params)).name());
    }
}
