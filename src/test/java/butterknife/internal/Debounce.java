package butterknife.internal;

/**
 * For tests: ButterKnife's click debounce is one static flag, re-armed by a runnable posted to the
 * main looper. A test that ends before that runnable runs leaves every later click of the JVM
 * ignored; a test that clicks calls {@link #reset()} first.
 */
public final class Debounce {
    private Debounce() {
    }

    public static void reset() {
        DebouncingOnClickListener.enabled = true;
    }
}
