/*
 * Adapts domain Category objects to the avatar_category table for the CategoryStore contract.
 * Single-item writes map the Category through store's toEntityMapper and pass the entity to
 * store's DAO, and insertAll maps the list in one go. deleteAll and all four list reads are
 * delegated whole to store, so the reads yield domain Categories. Only loadTop uses the dao field,
 * and it returns stored entities as they are.
 */
package app.avatar.category.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.data.repository.MappingRepository;
import app.category.dao.AvatarCategoryDao;
import app.avatar.category.entity.AvatarCategoryEntity;
import app.data.dao.CategoryStore;

import rx.Observable;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.Category;

public class CategoryRepository extends CategoryStore
{
    public CategoryRepository(
            @NonNull final MappingRepository<Category, AvatarCategoryEntity> store,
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
    public final MappingRepository<Category, AvatarCategoryEntity> store;

    /**************************************************************************
     * REPOSITORY AND DAO METHODS                                             *
     **************************************************************************/

    @Override
    public void
    deleteAll()
    {
        // Clearing is left entirely to store.
        store.deleteAll();

        return;
    }

    @Override
    public void
    delete(@NonNull final Category model)
    {
        // The raw MappingRepository type lets the mapper's Object result reach the DAO without a
        // cast.
        final MappingRepository repository = store;
        repository.dao.delete(repository.toEntityMapper.map(model));

        return;
    }

    @Override
    public void
    insert(final @NonNull Category model)
    {
        final Category category = (Category) model;
        final MappingRepository repository = store;
        repository.dao.insert(repository.toEntityMapper.map(category));

        return;
    }

    @Override
    public void
    insertAll(final @NonNull List<Category> models)
    {
        // mapAll turns the whole list into entities before the single insertAll call reaches the
        // DAO.
        store.dao.insertAll(store.toEntityMapper.mapAll(models));

        return;
    }

    @Override
    public void
    update(@NonNull final Category model)
    {
        final Category category = (Category) model;
        final MappingRepository repository = store;
        // Maps the Category afresh and hands the entity to store's DAO update; as with insert, the
        // raw repository type means the entity's fit is checked only at run time.
        repository.dao.update(repository.toEntityMapper.map(category));

        return;
    }

    // Stored entities, most recently updated first, at most limit of them.
    public List<AvatarCategoryEntity>
    loadTop(final int limit)
    {
        // Goes straight to the dao field, bypassing store and its mappers, so callers get
        // AvatarCategoryEntity rows instead of Category models.
        return dao.loadTop(limit);
    }

    @Override
    public List<Category>
    loadAll()
    {
        // Reads return whatever store produces; this class adds no mapping or caching of its own.
        return store.loadAll();
    }

    @Override
    public LiveData<List<Category>>
    observeAll()
    {
        return store.observeAll();
    }

    @Override
    public Observable<List<Category>>
    getAll()
    {
        return store.getAll();
    }

    @Override
    public Single<List<Category>>
    queryAll()
    {
        return store.queryAll();
    }
}
