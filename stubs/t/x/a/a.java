package t.x.a;

/** Stands for com.zhihu.matisse.MimeType (Matisse 0.5.3, not served). */
public enum a {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp"),
    MP4("video/mp4");

    public final String mimeType;

    a(String mimeType) {
        this.mimeType = mimeType;
    }
}
