package e0.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Obfuscated name of org.parceler.IdentityCollection (1.1.13), whose list the generated code reads directly
 * (field {@code a}); it keeps the instances already written to or read from one parcel, by identity.
 */
public final class a {
    private static final Object RESERVATION = new Object();

    public final List<Object> a = new ArrayList<>();

    /** containsKey */
    public boolean a(int id) {
        return id < a.size();
    }

    /** isReserved */
    public boolean c(int id) {
        return a.get(id) == RESERVATION;
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T b(int id) {
        return (T) a.get(id);
    }

    /** reserve */
    public int a() {
        a.add(RESERVATION);
        return a.size() - 1;
    }

    /** put */
    public void a(int id, Object value) {
        while (a.size() <= id) a.add(RESERVATION);
        a.set(id, value);
    }

    /** getKey: the identity of an instance already held, or -1 */
    public int a(Object value) {
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) == value) return i;
        }
        return -1;
    }
}
