/*
 * Empty interface that SuggestionsController implements, adding no methods.
 */
package app.suggestions.wiring;

public interface SuggestionsView {
}
