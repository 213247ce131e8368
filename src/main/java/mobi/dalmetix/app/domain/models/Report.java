/*
 * Holds a reason and a free-text description as two public strings.
 */
package mobi.dalmetix.app.domain.models;

public class Report {

    public String reason;

    public String description;

}
