/*
 * Converts a domain Category into an AvatarCategoryHelp row by copying name into the category key;
 * status keeps its default of 0.
 */
package app.avatar.help.converter;

import app.mapping.ModelMapper;
import app.avatar.help.entity.AvatarCategoryHelp;
import mobi.dalmetix.app.domain.models.Category;

public class CategoryToAvatarCategoryHelp extends ModelMapper {
    @Override
    public Object map(final Object object) {
        // The cast throws ClassCastException for any other input type.
        final Category category = (Category)object;
        final AvatarCategoryHelp categoryHelp = new AvatarCategoryHelp();
        categoryHelp.category = category.name;
        return categoryHelp;
    }
}
