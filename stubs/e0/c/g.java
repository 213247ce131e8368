package e0.c;

/** Obfuscated name of org.parceler.ParcelWrapper (1.1.13). */
public interface g<T> extends org.parceler.ParcelWrapper<T> {
}
