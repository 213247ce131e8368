/*
 * Produces an EntityDao<User> backed by a new MappingRepository over the UserDao and two mappers
 * between User models and UserEntity objects. get() pulls all three dependencies from their
 * providers and hands them to the public static provideUserRepository, which builds the
 * repository.
 */
package app.di.local;

import app.data.dao.EntityDao;
import app.mapping.ModelMapper;
import app.data.repository.MappingRepository;
import mobi.dalmetix.app.libraries.diskdao.room.user.dao.UserDao;
import app.data.entity.user.UserEntity;
import mobi.dalmetix.app.domain.models.User;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRepositoryFactory implements Factory {
    public final Provider<UserDao> daoProvider;
    public final Provider<ModelMapper<User, UserEntity>> mapperProvider;
    public final AppModule module;
    public final Provider<ModelMapper<UserEntity, User>> reverseMapperProvider;

    public UserRepositoryFactory(AppModule appModule, Provider<UserDao> provider, Provider<ModelMapper<User, UserEntity>> provider2, Provider<ModelMapper<UserEntity, User>> provider3) {
        this.module = appModule;
        this.daoProvider = provider;
        this.mapperProvider = provider2;
        this.reverseMapperProvider = provider3;
    }

    /**
     * Parameters arrive as the model-to-entity mapper then the entity-to-model mapper, but the
     * repository receives them in the reverse order; the raw MappingRepository construction means
     * a swap here would not be caught at compile time.
     */
    public static EntityDao<User> provideUserRepository(AppModule appModule, UserDao userDao, ModelMapper<User, UserEntity> modelMapper, ModelMapper<UserEntity, User> modelMapper2) {
        if (appModule != null) {
            // the repository takes the entity-to-model mapper first
            MappingRepository repository = new MappingRepository(userDao, modelMapper2, modelMapper);
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
            // The raw repository is cast to EntityDao to fit the declared EntityDao<User> result;
            // at run time the cast checks only EntityDao, not its type argument.
            return (EntityDao) repository;
        }
        throw null;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        UserDao userDao = this.daoProvider.get();
        ModelMapper<User, UserEntity> modelMapper = this.mapperProvider.get();
        return provideUserRepository(appModule, userDao, modelMapper, this.reverseMapperProvider.get());
    }
}
