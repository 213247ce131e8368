/*
 * Empty marker interface; it declares no methods, so any class can implement it.
 */
package app.action;

public interface Callback {

}
