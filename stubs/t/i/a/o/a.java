package t.i.a.o;

/** Stands for com.bumptech.glide.load.DataSource (Glide 4.11). */
public enum a {
    LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE
}
