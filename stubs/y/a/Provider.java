package y.a;

/** javax.inject.Provider under the obfuscated package; same as {@link a}. */
public interface Provider<T> extends a<T> {
}
