package s.b;

import android.view.View;

/** Obfuscated name of butterknife.internal.DebouncingOnClickListener (10.2.3): the app overrides {@code a(View)} = doClick. */
public abstract class b extends butterknife.internal.DebouncingOnClickListener {
    public abstract void a(View v);

    @Override
    public final void doClick(View v) {
        a(v);
    }
}
