package t.p.c.g;

/** Stands for com.google.firebase.appindexing.Indexable. */
public interface d extends com.google.firebase.appindexing.Indexable {
}
