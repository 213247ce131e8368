package t.p.a.d.e.m.o;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stands for an R8-merged static helper of play services: a(Bitmap)=BitmapDescriptorFactory.fromBitmap,
 * a(LatLng)=CameraUpdateFactory.newLatLng, b(float)=CameraUpdateFactory.zoomTo, d()=the camera update
 * factory (a(x, y)=scrollBy).
 */
public final class a {

    public static t.p.a.d.m.k.a a(Bitmap bitmap) {
        return new t.p.a.d.m.k.a(BitmapDescriptorFactory.fromBitmap(bitmap));
    }

    public static t.p.a.d.m.a a(LatLng latLng) {
        return new t.p.a.d.m.a(CameraUpdateFactory.newLatLng(latLng));
    }

    public static t.p.a.d.m.a b(float zoom) {
        return new t.p.a.d.m.a(CameraUpdateFactory.zoomTo(zoom));
    }

    public static Factory d() {
        return new Factory();
    }

    /** The camera update factory: a(x, y)=scrollBy. */
    public static final class Factory {
        public CameraUpdate a(float xPixel, float yPixel) throws RemoteException {
            return CameraUpdateFactory.scrollBy(xPixel, yPixel);
        }
    }
}
