package t.p.a.d.e.i;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Result;

import java.util.concurrent.TimeUnit;

/**
 * Stands for com.google.android.gms.common.api.GoogleApiClient (play-services-base 17) as the app's
 * LocationProvider uses it: a()=connect, b()=disconnect, d()=isConnected, a(method)=enqueue, whose
 * result a(time, unit)=await. Here it connects to the location stand-in (LocationServices), which
 * needs no Google service. Nested: a=Builder, b=ConnectionCallbacks, c_2=OnConnectionFailedListener.
 */
public abstract class c {
    public final Context context;

    protected c(Context context) {
        this.context = context;
    }

    public abstract void a();

    public abstract void b();

    public abstract boolean d();

    /** enqueue */
    public Pending a(t.p.a.d.j.m.w_2 method) {
        return new Pending(method.run(context));
    }

    /** PendingResult: a(time, unit)=await */
    public static final class Pending {
        final Result result;

        Pending(Result result) {
            this.result = result;
        }

        public Result a(long time, TimeUnit unit) {
            return result;
        }
    }

    /** ConnectionCallbacks */
    public interface b {
        void onConnected(@Nullable Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    /** OnConnectionFailedListener */
    public interface c_2 {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    /** Builder: a(callbacks), a(listener), a(api)=addApi, a()=build. */
    public static final class a {
        final Context context;
        b callbacks;
        c_2 failedListener;

        public a(Context context) {
            this.context = context;
        }

        public a a(b callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public a a(c_2 listener) {
            this.failedListener = listener;
            return this;
        }

        public a a(Object api) {
            return this;
        }

        public c a() {
            return new t.p.a.d.e.i.j.j0(context, callbacks, failedListener);
        }
    }
}
