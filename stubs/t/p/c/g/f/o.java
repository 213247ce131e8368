package t.p.c.g.f;

import com.google.firebase.appindexing.FirebaseUserActions;

/** Stands for the FirebaseUserActions implementation: a(1, action)=start, a(2, action)=end. */
public final class o extends t.p.c.g.c {
    public void a(int kind, t.p.c.g.a action) {
        if (kind == 1) {
            FirebaseUserActions.getInstance().start(action);
        } else if (kind == 2) {
            FirebaseUserActions.getInstance().end(action);
        }
    }
}
