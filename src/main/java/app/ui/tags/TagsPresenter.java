/*
 * Turns #tag text into category requests and shows results as list rows. attachView stores the
 * view and loads a first page for its tab; onSubmit, reset and onInputChanged collect tags into
 * selectedTags and send them under the "tags" key of queryParams. Four inner handlers turn
 * returned categories into CategoryItem rows, flat or split by HeaderItem letters, and push them
 * to the view, so attachView must run before anything that reaches view.
 */
package app.ui.tags;

import androidx.annotation.NonNull;

import app.category.CategoryRepository;
import app.domain.tasks.CategoryByIdTask;
import app.domain.tasks.CategoryItemTask;
import app.domain.tasks.CategorySearchTask;
import app.ui.tags.item.CategoryItem;
import app.ui.tags.item.HeaderItem;
import app.ui.tags.item.ListItem;

import reactive.ActionObserver;
import reactive.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Tab;

public class TagsPresenter implements TagsContract {
    /**
     * Null until attachView; loadCategories and every result handler call into it.
     */
    public TagsView view;

    public final CategoryItemTask categoryInteractor;
    public final CategoryByIdTask peopleInteractor;
    /**
     * Carries all tag queries for PEOPLE and BUSINESS, EVENT with search text, and every
     * onInputChanged update.
     */
    public final CategorySearchTask avatarInteractor;

    public final app.event.CategoryRepository eventInteractor;
    public final CategoryRepository causeInteractor;

    /**
     * Last list from CategoryItemsSubscriber only; the other handlers leave it alone.
     */
    public List<Category> categories;
    public List<Category> visibleCategories;

    /**
     * Tags keep their '#', e.g. "#red"; being a set, repeats collapse and the array built from it
     * follows hash order, not typing order.
     */
    public HashSet<String> selectedTags = new HashSet<>();
    /**
     * Only ever holds "tags", mapped to the selected tags as an array.
     */
    public HashMap<String, String[]> queryParams = new HashMap<>();

    public TagsPresenter(@NonNull CategoryByIdTask peopleInteractor,
                         @NonNull CategorySearchTask avatarInteractor,
                         @NonNull CategoryItemTask categoryInteractor,
                         @NonNull app.event.CategoryRepository eventInteractor,
                         @NonNull CategoryRepository causeInteractor) {

        this.peopleInteractor = peopleInteractor;
        this.avatarInteractor = avatarInteractor;
        this.categoryInteractor = categoryInteractor;
        this.eventInteractor = eventInteractor;
        this.causeInteractor = causeInteractor;
    }

    @Override
    public void attachView(TagsView view) {
        this.view = view;

        // Each tab has its own first-page source; a tab outside these four loads nothing.
        Tab tab = this.view.getCurrentTab();
        if (tab == Tab.PEOPLE || tab == Tab.BUSINESS) {
            this.peopleInteractor.executeById(5, new CategoryItemsSubscriber());
        } else if (tab == Tab.EVENT) {
           this.eventInteractor.loadCategoriesPage(5, new CategoryItemsCallback());
        } else if (tab == Tab.CAUSE) {
            this.causeInteractor.loadCategories(Entity.CAUSE, 5, new CategoryItemsCallback());
        }
    }

    /**
     * Search categories by tags
     * @param text input query
     */
    @Override
    public void onSubmit(String text) {
        loadCategories(text);

        this.view.showQuery(text);
    }

    /**
     * Rebuilds the selection from text alone, so earlier tags absent from it are dropped; a text
     * without tags still sends "tags" as an empty array, as reset does with "".
     */
    public final void loadCategories(String text) {
        // Clear tags and query params
        this.selectedTags.clear();
        this.queryParams.clear();

        // Extract all tags
        List<String> tags = extractTags(text);

        // And put all tags to the set
        for (String tag : tags)
            this.selectedTags.add(tag);

        String[] tagsQuery = new String[0];

        if (this.selectedTags.size() > 0) {
            tagsQuery = this.selectedTags.toArray(new String[this.selectedTags.size()]);
        }

        queryParams.put("tags", tagsQuery);

        Tab tab = this.view.getCurrentTab();
        String query = this.view.getSearchText();

        if (tab == Tab.PEOPLE) {
            this.avatarInteractor.executeByQuery(AvatarType.AVATAR_TYPE_PEOPLE.value,
                        queryParams, new CategoryListSubscriber());
        } else if (tab == Tab.BUSINESS) {
            this.avatarInteractor.executeByQuery(AvatarType.AVATAR_TYPE_BUSINESS.value,
                    queryParams, new CategoryListSubscriber());
        } else if (tab == Tab.EVENT) {
           // Any non-null search text, even "", sends text plus tags through avatarInteractor;
           // only null falls back to eventInteractor's tag-only search. The text comes from the
           // view, not the text argument.
           if (query != null) {
               this.avatarInteractor.executeForEvent(query,
                       queryParams, new CategoryListSubscriber()
               );
           } else {
               this.eventInteractor.searchCategories(queryParams,
                       new CategoryListCallback());
           }

        } else if (tab == Tab.CAUSE) {
            this.causeInteractor.loadFilteredCategories(Entity.CAUSE,
                    queryParams, new CategoryListCallback());
        }
    }

