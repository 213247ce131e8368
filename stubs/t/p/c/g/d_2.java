package t.p.c.g;

/** Stands for com.google.firebase.appindexing.Indexable as built by the IndexableBuilder (e.b.a()). */
public final class d_2 implements d {
    public final String name;
    public final String description;
    public final String url;

    public d_2(String name, String description, String url) {
        this.name = name;
        this.description = description;
        this.url = url;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
