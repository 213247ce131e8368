package com.google.firebase.appindexing;

/** Stand-in for com.google.firebase.appindexing.Indexable (firebase-appindexing, not served): an indexed page. */
public interface Indexable {
    String getName();

    String getUrl();

    class Builder extends t.p.c.g.e.b {
        public Builder setName(String name) {
            a(name);
            return this;
        }

        public Builder setUrl(String url) {
            c = url;
            return this;
        }

        public Builder setDescription(String description) {
            b(description);
            return this;
        }

        public Indexable build() {
            return a();
        }
    }
}
