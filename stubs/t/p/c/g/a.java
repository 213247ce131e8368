package t.p.c.g;

/** Stands for com.google.firebase.appindexing.Action (see the stand-in of that name, which extends it). */
public class a {
    public final String type;
    public final String name;
    public final String url;
    public final boolean upload;

    public a(String type, String name, String url, boolean upload) {
        this.type = type;
        this.name = name;
        this.url = url;
        this.upload = upload;
    }
}
