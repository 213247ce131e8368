package z.a.a.a;

/** Obfuscated name of jp.wasabeef.glide.transformations.CropTransformation (4.3.0). */
public class b extends jp.wasabeef.glide.transformations.CropTransformation {
    public b(int width, int height, a cropType) {
        super(width, height, cropType.real);
    }

    /** CropType */
    public enum a {
        TOP(CropType.TOP), CENTER(CropType.CENTER), BOTTOM(CropType.BOTTOM);

        final CropType real;

        a(CropType real) {
            this.real = real;
        }
    }
}
