package com.google.firebase.appindexing;

/** Stand-in for com.google.firebase.appindexing.Action (firebase-appindexing, not served): a user action on a page. */
public class Action {
    public final String type;
    public final String name;
    public final String url;
    public final boolean upload;

    /**
     * A concrete class with public fields and constructor; in Firebase an Action comes only from
     * Action.Builder.
     */
    public Action(String type, String name, String url, boolean upload) {
        this.type = type;
        this.name = name;
        this.url = url;
        this.upload = upload;
    }

    public static class Builder {
        public static final String VIEW_ACTION = "ViewAction";

        private final String type;
        private String name;
        private String url;
        private boolean upload;

        public Builder(String type) {
            this.type = type;
        }

        public Builder setObject(String name, String url) {
            this.name = name;
            this.url = url;
            return this;
        }

        public Builder setMetadata(Metadata.Builder metadata) {
            this.upload = metadata.upload;
            return this;
        }

        public Action build() {
            return new Action(type, name, url, upload);
        }
    }

    public interface Metadata {
        class Builder {
            boolean upload = true;

            public Builder setUpload(boolean upload) {
                this.upload = upload;
                return this;
            }
        }
    }
}
