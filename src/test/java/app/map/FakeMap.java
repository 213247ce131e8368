package app.map;

import android.graphics.Point;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Google Play services do not run under Robolectric, so the SDK's map never becomes ready: tests hand
 * the code this map instead. It draws nothing (each call of the SDK's delegate answers a default or
 * another such delegate) and keeps the options of the markers the code adds; a marker answers its
 * position, title, snippet and tag from them, and every point of the map is at the screen's corner.
 */
public final class FakeMap {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final GoogleMap map;

    public FakeMap() {
        BitmapDescriptorFactory.zza(delegate(zze.class));
        CameraUpdateFactory.zza(delegate(ICameraUpdateFactoryDelegate.class));
        map = new GoogleMap(delegate(IGoogleMapDelegate.class));
    }

    /** The titles of the markers added so far. */
    public List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (MarkerOptions marker : markers) titles.add(marker.getTitle());
        return titles;
    }

    <T> T delegate(Class<T> type) {
        return delegate(type, null);
    }

    @SuppressWarnings("unchecked")
    <T> T delegate(Class<T> type, MarkerOptions marker) {
        Object[] tag = {null};
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (marker == null ? method.getName() : "marker " + method.getName()) {
                case "addMarker": markers.add((MarkerOptions) args[0]); return delegate(zzt.class, (MarkerOptions) args[0]);
                case "toScreenLocation": return ObjectWrapper.wrap(new Point());
                case "marker getPosition": return marker.getPosition();
                case "marker getTitle": return marker.getTitle();
                case "marker getSnippet": return marker.getSnippet();
                case "marker zze": tag[0] = ObjectWrapper.unwrap((IObjectWrapper) args[0]); return null; // setTag
                case "marker zzk": return ObjectWrapper.wrap(tag[0]); // getTag
            }
            Class<?> answer = method.getReturnType();
            return answer.isInterface() ? delegate(answer)
                    : answer.isPrimitive() && answer != void.class ? Array.get(Array.newInstance(answer, 1), 0) : null;
        });
    }
}
