/*
 * Enumerates two error dialog actions, which MapLayoutView.showErrorDialog takes alongside an
 * error code.
 */
package app.mapLayout.presentation;

public enum ErrorAction {
    ERROR_ACTION_OK,
    ERROR_ACTION_RETRY;

    ErrorAction() {
    }
}
