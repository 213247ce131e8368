package com.google.firebase.appindexing;

/** Stand-in for com.google.firebase.appindexing.Indexable (firebase-appindexing, not served): an indexed page. */
public interface Indexable {
    String getName();

    String getUrl();

    /** Builds an Indexable: a name and a url are required, a description may be added. */
    class Builder {
        String name;
        String description;
        String url;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Indexable build() {
            if (name == null || url == null) {
                throw new IllegalStateException("name and url are required");
            }
            return new Page(name, description, url);
        }
    }

    /** The Indexable the Builder builds. */
    final class Page implements Indexable {
        public final String name;
        public final String description;
        public final String url;

        Page(String name, String description, String url) {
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
}
