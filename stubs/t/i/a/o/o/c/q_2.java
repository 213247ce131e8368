package t.i.a.o.o.c;

/**
 * An obfuscated Glide 4.11 bitmap transformation class (com.bumptech.glide.load.resource.bitmap.*, not identified;
 * by the order of the obfuscated names perhaps FitCenter), used only in OrientationCropTransformation.equals's
 * instanceof: nothing here is one, so that equals is false.
 */
public abstract class q_2 extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
}
