/*
 * Builds a new Category from an AvatarCategoryEntity, the reverse of the entity mapping:
 * avatarCount goes back into categoryId, score into sortOrder and type into iconUrl, and
 * lastUpdatedTimestamp is not carried over.
 */
package app.avatar.category.mapper;

import app.mapping.ModelMapper;
import app.avatar.category.entity.AvatarCategoryEntity;

import mobi.dalmetix.app.domain.models.Category;

public class EntityToCategoryMapper
extends ModelMapper
{
    @Override
    public Object
    map(final Object value)
    {
        final AvatarCategoryEntity entity = (AvatarCategoryEntity) value;
        final Category model = new Category();
        model.name = entity.name;
        model.categoryId = null == entity.getAvatarCount() ? 0 : entity.getAvatarCount().intValue();
        model.sortOrder = null == entity.getScore() ? 0 : entity.getScore().intValue();

        model.iconUrl = entity.type;

        return model;
    }
}
