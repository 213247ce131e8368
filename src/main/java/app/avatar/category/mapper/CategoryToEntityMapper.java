/*
 * Converts a domain Category into a new AvatarCategoryEntity: name is copied, categoryId goes into
 * avatarCount, sortOrder into score and iconUrl into type, the icon URL is logged at error level,
 * and the entity is stamped with the current time in milliseconds.
 */
package app.avatar.category.mapper;

import android.util.Log;

import app.mapping.ModelMapper;
import app.avatar.category.entity.AvatarCategoryEntity;

import mobi.dalmetix.app.domain.models.Category;

import app.log.Logger;

public class CategoryToEntityMapper
extends ModelMapper
{
    @Override
    public Object
    map(final Object value)
    {
        final Category model = (Category) value;
        final AvatarCategoryEntity entity = new AvatarCategoryEntity();

        entity.name = model.name;
        entity.setAvatarCount(Integer.valueOf(model.categoryId));
        entity.setScore(Integer.valueOf(model.sortOrder));

        entity.type = model.iconUrl;

        Logger.log("AvatarCategoryMapper:" + model.iconUrl, Log.ERROR);

        entity.lastUpdatedTimestamp = System.currentTimeMillis();

        return entity;
    }
}
