package t.i.a.o.o.c;

/** Stands for an obfuscated bitmap transformation class (a BitmapTransformation), used only in instanceof. */
public abstract class q_2 extends f {
}
