package f0.c;

/** Obfuscated name of retrofit2.CallAdapter.Factory (2.9.0). */
public abstract class a extends retrofit2.CallAdapter.Factory {
}
