/*
 * Empty type; both ContextHelperModuleProvideFactory classes only check that an instance of it is
 * non-null.
 */
package app.di.subcomponents;

public class ContextHelperModule {}
