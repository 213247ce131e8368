/*
 * EntityDao for Category that redeclares update as abstract, so each concrete subclass must supply
 * it.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import mobi.dalmetix.app.domain.models.Category;

/**
 * Category store
 */
public abstract class CategoryStore implements EntityDao<Category> {

    @Override
    public abstract void update(@NonNull final Category category);

}
