/*
 * Stores, updates and fetches categories for avatars: saveCategories and updateCategory write to
 * the disk cache, while getCategories reads from the cloud. updateCategory and getCategories cast
 * their collaborators to concrete types, HelpRepository and the retrofit AvatarCategoryRepository,
 * to reach their mapper, DAO and api fields directly. Any other implementation of CategoryCache or
 * CategoryRepository therefore fails in those two methods with ClassCastException.
 */
package app.avatar.repository;

import kotlin.jvm.internal.Intrinsics;

import app.data.dao.CategoryCache;
import app.data.dao.EntityDao;
import app.data.cloud.CategoryRepository;
import app.avatar.help.entity.AvatarCategoryHelp;
import app.avatar.category.help.repository.HelpRepository;
import app.avatar.usecase.AvatarCategoryRepository;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.User;

public final class AvatarCategoryRepositoryImpl implements AvatarCategoryRepository {
    public final CategoryRepository avatarCategoryCloudDao;
    public final CategoryCache avatarCategoryHelpDiskDao;

    /**
     * Each argument is checked for null first; checkNotNullParameter throws for the named
     * parameter, so the throw null after it is never reached.
     */
    public AvatarCategoryRepositoryImpl(CategoryRepository avatarCategoryCloudDao,
                                        EntityDao<User> userDiskDao,
                                        CategoryCache avatarCategoryHelpDiskDao) {
        if (avatarCategoryCloudDao == null) {
            Intrinsics.checkNotNullParameter(avatarCategoryCloudDao, "avatarCategoryCloudDao");
            throw null;
        }
        if (userDiskDao == null) {
            Intrinsics.checkNotNullParameter(userDiskDao, "userDiskDao");
            throw null;
        }
        if (avatarCategoryHelpDiskDao == null) {
            Intrinsics.checkNotNullParameter(avatarCategoryHelpDiskDao, "avatarCategoryHelpDiskDao");
            throw null;
        }
        this.avatarCategoryCloudDao = avatarCategoryCloudDao;
        this.avatarCategoryHelpDiskDao = avatarCategoryHelpDiskDao;
    }

    @Override
    public void saveCategories(List<String> categories) {
        if (categories == null) {
            Intrinsics.checkNotNullParameter(categories, "categories");
            throw null;
        }
        // Each string becomes one Category, in input order. An empty input still calls insertAll, with
        // an empty list.
        ArrayList<Category> categoryList = new ArrayList<>();
        for (String category : categories) {
            categoryList.add(new Category(category));
        }
        avatarCategoryHelpDiskDao.insertAll(categoryList);
    }

    @Override
    public void updateCategory(Category category, int setting) {
        if (category == null) {
            Intrinsics.checkNotNullParameter(category, "category");
            throw null;
        }
        // The cast needs the cache to be a HelpRepository, because both its store mapper and its
        // dao are used; any other CategoryCache throws ClassCastException here.
        HelpRepository helpRepository = (HelpRepository) avatarCategoryHelpDiskDao;
        // The category is mapped to a help entity, then the entity's status is set to the given
        // setting, and only then is it inserted, so the stored row carries the new setting.
        AvatarCategoryHelp avatarCategoryHelp = helpRepository.store.toEntityMapper.map(category);
        avatarCategoryHelp.status = setting;
        helpRepository.dao.insert(avatarCategoryHelp);
    }

    @Override
    public rx.Observable<List<Category>> getCategories(String avatarType) {
        mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.AvatarCategoryRepository cloud = (mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.AvatarCategoryRepository) avatarCategoryCloudDao;
        // Each list the api emits is turned into a list of Category by the nameToCategory mapper.
        return cloud.api.getAllAvatarCategories(avatarType).map(cloud.nameToCategory::map);
    }
}
