/*
 * Adapts domain Category objects to the avatar_category_help table for the CategoryCache contract.
 * Each single-item write maps the Category through store's toEntityMapper and passes the resulting
 * entity to store's DAO. insertAll maps the whole list first and writes it in one call, and
 * deleteAll is left entirely to store. store and dao are both fixed at construction.
 */
package app.avatar.category.help.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.data.repository.MappingRepository;
import app.avatar.category.help.dao.HelpDao;
import app.avatar.help.entity.AvatarCategoryHelp;
import app.data.dao.CategoryCache;

import rx.Observable;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.Category;

public class HelpRepository extends CategoryCache
{
    public HelpRepository(
            @NonNull final MappingRepository<Category, AvatarCategoryHelp> store,
            @NonNull final HelpDao dao
    )
    {
        super();

        // store supplies both the mapper and the DAO that every write below uses.
        this.store = store;
        this.dao = dao;
    }

    /**************************************************************************
     * INSTANCE DATA                                                          *
     **************************************************************************/

    public final HelpDao dao;
    public final MappingRepository<Category, AvatarCategoryHelp> store;

    /**************************************************************************
     * REPOSITORY AND DAO METHODS                                             *
     **************************************************************************/

    @Override
    public void
    deleteAll()
    {
        // Clearing is handed whole to store, which decides how the table is emptied.
        store.deleteAll();

        return;
    }

    @Override
    public void
    delete(@NonNull final Category model)
    {
        final Category category = (Category) model;
        final MappingRepository repository = store;
        // The raw MappingRepository type lets the mapper's Object result reach the DAO without a
        // cast.
        repository.dao.delete(repository.toEntityMapper.map(category));

        return;
    }

    @Override
    public void
    insert(final @NonNull Category model)
    {
        final Category category = (Category) model;
        final MappingRepository repository = store;
        // Maps one Category and passes the entity to store's DAO insert; because the repository is
        // raw, whether the mapped object fits that DAO is checked only at run time.
        repository.dao.insert(repository.toEntityMapper.map(category));

        return;
    }

    @Override
    public void
    insertAll(final @NonNull List<Category> models)
    {
        // Typed access: mapAll converts the whole list first, and the result goes to the DAO in a
        // single insertAll call.
        store.dao.insertAll(store.toEntityMapper.mapAll(models));

        return;
    }

    @Override
    public void
    update(@NonNull final Category model)
    {
        final Category category = (Category) model;
        final MappingRepository repository = store;
        // update maps the model and calls the DAO's update, which is its REPLACE upsert.
        repository.dao.update(repository.toEntityMapper.map(category));

        return;
    }

    @Override
    public LiveData<List<Category>>
    observeAll()
    {
        return null;
    }

    @Override
    public List<Category>
    loadAll()
    {
        return null;
    }

    @Override
    public Observable<List<Category>>
    getAll()
    {
        return null;
    }

    @Override
    public Single<List<Category>>
    queryAll()
    {
        return null;
    }
}
