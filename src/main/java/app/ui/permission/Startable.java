/*
 * Contract for objects that expose one argument-free start method.
 */
package app.ui.permission;

public interface Startable {
    void start();
}
