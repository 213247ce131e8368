package a0;

/** kotlin.NotImplementedError under the obfuscated package; same as {@link g}. */
public class NotImplementedError extends g {
    public NotImplementedError(String message) {
        super(message);
    }
}