    /**
     * Returns every '#' followed by ASCII letters, digits or underscores, '#' included since group
     * 0 is the whole match. E.g. "hi #red-car a#b #red" gives ["#red", "#b", "#red"]: a hyphen
     * ends a tag, a tag may start mid-word, and duplicates stay.
     */
    public final List<String> extractTags(String text) {
        Pattern tagPattern = Pattern.compile("#(\\w+)");
        List<String> result = new ArrayList<String>();
        Matcher matcher = tagPattern.matcher(text);
        while (matcher.find()) {
            result.add(matcher.group(0));
        }

        return result;
    }

    @Override
    public void onInputChanged(String text) {
        // Acts only once a word is finished: "#red" returns here, "#red " goes on.
        if (!text.endsWith(" ")) {
            return;
        }

        List<String> tags = extractTags(text);
        // Nothing is cleared, so erased tags stay selected, and each newly added tag sends its own
        // request: with "#a" selected, "#a #b #c " skips #a, then queries {#a,#b} and {#a,#b,#c}.
        for (String tag : tags)
            if (this.selectedTags.add(tag)) {
                String[] tagsQuery = this.selectedTags.toArray(new String[this.selectedTags.size()]);
                queryParams.put("tags", tagsQuery);
                // The view's selected tag id fills the slot loadCategories fills with an
                // AvatarType value, and results always go to the grouping subscriber.
                this.avatarInteractor.executeByQuery(this.view.getSelectedTagId(), queryParams, new CategoryListSubscriber());
            }
    }

    @Override
    public void reset() {
        // The empty string sends an empty tags array down the tab's branch; clearInput runs
        // afterwards, so the EVENT branch still reads the old search text.
        this.loadCategories("");

        this.view.clearInput();
    }

    @Override
    public void onCategorySelected(Tab tab, Category category) {
        // EVENT and other tabs store no selection.
        if (tab == Tab.PEOPLE || tab == Tab.BUSINESS) {
            this.categoryInteractor.dataSource.saveCategory(category);
        } else if (tab == Tab.CAUSE) {
            this.causeInteractor.selectCategory(Entity.CAUSE, category);
        }
    }

    /**
     * One CategoryItem per category, order kept, no headers.
     */
    public List<ListItem> wrapItems(List<Category> categories) {
        List<ListItem> result = new ArrayList<>();

        for (Category category : categories) {
            result.add(new CategoryItem(category));
        }

        return result;
    }

    /*
     Subscriber for retrieve categories with wrapping.
     */
    public class CategoryItemsSubscriber extends ActionObserver<List<Category>> {

        @Override
        public void onSuccess(List<Category> items) {
            categories = items;
            view.showItems(wrapItems(categories));
        }

        @Override
        public void onError(Throwable t) {

        }

        @Override
        public void onComplete() {

        }
    }

    public class CategoryItemsCallback extends ResultCallback<List<Category>> {

        @Override
        public void onSuccess(List<Category> items) {
            view.showItems(wrapItems(items));
        }

        @Override
        public void onError(Throwable t) {

        }
    }

    /*
     Subscriber for grouping and retrieving categories.
     */
    public class CategoryListSubscriber extends ActionObserver<List<Category>> {

        @Override
        public void onSuccess(List<Category> items) {
            visibleCategories = items;

            List<ListItem> result = new ArrayList<>();

            // group by first letter
            char letter = 0;

            // Only consecutive names whose first letters match case-insensitively share a header,
            // so unsorted input repeats letters: "apple", "Avocado", "banana", "Apricot" gives a,
            // apple, Avocado, b, banana, A, Apricot. The starting 0 char forces a header before
            // the first item unless a name begins with that char; an empty name makes charAt
            // throw.
            for (Category category : visibleCategories) {
                char firstLetter = category.name.charAt(0);
                if (letter == Character.toLowerCase(firstLetter) ||
                        letter == Character.toUpperCase(firstLetter)) {
                    result.add(new CategoryItem(category));
                } else {
                    // The header keeps this item's case, so a run opened by "Avocado" reads "A".
                    letter = firstLetter;

                    result.add(new HeaderItem(String.valueOf(firstLetter)));
                    result.add(new CategoryItem(category));
                }
            }

            view.showGroupedItems(result);
        }

        @Override
        public void onError(Throwable t) {

        }

        @Override
        public void onComplete() {

        }
    }

    public class CategoryListCallback extends ResultCallback<List<Category>> {

        @Override
        public void onSuccess(List<Category> items) {
            // Same grouping as CategoryListSubscriber, for EVENT tag-only and CAUSE filtered
            // results.
            visibleCategories = items;

            List<ListItem> result = new ArrayList<>();

            // group by first letter
            char letter = 0;

            for (Category category : visibleCategories) {
                char firstLetter = category.name.charAt(0);
                if (letter == Character.toLowerCase(firstLetter) ||
                        letter == Character.toUpperCase(firstLetter)) {
                    result.add(new CategoryItem(category));
                } else {
                    letter = firstLetter;

                    result.add(new HeaderItem(String.valueOf(firstLetter)));
                    result.add(new CategoryItem(category));
                }
            }

            view.showGroupedItems(result);

        }

        @Override
        public void onError(Throwable t) {

        }
    }
}
