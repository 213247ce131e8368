/*
 * Checks that NameTemplate spots a bracketed placeholder and fills every name placeholder from a
 * PersonName.
 */
package app.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.core.contacts.model.name.PersonName;

public class NameTemplateTest {

    @Test
    public void fillsEveryPlaceholder() {
        PersonName name = new PersonName("Ann", "", "Lee");
        assertTrue(NameTemplate.containsPlaceholder("Hi [fname]"));
        assertFalse(NameTemplate.containsPlaceholder("Hi there"));
        // With an empty middle name, [fullname] gives "Ann Lee" with a single space, and [mname]
        // adds nothing after "Lee".
        assertEquals("Hi Ann (Ann Lee), Mrs Lee",
                NameTemplate.fillPlaceholders("Hi [fname] ([fullname]), Mrs [lname][mname]", name));
    }
}
