/*
 * Detects bracketed name placeholders in a text template and fills them from a PersonName.
 */
package app.template;

import app.core.contacts.model.name.PersonName;

public class NameTemplate {

    public static String[] placeholders = {
        "[fullname]",
        "[name]",
        "[fname]",
        "[mname]",
        "[lname]"
    };

    public static boolean containsPlaceholder(String str){
        for (String ph : placeholders) {
            if(str.contains(ph))
                return true;
        }
        return false;
    }
    /**
     * Each placeholder is replaced everywhere it occurs, and [fullname] and [name] both become the
     * full name; e.g. "Dear [fname] [lname]" with Ann and Lee gives "Dear Ann Lee". The name parts
     * must be non-null, because String.replace rejects a null replacement.
     */
    public static String fillPlaceholders(String llFormat, PersonName name)
    {
        String result = llFormat;
        result = result.replace(placeholders[0], name.getFullName());
        result = result.replace(placeholders[1], name.getFullName());
        result = result.replace(placeholders[2], name.firstName);
        result = result.replace(placeholders[3], name.middleName);
        result = result.replace(placeholders[4], name.lastName);
        return result;
    }
}
