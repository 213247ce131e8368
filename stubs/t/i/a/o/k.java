package t.i.a.o;

/** Stands for com.bumptech.glide.load.Transformation (Glide 4.11). */
public interface k<T> extends com.bumptech.glide.load.Transformation<T> {
}
