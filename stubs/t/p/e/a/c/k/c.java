package t.p.e.a.c.k;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.data.kml.KmlLayer;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/** Stands for com.google.maps.android.data.kml.KmlLayer (android-maps-utils 2.2.0): a()=addLayerToMap. */
public final class c {
    public final KmlLayer layer;

    public c(GoogleMap map, InputStream stream, Context context) throws XmlPullParserException, IOException {
        layer = new KmlLayer(map, stream, context);
    }

    public void a() {
        layer.addLayerToMap();
    }
}
