package t.p.a.d.e.i.j;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stands for the GoogleApiClient implementation of play-services-base (fields the app's inlined
 * blockingConnect reads: b=lock, v=sign-in mode, o=clients, c.e=the connecting flag, d=the connector,
 * e_3=auto-manage id; a(clients, b)=selectSignInMode, b(mode)=set it). Connecting succeeds at once and
 * reports onConnected on the main thread.
 */
public final class j0 extends t.p.a.d.e.i.c {
    /** SIGN_IN_MODE_NONE */
    public static final int SIGN_IN_MODE_NONE = 3;

    public final Lock b = new ReentrantLock();
    public Integer v;
    public final Map<Object, Object> o = new HashMap<>();
    public final State c = new State();
    public final b1 d = new b1(this);
    public int e_3 = -1;

    final t.p.a.d.e.i.c.b callbacks;
    final t.p.a.d.e.i.c.c_2 failedListener;
    volatile boolean connected;

    public j0(Context context, t.p.a.d.e.i.c.b callbacks, t.p.a.d.e.i.c.c_2 failedListener) {
        super(context);
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    public static final class State {
        public boolean e;
    }

    public static int a(Iterable<?> clients, boolean unused) {
        return SIGN_IN_MODE_NONE;
    }

    public void b(int signInMode) {
        v = signInMode;
    }

    @Override
    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            if (callbacks != null) {
                callbacks.onConnected(null);
            }
        });
    }

    @Override
    public void b() {
        connected = false;
    }

    @Override
    public boolean d() {
        return connected;
    }
}
