package app.validation.form;

/**
 * Represents a rule for a form validation e.g. how to check if a phone number is valid
 */
public interface ValidationRule {
    /**
     * Whether this rule has been satisfied
     *
     * @return <code>true</code> if this validation rule has been satisfied
     */
    boolean isValid();

    /**
     * Clear this validation rule - this normally involves clearing errors in the UI
     */
    void clearError();
}
