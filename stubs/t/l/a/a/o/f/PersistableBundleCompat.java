package t.l.a.a.o.f;

/** Stands for com.evernote.android.job.util.support.PersistableBundleCompat (android-job 1.4.2), as b. */
public class PersistableBundleCompat extends b {
    public PersistableBundleCompat() {
    }

    public PersistableBundleCompat(com.evernote.android.job.util.support.PersistableBundleCompat real) {
        super(real);
    }
}
