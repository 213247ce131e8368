package t.p.a.d.e.i.j;

import com.google.android.gms.common.ConnectionResult;

/** Stands for the connection helper of the GoogleApiClient implementation: b()=blockingConnect. */
public final class b1 {
    final j0 client;

    b1(j0 client) {
        this.client = client;
    }

    public ConnectionResult b() {
        client.connected = true;
        return new ConnectionResult(ConnectionResult.SUCCESS);
    }
}
