package t.p.c.g.e;

import t.p.c.g.d_2;

/**
 * Stands for com.google.firebase.appindexing.builders.IndexableBuilder: a(name)=setName,
 * b(text)=setDescription, field c=url, a()=build.
 */
public class b {
    public String c;
    String name;
    String description;

    public b a(String name) {
        this.name = name;
        return this;
    }

    public b b(String description) {
        this.description = description;
        return this;
    }

    public d_2 a() {
        if (name == null || c == null) {
            throw new IllegalStateException("name and url are required");
        }
        return new d_2(name, description, c);
    }
}
