/*
 * Empty module class; each factory in this package keeps a reference to it.
 */
package app.tracking.di;

public class SyncApiModule {
}
