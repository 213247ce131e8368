package d.a.a.h.a.di;

/**
 * Every factory here holds one, but none of their get() methods calls it.
 */
public class ProvidersModule {
}
