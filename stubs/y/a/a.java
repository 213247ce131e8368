package y.a;

/** Obfuscated name of javax.inject.Provider. */
public interface a<T> extends javax.inject.Provider<T> {
    /** Wraps a real javax.inject.Provider (for instance dagger's DoubleCheck.provider). */
    static <T> a<T> of(javax.inject.Provider<T> provider) {
        if (provider instanceof a) return (a<T>) provider;
        return provider::get;
    }
}
