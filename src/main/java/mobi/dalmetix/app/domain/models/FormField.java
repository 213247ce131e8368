/*
 * Describes one form input: its type, labels, default, choices, whether it is required, a
 * validation pattern and a maximum length.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;
import java.util.List;

public class FormField implements Serializable {

    public String fieldType;
    public String label;
    public String hint;
    public String placeholder;
    public String defaultValue;
    public List<String> options;
    public boolean required;
    public String validationPattern;
    public long maxLength;

}
