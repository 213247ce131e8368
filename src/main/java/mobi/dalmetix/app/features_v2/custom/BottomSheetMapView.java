/*
 * A MapView that claims the whole gesture: on ACTION_DOWN it asks its parent chain not to
 * intercept touches, and on ACTION_UP it lifts that request, so a drag reaches the map instead of
 * being taken by an enclosing view.
 */
package mobi.dalmetix.app.features_v2.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.MapView;

public class BottomSheetMapView extends MapView {

    public BottomSheetMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent evt) {
        switch (evt.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                System.out.println("locked");
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_UP: {
                System.out.println("unlocked");
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
        }

        // Every event, including the two handled above, still goes through MapView's own dispatch,
        // and its return value is passed back.
        return super.dispatchTouchEvent(evt);
    }
}
