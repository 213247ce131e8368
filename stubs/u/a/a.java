package u.a;

/** Obfuscated name of dagger.android.AndroidInjector; {@code a.a_2} = its Factory. */
public interface a<T> extends dagger.android.AndroidInjector<T> {
    interface a_2<T> extends dagger.android.AndroidInjector.Factory<T> {
    }
}
