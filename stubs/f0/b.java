package f0;

import java.io.IOException;

/**
 * Obfuscated name of retrofit2.Call (2.9.0) as an API method's return type: {@code execute()} gives the
 * response as {@link n}. Made by the call adapter of {@link f0.r.a.i}.
 */
public class b<T> {
    public final retrofit2.Call<T> call;

    public b(retrofit2.Call<T> call) {
        this.call = call;
    }

    public n<T> execute() throws IOException {
        return new Response<T>(call.execute());
    }

    public void cancel() {
        call.cancel();
    }

    public boolean isExecuted() {
        return call.isExecuted();
    }
}
