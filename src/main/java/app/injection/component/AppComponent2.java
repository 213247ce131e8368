package app.injection.component;

/**
 * The type under which IamHereApplication keeps its second component (appComponent). The component
 * is an AppComponent, and screens, services and jobs cast it to that class to read its providers.
 */
public interface AppComponent2 {
}
