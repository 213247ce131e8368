package app.avatar.category.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.core.main.data.local.avatar.AvatarRepository;
import app.category.dao.AvatarCategoryDao;
import app.avatar.category.entity.AvatarCategoryEntity;
import app.data.dao.CategoryStore;

import g0.o;
import g0.w_2;

import java.util.List;

import mobi.dalmetix.app.domain.models.Category;

/**
 * Category store over the avatar_category table. Writes map models through store's mapper and DAO,
 * while loadTop reads entities straight from dao.
 */
public class CategoryRepository extends CategoryStore
{
    /**
     * Both arguments are kept as given. store handles mapping and most reads, and dao serves only
     * loadTop.
     */
    public CategoryRepository(
            @NonNull final AvatarRepository<Category, AvatarCategoryEntity> store,
            @NonNull final AvatarCategoryDao dao
    )
    {
        super();

        this.store = store;
        this.dao = dao;
    }

    /**************************************************************************
     * INSTANCE DATA                                                          *
     **************************************************************************/

    public final AvatarCategoryDao dao;
    public final AvatarRepository<Category, AvatarCategoryEntity> store;

    /**************************************************************************
     * REPOSITORY AND DAO METHODS                                             *
     **************************************************************************/

    @Override
    public void
    deleteAll()
    {
        store.deleteAll();

        return;
    }

    @Override
    public void
    delete(@NonNull final Category model)
    {
        // The raw AvatarRepository type lets the mapper's Object result reach the DAO without a
        // cast.
        final AvatarRepository repository = store;
        repository.dao.delete(repository.entityMapper.map(model));

        return;
    }

    @Override
    public void
    insert(final @NonNull Object model)
    {
        // Anything other than a Category throws ClassCastException here.
        final Category category = (Category) model;
        final AvatarRepository repository = store;
        repository.dao.insert(repository.entityMapper.map(category));

        return;
    }

    @Override
    public void
    insertAll(final @NonNull List<Category> models)
    {
        store.dao.insertAll(store.entityMapper.mapAll(models));

        return;
    }

    @Override
    public void
    update(@NonNull final Object model)
    {
        final Category category = (Category) model;
        final AvatarRepository repository = store;
        repository.dao.upsert(repository.entityMapper.map(category));

        return;
    }

    // Stored entities, most recently updated first, at most limit of them.
    public List<AvatarCategoryEntity>
    loadTop(final int limit)
    {
        // This bypasses store's mapper, so callers get raw entities, not Category models.
        return dao.loadTop(limit);
    }

    @Override
    public List<Category>
    loadAll()
    {
        return store.loadAll();
    }

    @Override
    public LiveData<List<Category>>
    observeAll()
    {
        return store.observeAll();
    }

    @Override
    public o<List<Category>>
    getAll()
    {
        return store.getAll();
    }

    @Override
    public w_2<List<Category>>
    queryAll()
    {
        return store.queryAll();
    }
}
