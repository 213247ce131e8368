package t.p.c.g;

/** Stands for com.google.firebase.appindexing.FirebaseUserActions: a()=getInstance (an f.o). */
public abstract class c {
    public static c a() {
        return new t.p.c.g.f.o();
    }
}
