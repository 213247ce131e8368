/*
 * Holds one Android Bundle in a public final field that cannot be reassigned after construction.
 */
package app.action;

import android.os.Bundle;

public class Payload {
    public final Bundle bundle;

    public Payload(Bundle bundle) {
        this.bundle = bundle;
    }
}
