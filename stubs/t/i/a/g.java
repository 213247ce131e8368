package t.i.a;

/** Stands for com.bumptech.glide.Priority (Glide 4.11). */
public enum g {
    IMMEDIATE, HIGH, NORMAL, LOW;

    public com.bumptech.glide.Priority real() {
        return com.bumptech.glide.Priority.valueOf(name());
    }
}
