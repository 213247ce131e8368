package t.p.c.g;

import com.google.firebase.appindexing.FirebaseAppIndex;

/** Stands for com.google.firebase.appindexing.FirebaseAppIndex: a()=getInstance, a(Indexable)=update. */
public final class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    public t.p.a.d.s.g<Void> a(d indexable) {
        return new t.p.a.d.s.g<>(FirebaseAppIndex.getInstance().update(indexable));
    }
}
