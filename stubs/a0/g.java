package a0;

/** Obfuscated name of kotlin.NotImplementedError (thrown by TODO(); the real class is final, so this mirrors it). */
public class g extends Error {
    public g(String message) {
        super(message);
    }

    public g() {
        this("An operation is not implemented.");
    }
}
