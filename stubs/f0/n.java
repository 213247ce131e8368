package f0;

/**
 * Obfuscated name of retrofit2.Response (2.9.0), which is final: this holds the real response.
 * {@code a()} = isSuccessful, field {@code b} = body, {@code b()} = message.
 */
public class n<T> {
    public final retrofit2.Response<T> a;
    public final T b;

    public n(retrofit2.Response<T> response) {
        this.a = response;
        this.b = response.body();
    }

    /** isSuccessful */
    public boolean a() {
        return a.isSuccessful();
    }

    /** message */
    public String b() {
        return a.message();
    }

    public int code() {
        return a.code();
    }

    public T body() {
        return b;
    }

    public okhttp3.ResponseBody errorBody() {
        return a.errorBody();
    }

    public okhttp3.Headers headers() {
        return a.headers();
    }

    public boolean isSuccessful() {
        return a.isSuccessful();
    }

    public String message() {
        return a.message();
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
