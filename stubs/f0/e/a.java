package f0.e;

/** Obfuscated name of retrofit2.Converter.Factory (2.9.0). */
public abstract class a extends retrofit2.Converter.Factory {
}
