/*
 * Declares an empty nested Listener interface with no methods.
 */
package app.contacts.sync;

public interface Callbacks {

    interface Listener {

    }

}
