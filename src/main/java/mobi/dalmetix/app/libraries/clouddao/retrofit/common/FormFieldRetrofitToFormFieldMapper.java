/*
 * Builds a domain FormField from the JSON form field one property at a time, and a null source
 * gives null. The key-to-property pairings are the same ones FormFieldToFormFieldRetrofitMapper
 * uses in reverse, so a value mapped out and back lands in its original slot.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.FormField;

public class FormFieldRetrofitToFormFieldMapper extends Mapper<FormFieldRetrofit, FormField> {

    @Override
    public FormField map(FormFieldRetrofit source) {
        if (source != null) {
            FormField target = new FormField();
            // Each guard skips null values, so the target keeps whatever default FormField gives
            // that property instead of being overwritten with null.
            if (source.getFieldHint() != null)
                target.defaultValue = source.getFieldHint();
            if (source.getID() != null)
                target.label = source.getID();
            if (source.getMaxLength() != null)
                target.maxLength = source.getMaxLength();
            if (source.getOption() != null)
                target.options = source.getOption();
            target.required = source.getOptional();
            if (source.getTitle() != null)
                target.fieldType = source.getTitle();
            if (source.getType() != null)
                target.placeholder = source.getType();
            if (source.getValue() != null)
                target.hint = source.getValue();
            if (source.getValidation() != null)
                target.validationPattern = source.getValidation();
            return target;
        }
        return null;
    }

}
