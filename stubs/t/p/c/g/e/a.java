package t.p.c.g.e;

/** Stands for com.google.firebase.appindexing.builders.IndexableBuilder as made by Indexables (the same builder as b). */
public class a extends b {
}
