package mobi.dalmetix.app.domain.models;

/**
 * Holds only the message text returned for an admin action.
 */
public class AdminActionResponse {
    public String message;

    public void setMessage(String message) { this.message = message; }

    /** The message is the error text the API gave for the action. */
    public String getErrorMessage() { return message; }
}
