/*
 * Turns a list of category names into Category objects and stores them in one batch, through the
 * CategoryCache given at construction, as the CategorySaver implementation. The cache field is
 * final and set only in the constructor.
 */
package app.category.sync;

import kotlin.jvm.internal.Intrinsics;
import app.data.cloud.CategoryRepository;
import app.data.dao.CategoryCache;
import app.data.dao.EntityDao;
import app.profile.CategorySaver;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.User;

public final class CategorySyncer implements CategorySaver {
    public final CategoryCache categoryDao;

    /**
     * Each argument is checked in turn and the first null throws, naming that parameter; only the
     * cache is kept.
     */
    public CategorySyncer(CategoryRepository avatarCategoryCloudDao, EntityDao<User> entityDao, CategoryCache avatarCategoryHelpDiskDao) {
        if (avatarCategoryCloudDao == null) {
            Intrinsics.checkNotNullParameter(avatarCategoryCloudDao, "avatarCategoryCloudDao");
            throw null;
        }
        if (entityDao == null) {
            Intrinsics.checkNotNullParameter(entityDao, "userDiskDao");
            throw null;
        }
        if (avatarCategoryHelpDiskDao == null) {
            Intrinsics.checkNotNullParameter(avatarCategoryHelpDiskDao, "avatarCategoryHelpDiskDao");
            throw null;
        }

        this.categoryDao = avatarCategoryHelpDiskDao;
    }

    @Override
    public void saveCategories(List<String> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "categories");
            throw null;
        }
        // Names are wrapped in list order, duplicates included; an empty list still reaches
        // insertAll, with no elements. For example, ["art", "music"] becomes two Category objects
        // in a single insertAll call.
        Iterator<String> it = list.iterator();
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            arrayList.add(new Category(it.next()));
        }
        this.categoryDao.insertAll(arrayList);
    }
}
