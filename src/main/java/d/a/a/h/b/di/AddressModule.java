package d.a.a.h.b.di;

/**
 * Carries no state. The factories only check that an instance was supplied.
 */
public class AddressModule {
}
