/*
 * Converts an AvatarCategoryHelp row into a domain Category by copying only its category string
 * into name, so status is not carried over.
 */
package app.avatar.help.converter;

import app.mapping.ModelMapper;
import app.avatar.help.entity.AvatarCategoryHelp;
import mobi.dalmetix.app.domain.models.Category;

public class AvatarCategoryHelpToCategory extends ModelMapper {
    @Override
    public Object map(final Object object) {
        // The cast throws ClassCastException for any other input type.
        final AvatarCategoryHelp categoryHelp = (AvatarCategoryHelp)object;
        final Category category = new Category();
        category.name = categoryHelp.category;
        return category;
    }
}
