package mobi.dalmetix.app.features_v3.joinform.presentation;

/**
 * Declares no fields, so JoinFormDialog_ViewBinding has nowhere to store the list view.
 */
public class JoinFormDialog {
}
