package u.b;

/** dagger.internal.Factory under the obfuscated package; same as {@link b}. */
public interface Factory<T> extends b<T> {
}
