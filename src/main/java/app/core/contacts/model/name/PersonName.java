package app.core.contacts.model.name;

/**
 * A person's name in its parts, as NameTemplate fills it into a text.
 */
public class PersonName {

    public String firstName;
    public String middleName;
    public String lastName;

    public PersonName(String firstName, String middleName, String lastName) {
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
    }

    /** The non-empty parts joined by single spaces. */
    public String getFullName() {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{firstName, middleName, lastName}) {
            if (part != null && !part.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
