package app.avatar.category.help.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.core.main.data.local.avatar.AvatarRepository;
import app.avatar.category.help.dao.HelpDao;
import app.avatar.help.entity.AvatarCategoryHelp;
import app.data.dao.CategoryCache;

import g0.o;
import g0.w_2;

import java.util.List;

import mobi.dalmetix.app.domain.models.Category;

/**
 * Category cache over avatar_category_help entries. Writes map Category models through store's
 * mapper and DAO.
 */
public class HelpRepository extends CategoryCache
{
    /**
     * Both arguments are kept as given. Every write goes through store.
     */
    public HelpRepository(
            @NonNull final AvatarRepository<Category, AvatarCategoryHelp> store,
            @NonNull final HelpDao dao
    )
    {
        super();

        this.store = store;
        this.dao = dao;
    }

    /**************************************************************************
     * INSTANCE DATA                                                          *
     **************************************************************************/

    public final HelpDao dao;
    public final AvatarRepository<Category, AvatarCategoryHelp> store;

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
    delete(@NonNull final Object model)
    {
        // Anything other than a Category throws ClassCastException here.
        final Category category = (Category) model;
        final AvatarRepository repository = store;
        // The raw AvatarRepository type lets the mapper's Object result reach the DAO without a
        // cast.
        repository.dao.delete(repository.entityMapper.map(category));

        return;
    }

    @Override
    public void
    insert(final @NonNull Object model)
    {
        final Category category = (Category) model;
        final AvatarRepository repository = store;
        repository.dao.insert(repository.entityMapper.map(category));

        return;
    }

    @Override
    public void
    insertAll(final @NonNull List<Category> models)
    {
        // All models are mapped first, then passed to the DAO in one insertAll call.
        store.dao.insertAll(store.entityMapper.mapAll(models));

        return;
    }

    @Override
    public void
    update(@NonNull final Object model)
    {
        final Category category = (Category) model;
        final AvatarRepository repository = store;
        // update maps the model and calls the DAO's upsert, not an update method.
        repository.dao.upsert(repository.entityMapper.map(category));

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
    public o<List<Category>>
    getAll()
    {
        return null;
    }

    @Override
    public w_2<List<Category>>
    queryAll()
    {
        return null;
    }
}
