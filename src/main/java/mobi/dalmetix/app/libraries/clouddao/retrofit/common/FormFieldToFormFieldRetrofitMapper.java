/*
 * Builds the JSON form field from a domain FormField, copying every property without null checks,
 * and a null source returns null. The holder's null-omitting rule then drops any property left
 * null from the output, while the boolean flag is always written.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.FormField;

public class FormFieldToFormFieldRetrofitMapper extends Mapper<FormField, FormFieldRetrofit> {
    @Override
    public FormFieldRetrofit map(FormField source) {
        FormFieldRetrofit target = null;

        if (source != null) {
            target = new FormFieldRetrofit();
            target.setFieldHint(source.defaultValue);
            target.setID(source.label);
            target.setMaxLength(source.maxLength);
            target.setOption(source.options);
            target.setOptional(source.required);
            target.setTitle(source.fieldType);
            target.setType(source.placeholder);
            target.setValue(source.hint);
            target.setValidation(source.validationPattern);
        }

        return target;
    }
}
