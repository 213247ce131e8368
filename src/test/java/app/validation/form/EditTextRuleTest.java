/*
 * Checks EditTextRule on a real EditText under Robolectric: a field is valid only when it has
 * non-empty text and a tag. A failing isValid sets the rule's message as the field error, and
 * clearError removes it.
 */
package app.validation.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-up and profile forms' rule for a text field: it needs text and a tag, else it shows its error. */
@RunWith(RobolectricTestRunner.class)
public class EditTextRuleTest {

    @Test
    public void textWithoutTagFailsAndShowsTheError() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText("Dalmetix");
        EditTextRule rule = new EditTextRule(field, "Pick one from the list");

        assertFalse(rule.isValid());
        assertEquals("Pick one from the list", field.getError().toString());

        // Adding the tag alone, with the text already set, turns the result valid.
        field.setTag("category-1");
        assertTrue(rule.isValid());
        rule.clearError();
        assertNull(field.getError());
    }

    @Test
    public void emptyTextFailsEvenWithTag() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setTag("category-1");
        // A new EditText starts with empty text, so a tag alone is not enough.
        assertFalse(new EditTextRule(field, "required").isValid());
    }
}
