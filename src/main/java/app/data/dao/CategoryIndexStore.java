package app.data.dao;

import androidx.annotation.NonNull;

import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.Category;

/**
 *Category index store
 */
public abstract class CategoryIndexStore implements EntityDao<Category> {

    public abstract List<Category> findByName(@NonNull final String name,
                                     @NonNull final String parent);

    /**
     * parent comes first here, but second in findByName.
     */
    public abstract void saveAll(@NonNull final String parent,
                        @NonNull final List<Category> categories);

    /**
     * Returns a Single while findByName returns a plain list; name must be non-null.
     */
    public abstract Single<List<Category>> fetchCategories(@NonNull final String name, final int limit);
}
