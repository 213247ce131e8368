package f0;

/** retrofit2.Response under the obfuscated package; same as {@link n}. */
public class Response<T> extends n<T> {
    public Response(retrofit2.Response<T> response) {
        super(response);
    }
}
