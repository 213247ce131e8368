package f0;

/** retrofit2.Retrofit under the obfuscated package; same as {@link o}. */
public class Retrofit extends o {
    public Retrofit(retrofit2.Retrofit retrofit) {
        super(retrofit);
    }
}
