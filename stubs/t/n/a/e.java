package t.n.a;

import android.view.View;

/** Stands for com.getkeepsafe.taptargetview.ViewTapTarget (TapTargetView 1.13.0, not served): a target on a view. */
public class e extends c {
    public final View view;

    public e(View view, CharSequence title, CharSequence description) {
        super(title, description);
        this.view = view;
    }
}
