package f0;

/** retrofit2.Call under the obfuscated package; same as {@link b}. */
public class Call<T> extends b<T> {
    public Call(retrofit2.Call<T> call) {
        super(call);
    }
}
