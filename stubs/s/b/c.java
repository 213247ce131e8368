package s.b;

import android.view.View;

/** Obfuscated name of butterknife.internal.Utils (ButterKnife 10.2.3). */
public final class c {
    private c() {
    }

    /** findRequiredView */
    public static View a(View source, int id, String who) {
        return butterknife.internal.Utils.findRequiredView(source, id, who);
    }

    /** findRequiredViewAsType */
    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /** castView */
    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.castView(view, id, who, cls);
    }
}
