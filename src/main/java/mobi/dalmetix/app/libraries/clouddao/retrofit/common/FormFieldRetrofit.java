/*
 * A JSON data holder describing one input field of a form: id, title, hint, type, a flag, the
 * current value, a length limit, a choice list and validation text. Jackson binds each key through
 * the annotated accessor pairs, and the two FormField mappers in this package copy values between
 * this class and FormField.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Null values are skipped on write, but optional is a primitive boolean and is therefore always
 * written, as false when it was never set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FormFieldRetrofit {
    public String id;
    public String title;
    public String fieldHint;
    public String type;
    /**
     * Primitive, so a payload missing this key leaves it false rather than null.
     */
    public boolean optional;
    public String value;
    /**
     * Boxed so that "no limit" (null) stays distinct from a limit of 0.
     */
    public Long maxLength;
    /**
     * Choice values in payload order; null when the payload has no option key.
     */
    public List<String> option;
    public String validation;

    public FormFieldRetrofit() {
    }

    @JsonProperty("fieldHint")
    public String getFieldHint() {
        return fieldHint;
    }

    @JsonProperty("id")
    public String getID() {
        return id;
    }

    @JsonProperty("maxLength")
    public Long getMaxLength() {
        return maxLength;
    }

    @JsonProperty("option")
    public List<String> getOption() {
        return option;
    }

    @JsonProperty("optional")
    public boolean getOptional() {
        return optional;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("validation")
    public String getValidation() {
        return validation;
    }

    @JsonProperty("value")
    public String getValue() {
        return value;
    }


    @JsonProperty("fieldHint")
    public void setFieldHint(String fieldHint) {
        this.fieldHint = fieldHint;
    }

    @JsonProperty("id")
    public void setID(String id) {
        this.id = id;
    }

    @JsonProperty("maxLength")
    public void setMaxLength(Long maxLength) {
        this.maxLength = maxLength;
    }

    @JsonProperty("option")
    public void setOption(List<String> option) {
        this.option = option;
    }

    @JsonProperty("optional")
    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("validation")
    public void setValidation(String validation) {
        this.validation = validation;
    }

    @JsonProperty("value")
    public void setValue(String value) {
        this.value = value;
    }
}
