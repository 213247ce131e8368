package u.b;

/** Obfuscated name of dagger.internal.Factory: a provider generated for one binding. */
public interface b<T> extends dagger.internal.Factory<T>, y.a.a<T> {
}
