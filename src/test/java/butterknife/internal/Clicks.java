package butterknife.internal;

/**
 * For tests: ButterKnife takes one click per main-loop turn and turns clicks back on with a post to
 * the main looper; a test that ends before that post runs (Robolectric drops it) leaves every
 * ButterKnife click off for the tests run after it in the same JVM.
 */
public final class Clicks {
    private Clicks() {
    }

    public static void enable() {
        DebouncingOnClickListener.enabled = true;
    }
}
